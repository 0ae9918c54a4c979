/*
 * Lets the user flip which entries of a passed-in list are shown, then submits the edited list.
 * initView reads four extras (category id, name, type and the list) and closes the screen if any
 * of them is missing. The list feeds ShowStatusManageAdapter, and tapping a row's icon flips
 * isShow on that item in place. The toolbar's complete action sends the adapter's current data to
 * the view model. initData watches the view model's result and closes the screen once it emits
 * true.
 */
package com.bravovel.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.BarUtils
import com.bravovel.R
import com.bravovel.base.MyBaseToolbarActivity
import com.bravovel.databinding.ActivityShowStatusManageBinding
import com.bravovel.entity.ControlDataItem
import com.bravovel.entity.ControlStatusItem
import com.bravovel.entity.IShowStatus
import com.bravovel.ui.adapter.ShowStatusManageAdapter
import com.bravovel.ui.viewmodel.ShowStatusManageViewModel
import com.xz.common.ext.disableChangeAnimation
import com.xz.common.ext.setOnClickListenerWithDebounce
import com.xz.common.view.divider.HorizontalDividerItemDecoration
import kotlinx.coroutines.launch
import util.ColorUtils

class ShowStatusManageActivity :
    MyBaseToolbarActivity<ShowStatusManageViewModel, ActivityShowStatusManageBinding>() {

    /**
     * -1 means "no id"; an extra equal to -1 counts as missing and ends the screen.
     */
    private var categoryId = -1

    private var categoryName: String? = null

    private var type: String? = null

    /**
     * Set from the "extra_list" extra. initView returns before any code that reads it when the
     * extra is absent.
     */
    private lateinit var list: ArrayList<IShowStatus>

    private lateinit var showStatusManageAdapter: ShowStatusManageAdapter

    override fun getToolbar(): Toolbar = mBinding.toolbar.toolbar

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // run is inline, so each return finish() leaves initView itself and skips all view setup.
        // The trailing ?: handles a missing extras bundle.
        intent.extras?.run {
            val id = getInt("extra_category_id", -1)
            if (id == -1) {
                return finish()
            } else {
                categoryId = id
            }
            categoryName = getString("extra_category_name", null)
            if (categoryName == null) {
                return finish()
            }
            type = getString("extra_type", null)
            if (type == null) {
                return finish()
            }
            // let yields Unit once the list is assigned, so the outer ?: fires only when the
            // extras bundle itself is null.
            getParcelableArrayList<IShowStatus>("extra_list")?.let { list = it } ?: return finish()
        } ?: return finish()

        BarUtils.transparentStatusBar(mContext)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.toolbar.contentLayout)

        // 设置标题
        val targetText = getString(if (type == "1") R.string.field else R.string.status_text)
        // Type "1" selects the field label and any other value selects the status label. For
        // example, category "A" with type "1" formats show_status_title with "A" and the field
        // string.
        mBinding.toolbar.titleText.text = getString(R.string.show_status_title, categoryName, targetText)

        // 设置完成按钮
        val completeView = mBinding.toolbar.actionText
        completeView.setText(R.string.complete)
        completeView.setTextColor(ColorUtils.getColor(this, R.color.color_F96B39))
        completeView.visibility = View.VISIBLE
        completeView.setOnClickListenerWithDebounce {
            // initView returned early when type was null, so !! holds here. The view model gets a
            // new list holding the same item objects, in their current isShow state.
            viewModel.setControlShowStatus(
                categoryId,
                type!!,
                ArrayList(showStatusManageAdapter.data)
            )
        }

        // This is assigned after the complete listener is attached. That listener reads the
        // adapter only when clicked, after initView has finished.
        showStatusManageAdapter = ShowStatusManageAdapter().apply {
            setList(list)
            // Only clicks on the show_status_iv child reach toggleItemShow; taps elsewhere on a
            // row do nothing here.
            addChildClickViewIds(R.id.show_status_iv)
            setOnItemChildClickListener { _, _, position -> toggleItemShow(position) }
        }
        // 列表
        mBinding.recyclerView.apply {
            disableChangeAnimation()
            // Draws a 0.5dp divider between rows, and after the last row as well.
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(this@ShowStatusManageActivity)
                    .color(ColorUtils.getColor(this@ShowStatusManageActivity, R.color.color_E7E9ED))
                    .margin(ColorUtils.dpToPx(16), 0)
                    .size(ColorUtils.dpToPxFloat(0.5f))
                    .showLastDivider()
                    .build()
            )
            adapter = showStatusManageAdapter
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection runs while the screen is at least STARTED and stops when it falls below.
            // A true emitted in that window closes the screen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.result.collect {
                    if (it) {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Flips isShow on the object stored in the adapter's data, which the complete action later
     * copies. Other item types are left unchanged but are still redrawn.
     */
    private fun toggleItemShow(position: Int) {
        val item = showStatusManageAdapter.getItem(position)
        if (item is ControlDataItem) {
            item.isShow = !item.isShow
        } else if (item is ControlStatusItem) {
            item.isShow = !item.isShow
        }
        showStatusManageAdapter.notifyItemChanged(position)
    }

    companion object

}
