// Stand-in for the unserved AndroidPicker wheel library (com.github.gzuliyujiang): only the members this app calls, doing the real work.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.util.AttributeSet
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import java.util.Calendar

/** Year, month and day wheels within a range; the months and days offered follow the year and month picked. */
open class DateWheelLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : BaseWheelLayout(context, attrs, defStyleAttr) {
    val yearWheelView = wheel("wheel_picker_date_year_wheel", "yearWheel")
    val monthWheelView = wheel("wheel_picker_date_month_wheel", "monthWheel")
    val dayWheelView = wheel("wheel_picker_date_day_wheel", "dayWheel")
    val selectedYear: Int get() = yearWheelView.currentNumber
    val selectedMonth: Int get() = monthWheelView.currentNumber
    val selectedDay: Int get() = dayWheelView.currentNumber
    /**
     * The picked date is reported only through this internal hook, which DatimeWheelLayout uses;
     * the library's DateWheelLayout also offers a public setOnDateSelectedListener, which this
     * stub lacks.
     */
    internal var onDateChanged: (() -> Unit)? = null
    private var startValue = DateEntity.yearOnFuture(-10)
    private var endValue = DateEntity.yearOnFuture(10)

    init {
        yearWheelView.onWheelSelected = { _, _ ->
            fillMonths(selectedMonth, selectedDay)
            onDateChanged?.invoke()
        }
        monthWheelView.onWheelSelected = { _, _ ->
            fillDays(selectedDay)
            onDateChanged?.invoke()
        }
        dayWheelView.onWheelSelected = { _, _ -> onDateChanged?.invoke() }
        setRange(startValue, endValue, DateEntity.today())
    }

    /** Offers [start]..[end] and shows [default] (or [start]), kept inside the range. */
    fun setRange(start: DateEntity, end: DateEntity, default: DateEntity?) {
        startValue = start
        endValue = end
        val shown = default ?: start
        yearWheelView.setRange(start.year, end.year)
        yearWheelView.setDefaultValue(shown.year)
        fillMonths(shown.month, shown.day)
    }

    private fun fillMonths(month: Int, day: Int) {
        val year = selectedYear
        monthWheelView.setRange(
            if (year == startValue.year) startValue.month else 1,
            if (year == endValue.year) endValue.month else 12,
        )
        monthWheelView.setDefaultValue(month)
        fillDays(day)
    }

    private fun fillDays(day: Int) {
        val year = selectedYear
        val month = selectedMonth
        val days = Calendar.getInstance().apply { set(year, month - 1, 1) }.getActualMaximum(Calendar.DAY_OF_MONTH)
        dayWheelView.setRange(
            if (year == startValue.year && month == startValue.month) startValue.day else 1,
            if (year == endValue.year && month == endValue.month) endValue.day else days,
        )
        dayWheelView.setDefaultValue(day)
    }
}
