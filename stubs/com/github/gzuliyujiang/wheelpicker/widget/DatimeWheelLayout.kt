// Stand-in for the unserved AndroidPicker wheel library (com.github.gzuliyujiang): only the members this app calls, doing the real work.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimeSelectedListener
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity

/** A DateWheelLayout and a TimeWheelLayout side by side (found in the layout, or added), reported together. */
open class DatimeWheelLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : BaseWheelLayout(context, attrs, defStyleAttr) {
    val dateWheelLayout: DateWheelLayout = find(this, DateWheelLayout::class.java) ?: DateWheelLayout(context).also(::addView)
    val timeWheelLayout: TimeWheelLayout = find(this, TimeWheelLayout::class.java) ?: TimeWheelLayout(context).also(::addView)
    val yearWheelView get() = dateWheelLayout.yearWheelView
    val hourWheelView get() = timeWheelLayout.hourWheelView
    val selectedYear: Int get() = dateWheelLayout.selectedYear
    val selectedMonth: Int get() = dateWheelLayout.selectedMonth
    val selectedDay: Int get() = dateWheelLayout.selectedDay
    val selectedHour: Int get() = timeWheelLayout.selectedHour
    val selectedMinute: Int get() = timeWheelLayout.selectedMinute
    val selectedSecond: Int get() = timeWheelLayout.selectedSecond
    private var listener: OnDatimeSelectedListener? = null

    init {
        val changed: () -> Unit = {
            listener?.onDatimeSelected(selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute, selectedSecond)
        }
        dateWheelLayout.onDateChanged = changed
        timeWheelLayout.onTimeChanged = changed
    }

    /** Dates run from [start] to [end]; the wheels show [default]. */
    fun setRange(start: DatimeEntity, end: DatimeEntity, default: DatimeEntity) {
        dateWheelLayout.setRange(start.date, end.date, default.date)
        timeWheelLayout.setDefaultValue(default.time)
    }

    fun setOnDatimeSelectedListener(listener: OnDatimeSelectedListener) {
        this.listener = listener
    }

    private fun <T : View> find(group: ViewGroup, type: Class<T>): T? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (type.isInstance(child)) return type.cast(child)
            if (child is ViewGroup) find(child, type)?.let { return it }
        }
        return null
    }
}
