/*
 * Shows one device control item from statusItem and lets the user write a new value to it through
 * ControlDetailViewModel. initView picks either an open/close toggle or a text field depending on
 * isBit(), fills two lists with the item's active timing and condition triggers, and wires the
 * buttons, keeping the chosen value in statusValue. The write button either calls writeDeviceData
 * directly or first opens a SafetyVerifyDialog that supplies a code. initObserver collects
 * writeResult, and a true result closes the verify dialog, runs saveUnit and dismisses this
 * dialog.
 */
package com.bravovel.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bravovel.R
import com.bravovel.base.MyBaseDialogFragment
import com.bravovel.databinding.DialogControlDetailBinding
import com.bravovel.entity.ControlStatusItem
import com.bravovel.manager.showTip
import com.bravovel.manager.showToast
import com.bravovel.ui.adapter.ConditionEffectAdapter
import com.bravovel.ui.adapter.TimingEffectAdapter
import com.bravovel.ui.viewmodel.ControlDetailViewModel
import com.xz.common.ext.disableChangeAnimation
import com.xz.common.ext.setOnClickListenerWithDebounce
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import util.ColorUtils

class ControlDetailDialog :
    MyBaseDialogFragment<ControlDetailViewModel, DialogControlDetailBinding>() {

    /**
     * Read in initView and on the write click; if it is still null then, the toggle state, input
     * field and trigger lists stay empty.
     */
    var statusItem: ControlStatusItem? = null
    private var safetyDialog: SafetyVerifyDialog? = null
    /**
     * Invoked right after this dialog dismisses itself from firstLabel.
     */
    var setUnit: () -> Unit = {}
    /**
     * Invoked on a successful write, before this dialog dismisses itself.
     */
    var saveUnit: () -> Unit = {}
    /**
     * Value to write, set by updateStatus for bit items and read from inputField on submit
     * otherwise; it starts empty, so the first updateStatus call with a non-empty value applies
     * its colours.
     */
    private var statusValue = ""

    override fun initObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled whenever the lifecycle drops below STARTED and is launched
            // again on return.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.writeResult.collect(ResultCollector(this@ControlDetailDialog))
            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mBinding.secondLabel.text = statusItem?.deviceControlName
        statusItem?.let {
            // Bit items use the open/close toggle, all others a free-text value field.
            if (it.isBit()) {
                mBinding.container.visibility = View.VISIBLE
                mBinding.inputContainer.visibility = View.GONE
                // Also seeds statusValue with the current value, so submitting without touching
                // the toggle writes that value back.
                updateStatus(it.monitorValue)
            } else {
                mBinding.container.visibility = View.GONE
                mBinding.inputContainer.visibility = View.VISIBLE
                mBinding.inputField.setText(it.monitorValue)
            }

            mBinding.fourthLabel.text = it.dataUnit
            mBinding.secondButton.text = it.openStatusDesc
            mBinding.thirdButton.text = it.closeStatusDesc
        }

        mBinding.firstLabel.setOnClickListenerWithDebounce {
            dismiss()
            setUnit()
        }
        mBinding.firstButton.setOnClickListenerWithDebounce {
            dismiss()
        }
        mBinding.fourthButton.setOnClickListenerWithDebounce {
            statusItem?.let {
                // Manual writes are not allowed while the control runs in auto mode
                if (it.runModel == 1) {
                    showToast(getString(R.string.current_mode_is_auto))
                    return@setOnClickListenerWithDebounce
                }
                if (!it.isBit()) {
                    // Text values are read only at submit time; bit values were already stored by
                    // updateStatus.
                    statusValue = mBinding.inputField.text.toString()
                    if (statusValue.isEmpty()) {
                        showTip(getString(R.string.value_null), true)
                        return@setOnClickListenerWithDebounce
                    }
                }
                // checkMethod 1 writes immediately; any other value opens SafetyVerifyDialog,
                // whose callback passes the entered code along with the write.
                if (it.checkMethod == 1) {
                    viewModel.writeDeviceData(it.deviceControlId, statusValue)
                } else {
                    // Kept in a field so handleResult can dismiss it once the write succeeds.
                    safetyDialog =
                        SafetyVerifyDialog(it.checkMethod) { code ->
                            viewModel.writeDeviceData(
                                it.deviceControlId,
                                statusValue,
                                code
                            )
                        }
                    safetyDialog?.showDialogFragment(mContext.supportFragmentManager)
                }
            }
        }
        // Choosing a state only updates the highlight and statusValue; nothing is written until
        // fourthButton.
        mBinding.secondButton.setOnClickListenerWithDebounce {
            updateStatus("1")
        }
        mBinding.thirdButton.setOnClickListenerWithDebounce {
            updateStatus("0")
        }

        mBinding.firstList.disableChangeAnimation()
        // Only triggers with status 1 are listed, and a null dataUnit is passed as an empty
        // string.
        statusItem?.let {
            mBinding.firstList.adapter =
                TimingEffectAdapter(it.isBit(), it.dataUnit ?: "").apply {
                    setList(it.timingTriggerItems.filter { item -> item.status == 1 })
                }
        }
        mBinding.secondList.disableChangeAnimation()
        statusItem?.let {
            mBinding.secondList.adapter =
                ConditionEffectAdapter(it.isBit(), it.dataUnit ?: "").apply {
                    setList(it.conditionTriggerItems.filter { item -> item.status == 1 })
                }
        }
    }

    // Highlights the open or close button according to the selected value
    private fun updateStatus(status: String) {
        // Tapping the already selected button returns early, e.g. secondButton while statusValue
        // is "1" changes nothing.
        if (statusValue == status) return
        statusValue = status
        // Only "1" highlights secondButton; any other value, such as "0", highlights thirdButton
        // in color_1BCC99 and greys secondButton.
        if (status == "1") {
            mBinding.secondButton.apply {
                setTextColor(ColorUtils.getColor(mContext, R.color.white))
                setSolidColor(ColorUtils.getColor(mContext, R.color.color_2F6BFF))
                applyShape()
            }
            mBinding.thirdButton.apply {
                setTextColor(ColorUtils.getColor(mContext, R.color._666666))
                setSolidColor(ColorUtils.getColor(mContext, R.color.color_333333))
                applyShape()
            }
        } else {
            mBinding.secondButton.apply {
                setTextColor(ColorUtils.getColor(mContext, R.color._666666))
                setSolidColor(ColorUtils.getColor(mContext, R.color.color_333333))
                applyShape()
            }
            mBinding.thirdButton.apply {
                setTextColor(ColorUtils.getColor(mContext, R.color.white))
                setSolidColor(ColorUtils.getColor(mContext, R.color.color_1BCC99))
                applyShape()
            }
        }
    }

    override fun setDialogStyle() {
        // Full-width dialog anchored to the bottom that closes on a touch outside it.
        mAnimType = 3
        mDialogWidthRate = 1f
        mDialogHeightRate = 0f
        mDimAmount = 0.5f
        mGravity = Gravity.BOTTOM
        mCancelOutside = true
    }

    private inner class ResultCollector(private val dialog: ControlDetailDialog) :
        FlowCollector<Boolean?> {
        /**
         * A null emission is treated as a failure.
         */
        override suspend fun emit(value: Boolean?) = dialog.handleResult(value == true)
    }

    /**
     * A failed write leaves this dialog and any verify dialog open.
     */
    private fun handleResult(success: Boolean) {
        if (success) {
            safetyDialog?.dismiss()
            saveUnit()
            dismiss()
        }
    }
}
