// Stand-in for the unserved AndroidPicker wheel library (com.github.gzuliyujiang): only the members this app calls, doing the real work.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.util.AttributeSet
import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity

/** Hour (0-23), minute and second wheels; opens on the current time. */
open class TimeWheelLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : BaseWheelLayout(context, attrs, defStyleAttr) {
    val hourWheelView = wheel("wheel_picker_time_hour_wheel", "hourWheel")
    val minuteWheelView = wheel("wheel_picker_time_minute_wheel", "minuteWheel")
    val secondWheelView = wheel("wheel_picker_time_second_wheel", "secondWheel")
    val selectedHour: Int get() = hourWheelView.currentNumber
    val selectedMinute: Int get() = minuteWheelView.currentNumber
    val selectedSecond: Int get() = secondWheelView.currentNumber
    internal var onTimeChanged: (() -> Unit)? = null
    private var listener: OnTimeSelectedListener? = null

    init {
        hourWheelView.setRange(0, 23)
        minuteWheelView.setRange(0, 59)
        secondWheelView.setRange(0, 59)
        for (wheel in listOf(hourWheelView, minuteWheelView, secondWheelView)) {
            wheel.onWheelSelected = { _, _ ->
                listener?.onTimeSelected(selectedHour, selectedMinute, selectedSecond)
                onTimeChanged?.invoke()
            }
        }
        setDefaultValue(TimeEntity.now())
    }

    fun setDefaultValue(time: TimeEntity) {
        hourWheelView.setDefaultValue(time.hour)
        minuteWheelView.setDefaultValue(time.minute)
        secondWheelView.setDefaultValue(time.second)
    }

    fun setOnTimeSelectedListener(listener: OnTimeSelectedListener) {
        this.listener = listener
    }
}
