/*
 * Bottom-anchored picker that lets the user choose a date and time on a wheel and hands the result
 * to a callback as a "yyyy-MM-dd HH:mm:ss" string. Callers call setInitialDatime and
 * setOnTimeSelected before the view is built, because initView reads the initial value once, when
 * it sets the wheel's range. The wheel's listener keeps six fields up to date, and the confirm
 * button formats those fields.
 */
package com.bravovel.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.bravovel.base.MyBaseDialogFragment
import com.bravovel.databinding.DialogSelectTimeBinding
import com.xz.base.mvvm.EmptyViewModel
import com.xz.common.ext.setOnClickListenerWithDebounce
import datetime.DateTimeUtils

class SelectTimeDialog : MyBaseDialogFragment<EmptyViewModel, DialogSelectTimeBinding>() {
    /**
     * Default wheel position parsed by setInitialDatime; when null, initView falls back to the
     * current time.
     */
    private var initialDatime: DatimeEntity? = null
    /**
     * Receives the formatted selection on confirm; it does nothing until replaced.
     */
    var selectUnit: (String) -> Unit = { _ -> }
    /**
     * Each of the six fields starts at -1 until the wheel fills it in.
     */
    private var selectedYear = -1
    private var selectedMonth = -1
    private var selectedDay = -1
    private var selectedHour = -1
    private var selectedMinute = -1
    private var selectedSecond = -1

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mBinding.timeWheel.apply {
            // The range runs from 2023-01-01 00:00:00 to ten years ahead, and the wheel starts on
            // the initial value.
            setRange(
                DatimeEntity().apply {
                    date = DateEntity.target(2023, 1, 1)
                    time = TimeEntity.target(0, 0, 0)
                },
                DatimeEntity.yearOnFuture(10),
                initialDatime ?: DatimeEntity.now(),
            )
            setOnDatimeSelectedListener { year, month, day, hour, minute, second ->
                this@SelectTimeDialog.selectedYear = year
                this@SelectTimeDialog.selectedMonth = month
                this@SelectTimeDialog.selectedDay = day
                this@SelectTimeDialog.selectedHour = hour
                this@SelectTimeDialog.selectedMinute = minute
                this@SelectTimeDialog.selectedSecond = second
            }
            // Inside apply, this.selectedYear is the wheel's own property, so these lines copy the
            // wheel's current selection into the dialog's fields; confirming without scrolling
            // then still has values to format.
            this@SelectTimeDialog.selectedYear = this.selectedYear
            this@SelectTimeDialog.selectedMonth = this.selectedMonth
            this@SelectTimeDialog.selectedDay = this.selectedDay
            this@SelectTimeDialog.selectedHour = this.selectedHour
            this@SelectTimeDialog.selectedMinute = this.selectedMinute
            this@SelectTimeDialog.selectedSecond = this.selectedSecond
        }
        // Cancel closes the dialog without calling selectUnit.
        mBinding.firstTextView.setOnClickListenerWithDebounce {
            dismiss()
        }
        mBinding.thirdTextView.setOnClickListenerWithDebounce {
            selectUnit(
                DateTimeUtils.formatDateTime(
                    selectedYear,
                    selectedMonth,
                    selectedDay,
                    selectedHour,
                    selectedMinute,
                    selectedSecond,
                    "yyyy-MM-dd HH:mm:ss"
                )
            )
            dismiss()
        }
    }

    /**
     * A null argument leaves any earlier initial value unchanged.
     */
    fun setInitialDatime(initialDateTime: String?) {
        if (initialDateTime != null) {
            val dateTimeList = DateTimeUtils.parseDateTime(
                initialDateTime,
                "yyyy-MM-dd HH:mm:ss"
            )
            initialDatime = DatimeEntity().apply {
                // parseDateTime's list is read by position: 0 to 2 are year, month and day, and 3
                // to 5 are hour, minute and second.
                date = DateEntity.target(dateTimeList[0], dateTimeList[1], dateTimeList[2])
                time = TimeEntity.target(dateTimeList[3], dateTimeList[4], dateTimeList[5])
            }
        }
    }

    fun setOnTimeSelected(unit: (String) -> Unit) { selectUnit = unit }

    override fun setDialogStyle() {
        mAnimType = 3
        mDialogWidthRate = 1f
        mDialogHeightRate = 0f
        mDimAmount = 0.5f
        mGravity = Gravity.BOTTOM
        // Tapping outside the dialog cancels it, just as the cancel button does.
        mCancelOutside = true
    }
}
