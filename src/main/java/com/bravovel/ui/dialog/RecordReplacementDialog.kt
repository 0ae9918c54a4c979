/*
 * Records a consumable replacement in two steps. The first step offers a scan button, which asks
 * for camera permission and then opens the scanner through the registered launcher. A successful
 * scan passes its decoded content to the view model to load consumable info. Collecting that info
 * fills the text fields and switches to the content step, where the action button sends the shown
 * store code back with the item's ids. A true update result closes the dialog and then calls
 * updateUnit.
 */
package com.bravovel.ui.dialog

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bravovel.R
import com.bravovel.base.MyBaseDialogFragment
import com.bravovel.databinding.DialogRecordReplacementBinding
import com.bravovel.entity.ConsumableItem
import com.bravovel.manager.ActivityNavigator
import com.bravovel.manager.PermissionHelper
import com.bravovel.ui.viewmodel.RecordReplacementViewModel
import com.xz.common.ext.setOnClickListenerWithDebounce
import kotlinx.coroutines.launch

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that the
 * framework can use when it rebuilds the dialog.
 */
class RecordReplacementDialog(
    private val recordType: Int = 0,
    private val consumableItem: ConsumableItem = ConsumableItem(0, 0, "", "", "", 0),
    private val updateUnit: () -> Unit = {}
) : MyBaseDialogFragment<RecordReplacementViewModel, DialogRecordReplacementBinding>() {

    companion object {
        /**
         * showStep ignores any value other than these two steps.
         */
        private const val STEP_BUTTONS = 1
        private const val STEP_CONTENT = 2
    }

    // Set only in initView, after the early return for a restored state, so a restored dialog
    // never touches it.
    private lateinit var launcher: ActivityResultLauncher<Intent>

    // Called by the launcher's callback; any result code other than RESULT_OK is ignored.
    private fun onScanResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            // A cancelled scan or a missing "codedContent" extra loads nothing and leaves the
            // dialog on the buttons step.
            // The result comes as the dialog starts, before its collectors are back: load once they are.
            intent?.getStringExtra("codedContent")?.let { content ->
                mBinding.root.post { viewModel.loadConsumableInfo(recordType, content) }
            }
        }
    }

    override fun initObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors follow the dialog's own lifecycle, so they stop when it stops and
            // start again when it returns to STARTED.
            this@RecordReplacementDialog.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.consumableInfo.collect { entity ->
                        mBinding.messageText.setText(entity.consumableStoreCode.toString())
                        mBinding.titleText.setText(entity.lifetime)
                        mBinding.extraText.setText(entity.startUsageTime)
                        // Each loaded entity moves the dialog to the content step, even if it is
                        // already there.
                        showStep(STEP_CONTENT)
                    }
                }
                launch {
                    viewModel.updateResult.collect { result ->
                        if (result) {
                            // The dialog is asked to close first, and then the caller is told to
                            // refresh.
                            dismiss()
                            updateUnit()
                        }
                    }
                }
            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Made again by the system (a turn, a restored process) without its callback, it closes.
        if (savedInstanceState != null) return dismiss()
        // This must run before the submit button can start a scan, because the scan needs this
        // launcher.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onScanResult(it)
        }

        // Inserts the consumable's name into the confirmation text shown under the scan button.
        mBinding.footerText.setText(getString(R.string.dashboard_setting_device_record_comfirm_tip, consumableItem.consumableName))

        // The scanner opens only after the camera permission request succeeds.
        mBinding.submitButton.setOnClickListenerWithDebounce {
            PermissionHelper.requestPermission(
                mContext, Manifest.permission.CAMERA,
                getString(R.string.camera_permission),
                getString(R.string.scan_for_function_use)
            ) {
                ActivityNavigator.launchScan(mContext, launcher)
            }
        }

        mBinding.secondaryButton.setOnClickListenerWithDebounce {
            dismiss()
        }

        mBinding.actionButton.setOnClickListenerWithDebounce {
            viewModel.updateConsumable(
                recordType,
                consumableItem.consumableId,
                consumableItem.consumableLinkId,
                mBinding.messageText.text.toString()
            )
        }

        mBinding.closeButton.setOnClickListenerWithDebounce {
            dismiss()
        }

        showStep(STEP_BUTTONS)
    }

    // Only one of the footer group and the content group is visible at a time.
    fun showStep(step: Int) {
        when (step) {
            STEP_BUTTONS -> {
                mBinding.footerGroup.visibility = View.VISIBLE
                mBinding.groupContent.visibility = View.GONE
            }
            STEP_CONTENT -> {
                mBinding.footerGroup.visibility = View.GONE
                mBinding.groupContent.visibility = View.VISIBLE
            }
        }
    }

    override fun setDialogStyle() {
        // Width is 0.76 of the reference width and the backdrop is dimmed by 0.5.
        setMDialogWidthRate(0.76f)
        setMDialogHeightRate(0f)
        setMDimAmount(0.5f)
        setMGravity(Gravity.CENTER)
        // Outside touches, the back key and isCancelable are all switched off, so only the
        // dialog's own buttons or a successful update close it.
        setMCancelOutside(false)
        setMKeycodeBack(false)
        isCancelable = false
    }

}
