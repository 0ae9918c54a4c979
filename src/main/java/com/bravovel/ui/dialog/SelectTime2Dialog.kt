/*
 * Shows a bottom sheet with an hour-and-minute wheel and returns the chosen time as a string
 * through the callback when it is confirmed. If the caller set both hour and minute beforehand,
 * the wheel opens there; otherwise it opens at the current time. Every wheel change overwrites the
 * two fields, and confirm formats them with DateTimeUtils.formatTime.
 */
package com.bravovel.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.bravovel.base.MyBaseDialogFragment
import com.bravovel.databinding.DialogSelectTime2Binding
import com.xz.base.mvvm.EmptyViewModel
import com.xz.common.ext.setOnClickListenerWithDebounce
import datetime.DateTimeUtils
import java.util.Date

class SelectTime2Dialog() : MyBaseDialogFragment<EmptyViewModel, DialogSelectTime2Binding>() {
    private var selectCallback: (selectTime: String) -> Unit = {}
    /**
     * -1 means unset; these fields are both the caller's starting value and the live selection.
     */
    var hour: Int = -1
    var minute: Int = -1

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // 初始化时间选择器
        val timeWheel = mBinding.timeWheel
        // Both fields must be set; if either is -1, the wheel opens at the current time instead.
        if (hour != -1 && minute != -1) {
            timeWheel.setDefaultValue(TimeEntity.target(hour, minute, 0))
        } else {
            val now = Date()
            timeWheel.setDefaultValue(TimeEntity.target(now))
        }
        // 监听时间选择变化
        timeWheel.setOnTimeSelectedListener { h, min, _ ->
            hour = h
            minute = min
        }
        // Fills any unset field from the wheel's starting value, so confirming without scrolling
        // still reports a real time rather than -1.
        if (hour == -1) {
            hour = mBinding.timeWheel.selectedHour
        }
        if (minute == -1) {
            minute = mBinding.timeWheel.selectedMinute
        }
        mBinding.startText.setOnClickListenerWithDebounce {
            dismiss()
        }
        mBinding.confirmText.setOnClickListenerWithDebounce {
            selectCallback(
                DateTimeUtils.formatTime(hour, minute)
            )
            dismiss()
        }
    }

    fun setSelectCallback(callback: (selectTime: String) -> Unit) { selectCallback = callback }

    /**
     * Same bottom placement as the other sheets: full width, half-strength dim, and closes on an
     * outside touch.
     */
    override fun setDialogStyle() {
        mAnimType = 3
        mDialogWidthRate = 1f
        mDialogHeightRate = 0f
        mDimAmount = 0.5f
        mGravity = Gravity.BOTTOM
        mCancelOutside = true
    }
}
