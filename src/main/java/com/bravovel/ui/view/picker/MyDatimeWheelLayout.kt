/*
 * Extends the library's date-time wheel layout with the app's own layout resource and shifts the
 * text of the year and hour wheels. Every constructor ends by calling configureWheelViews, so the
 * adjustment applies however the view is created. No other wheel is changed here.
 */
package com.bravovel.ui.view.picker

import android.content.Context
import android.util.AttributeSet

import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout
import com.bravovel.R

import util.ColorUtils

class MyDatimeWheelLayout : DatimeWheelLayout {
        constructor(context: Context) : super(context) {
            configureWheelViews()
        }

        constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
            configureWheelViews()
        }

        constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
        ) {
            configureWheelViews()
        }

        override fun provideLayoutRes(): Int = R.layout.view_wheel_picker_datime


        /**
         * 配置各个轮子的文本对齐方式
         */
        fun configureWheelViews() {
            // 配置年份轮子
            yearWheelView.apply {
                // 设置文本对齐方式并添加左边距
                setTextAlign(1)
                // The margin is given in dp and converted to pixels by ColorUtils.dpToPx. For
                // example, 30 dp here is larger on denser screens, and the hour wheel below uses
                // 38 dp.
                setTextLeftMargin(ColorUtils.dpToPx(30))
            }

            
            // 配置时轮子
            hourWheelView.apply {
                // 设置文本对齐方式并添加左边距
                setTextAlign(1)
                setTextLeftMargin(ColorUtils.dpToPx(38))
            }
        }
}
