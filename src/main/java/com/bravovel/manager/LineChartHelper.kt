/*
 * Styles and fills a water-quality line chart. styleLineChart sets the look, axes, shadow and
 * marker view once per chart. bindWaterQualityData clears the chart and builds one colored, filled
 * data set per series. It also builds one shared label object per x index, holding every series'
 * value at that index, and attaches it as the data of each Entry at that index. Series are aligned
 * by index, and the first series supplies the x-axis times.
 */
package com.bravovel.manager

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.bravovel.R
import com.bravovel.entity.MutipleQualityPoint
import com.bravovel.entity.WaterQualityItem
import com.bravovel.entity.WaterQualityPoint
import com.bravovel.ui.view.WaterQualityMarkerView
import util.ColorUtils
import app.util.ValidationHelper
import kotlin.math.max
import kotlin.math.min

object LineChartHelper {
    @JvmStatic
    fun styleLineChart(lineChart: LineChart, showShadow:Boolean) {
        lineChart.apply {
            setNoDataText("")
            setBackgroundColor(ContextCompat.getColor(context, R.color.app_color_theme))
            setTouchEnabled(true)
            setScaleEnabled(false)
            setDrawGridBackground(false)
            setDrawBorders(false)
            setExtraLeftOffset(7f)
            setExtraRightOffset(7f)
            setExtraBottomOffset(10f)
            setExtraTopOffset(16.5f)
            description.isEnabled = false
            isHighlightPerTapEnabled = false //点击不显示marker
            legend.isEnabled = false //不显示
            // Paint shadow layers on lines are not drawn under hardware acceleration on older
            // Android versions, so the chart draws in a software layer.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            //设置所有线支持阴影
            if (showShadow) {
                // The line paint is shared by every data set, so the shadow falls under all lines:
                // a 3dp blur, no horizontal shift, 1dp downward, in the theme blue.
                renderer.paintRender.setShadowLayer(ColorUtils.dp2px(3).toFloat(),
                    0F, ColorUtils.dp2px(1).toFloat(), ContextCompat.getColor(context, R.color.app_color_blue))
            } else {
                renderer.paintRender.clearShadowLayer()
            }
            xAxis.apply {
                setDrawAxisLine(true)
                setAxisLineColor(ContextCompat.getColor(context, R.color.app_color_data_liner))
                setAxisLineWidth(0.5f)
                setDrawGridLines(false)
                setDrawLabels(true)
                // Adds half an index of padding before the first point and after the last, so the
                // end points sit off the chart edges.
                setSpaceMax(0.5f)
                setSpaceMin(0.5f)
                position = XAxis.XAxisPosition.BOTTOM
                setTextSize(10f)
                setTextColor(ContextCompat.getColor(context, R.color.app_color_white))
            }
            axisLeft.apply {
                isEnabled = true
                setDrawAxisLine(false)
                setDrawGridLines(true)
                setGridLineWidth(0.5f)
                setGridColor(ContextCompat.getColor(context, R.color.app_color_data_liner))
                setDrawLabels(true)
                setTextSize(10f)
                setTextColor(ContextCompat.getColor(context, R.color.app_color_white))
            }
            axisRight.apply {
                isEnabled = false
                setDrawGridLines(false)
            }
            // 初始化 MarkerView
            val marker = WaterQualityMarkerView(context).apply { chartView = lineChart }
            // The local val shadows the chart's marker property, so the receiver must be named
            // explicitly to assign it.
            this@apply.marker = marker
        }
    }

    @JvmStatic
    fun bindWaterQualityData(context: Context, lineChart: LineChart, dataList: List<WaterQualityItem>) {
        // Clearing first means an empty list leaves a blank chart, because the no-data text is
        // empty.
        lineChart.clear()
        if(dataList.isEmpty()) return
        val labels = mutableListOf<MutipleQualityPoint>()
        // For each index of the first series, one triple (title, component code, value) is built
        // per series. With 2 series of 3 points, this gives 3 labels of 2 triples each. Every
        // series needs at least as many points as the first, or the index lookup throws.
        dataList[0].points.forEachIndexed { index, point ->
            val mp = List(dataList.size) {
                Triple(dataList[it].title, dataList[it].componentCode,  dataList[it].points[index].waterQuality)
            }
            labels.add(MutipleQualityPoint(point.time, mp))
        }
        val dataSets = mutableListOf<ILineDataSet>()
        var minValue = Float.MAX_VALUE
        var maxValue = -Float.MAX_VALUE
        dataList.forEachIndexed { _, item ->
            val entries = item.points.mapIndexed { index, WaterQualityPoint -> 
                minValue = min(minValue, WaterQualityPoint.waterQuality)
                // maxValue becomes the top of the left axis further down.
                maxValue = max(maxValue, WaterQualityPoint.waterQuality)
                // x is the point's index and y is its value. The data is the shared label for that
                // index, so a series longer than the first series throws here.
                Entry(index.toFloat(), WaterQualityPoint.waterQuality, labels[index])
            }
            // The same component color is used for the line, the circles and the fill.
            val color = ColorHelper.getCodeColor(context, item.componentCode)
            LineDataSet(entries, "set").apply {
                setLineWidth(1.5f)
                setColor(color)
                setCircleRadius(3.5f)
                setCircleHoleRadius(2.5f)
                setDrawCircleHole(true)
                setCircleColor(color)
                setCircleHoleColor(ContextCompat.getColor(context, R.color.special_bg))
                setDrawValues(false)
                axisDependency = YAxis.AxisDependency.LEFT
                setFillColor(color)
                setDrawFilled(true)

                dataSets.add(this)
            }
        }

        lineChart.xAxis.apply {
            // At most 8 labels, not forced. With 20 points the axis picks about 8 positions, and
            // with 5 points it picks 5.
            setLabelCount(min(8, dataList[0].points.size), false)
            valueFormatter = object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                    // x values map back to the first series' time at the truncated index.
                    return dataList[0].points[value.toInt()].time
                }
            }
        }

        lineChart.axisLeft.apply {
            // The range is fixed from 0 to the largest value across all series. With a max of 5
            // and 6 forced labels, the labels land at 0, 1, 2, 3, 4 and 5.
            setAxisMinimum(0f)
            setAxisMaximum(maxValue)
            setLabelCount(6, true)
            valueFormatter = object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                    // Formats to two decimals, for example 1 as "1.00", then passes the text
                    // through ValidationHelper.trimTrailingZeros.
                    return ValidationHelper.trimTrailingZeros("%.2f".format(value))
                }
            }
        }


        // The axes are configured before data is set. invalidate then redraws with both.
        lineChart.data = LineData(dataSets)
        lineChart.invalidate()

    }

}
