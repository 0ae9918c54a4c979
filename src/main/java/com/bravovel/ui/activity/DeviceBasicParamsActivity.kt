/*
 * Shows a device's basic configuration items in an editable list, saves them, and checks for
 * unsaved edits before leaving. The view model's config flow fills the adapter and records each
 * item's configValue as a baseline. The toolbar save action and the back-press dialog both pass
 * the adapter's current items to saveConfig. Only saveResult emitting true closes the screen after
 * a save, so saving and leaving are linked through that flow. The back callback compares the
 * baseline with the adapter by position before deciding whether to ask.
 */
package com.bravovel.ui.activity

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bravovel.R
import com.bravovel.base.MyBaseToolbarActivity
import com.bravovel.databinding.ActivityDeviceBasicParamsBinding
import com.bravovel.ui.adapter.DeviceBasicParamsAdapter
import com.bravovel.ui.dialog.ConfirmDialog
import com.bravovel.ui.dialog.DialogCallback
import com.bravovel.ui.viewmodel.DeviceBasicParamsViewModel
import com.xz.common.ext.disableChangeAnimation
import com.xz.common.ext.setOnClickListenerWithDebounce
import com.xz.common.view.divider.HorizontalDividerItemDecoration
import kotlinx.coroutines.launch
import util.ColorUtils

class DeviceBasicParamsActivity : MyBaseToolbarActivity<DeviceBasicParamsViewModel, ActivityDeviceBasicParamsBinding>() {

    private lateinit var adapter: DeviceBasicParamsAdapter
    
    // 存储原始配置值，用于比较是否有修改
    private val configValues = ArrayList<String>()

    override fun getToolbar(): Toolbar = mBinding.toolbar.toolbar

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.toolbar.titleText.setText(R.string.device_basic_params)
        mBinding.toolbar.actionText.run {
            setText(R.string.save)
            setTextColor(ColorUtils.getColor(this@DeviceBasicParamsActivity, R.color.color_4f7dff))
            visibility = android.view.View.VISIBLE
            setOnClickListenerWithDebounce {
                // Sends the adapter's live items, edits included; the screen closes only when
                // saveResult later emits true.
                viewModel.saveConfig(adapter.data)
            }
        }
        
        // 初始化适配器
        adapter = DeviceBasicParamsAdapter()
        mBinding.paramsList.run {
            disableChangeAnimation()
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(this@DeviceBasicParamsActivity)
                    .color(ColorUtils.getColor(this@DeviceBasicParamsActivity, R.color.color_item_divider))
                    .margin(ColorUtils.dpToPx(12), 0)
                    .size(ColorUtils.dpToPxF(0.5f))
                    .showLastDivider()
                    .build()
            )
            adapter = this@DeviceBasicParamsActivity.adapter
        }

        // 仅使用系统返回（含手势）拦截返回时检查是否有修改
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 检查是否有修改
                if (hasChanges()) {
                    ConfirmDialog(
                        content = getString(R.string.modify_data_no_save),
                        negativeText = getString(R.string.giveup_modify),
                        positiveText = getString(R.string.save_and_back),
                        onDialogClickListener = object : DialogCallback {
                            // Leaves without calling saveConfig, so the edits are dropped.
                            override fun onShown(dialogFragment: DialogFragment) {
                                // 用户放弃修改，不保存，直接返回
                                dialogFragment.dismiss()
                                finish()
                            }

                            override fun onDismissed(dialogFragment: DialogFragment) {
                                // 用户点击保存，先保存数据，再返回
                                dialogFragment.dismiss()
                                // finish() depends on the saveResult collector; if the save emits
                                // false, the screen stays open and the edits are kept.
                                viewModel.saveConfig(adapter.data)
                                // 保存成功后会自动调用 finish()
                            }
                        }
                    ).showDialogFragment(supportFragmentManager)
                } else {
                    // 没有修改，直接返回
                    finish()
                }
            }
        })
    }

    override fun onFirstStart() {
        // Asked once the collectors below run: config keeps no value for a later collector.
        viewModel.loadConfig()
    }

    override fun initObserver() {
        lifecycleScope.launch {
            // Both collectors are cancelled when the lifecycle drops below STARTED and are
            // relaunched each time it returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED){
                launch {
                    viewModel.config
                        .collect {
                            // 保存原始值
                            configValues.clear()
                            it.list.forEach { item ->
                                configValues.add(item.configValue)
                            }

                            // The baseline is captured before setList, so it reflects the loaded
                            // values rather than later edits.
                            adapter.setList(it.list)
                        }
                }
                launch {
                    viewModel.saveResult
                        .collect {
                            // A false result is ignored, which leaves the user on the screen.
                            if (it) {
                                finish()
                            }
                        }
                }
            }
        }
    }
    
    /**
     * 检查配置项是否有修改
     */
    private fun hasChanges(): Boolean {
        // Walks the baseline by position. With baseline ["5","10"] and current values ["5","12"],
        // index 0 matches and index 1 differs, so it returns true at once. An empty baseline
        // returns false.
        val currentList = adapter.data
        // 比较当前值和原始值
        var index = 0
        for (originalValue in configValues) {
            if (originalValue != currentList[index].configValue) {
                return true
            }
            index++
        }
        return false
    }
}
