/*
 * Chart marker that, for a highlighted entry carrying a MutipleQualityPoint, shows its time and up
 * to three rows, each with a colored dot, a title and a value. refreshContent fills one row per
 * triple and hides the unused rows. getOffsetForDrawingAtPoint then places the marker right or
 * left of the point, and below or above it, depending on which half of the chart the point lies
 * in.
 */
package com.bravovel.ui.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.bravovel.R
import com.bravovel.entity.MutipleQualityPoint
import com.bravovel.manager.ColorHelper
import com.xz.common.view.round.RoundTextView

class WaterQualityMarkerView(context: Context) : MarkerView(context, R.layout.view_water_quality_marker) {

    /**
     * A single instance is reused and returned for every draw.
     */
    private val offset = MPPointF()

    // 时间
    private val timeView = findViewById<AppCompatTextView>(R.id.time_actv)

    // 点
    private val dotViews = arrayOf<RoundTextView>(
        findViewById(R.id.dot_1_rtv),
        findViewById(R.id.dot_2_rtv),
        findViewById(R.id.dot_3_rtv),
    )
    // 标题
    private val titleViews = arrayOf<AppCompatTextView>(
        findViewById(R.id.title_1_actv),
        findViewById(R.id.title_2_actv),
        findViewById(R.id.title_3_actv),
    )
    // 数值
    private val valueViews = arrayOf<AppCompatTextView>(
        findViewById(R.id.value_1_actv),
        findViewById(R.id.value_2_actv),
        findViewById(R.id.value_3_actv),
    )

    override fun refreshContent(e: Entry, highlight: Highlight) {

        val data = e.data

        // Entries carrying other data leave the previous texts in place.
        if (data is MutipleQualityPoint) {

            timeView.text = data.time

            // Each triple holds the title, the code ColorHelper turns into the dot color, and the
            // value. The list must hold at most three triples, one per row. Rows past the list
            // size are hidden next, so two triples hide row three.
            data.list.forEachIndexed { index, triple ->

                dotViews[index].visibility = VISIBLE
                dotViews[index].delegate.setBackgroundColor(
                    ColorHelper.getCodeColor(
                        dotViews[index].context,
                        triple.second))

                titleViews[index].visibility = VISIBLE
                titleViews[index].text = triple.first

                valueViews[index].visibility = VISIBLE
                valueViews[index].text = "${triple.third}"

            }

            (data.list.size until 3).forEach { index ->

                dotViews[index].visibility = GONE
                titleViews[index].visibility = GONE
                valueViews[index].visibility = GONE

            }

        }

        // The base call measures and lays out the marker after the texts change, so width and
        // height below match the new content.
        super.refreshContent(e, highlight)
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {

        val chartView = chartView
        val width = width
        val height = height
        val floatWidth = width.toFloat()
        val floatHeight = height.toFloat()

        // For example, with a chart 1000 wide, posX 700 and a marker 300 wide, x becomes -300 and
        // the marker spans 400 to 700.
        if (posX <= chartView.width / 2f) {

            offset.x = 0f

        } else {

            offset.x = -floatWidth

        }

        if (posY <= chartView.height / 2f) {

            // For example, with a chart 400 high, posY 150 and a marker 300 high, 150 + 300 > 400,
            // so y is 200 - 300 = -100 and the top lands at 50.
            if (posY + floatHeight > chartView.height) {

                offset.y = chartView.height / 2f - floatHeight

            } else {

                offset.y = 0f

            }

        } else {

            if (posY - floatHeight < 0) {

                // This equals minus half the chart height. For example, with a chart 400 high,
                // posY 250 and a marker 300 high, y is -200 and the top lands at 50.
                offset.y = -floatHeight + (floatHeight - chartView.height / 2f)

            } else {

                offset.y = -floatHeight

            }

        }



        return offset

    }

}
