/*
 * Renders a read-only summary of each TimingTriggerItem as an effect line, a time period and a
 * cycle period. In target mode the effect is a formatted title in which targetResult, and
 * everything after it, is coloured by ColorHelper from targetResultValue. Otherwise the effect is
 * the raw value followed by dataUnit. Both the mode and the unit are fixed for the adapter's
 * lifetime.
 */
package com.bravovel.ui.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravovel.R
import com.bravovel.entity.TimingTriggerItem
import com.bravovel.manager.ColorHelper

/**
 * isTargetMode selects the same effect style for every row: either the coloured status title or
 * the value plus unit.
 */
class TimingEffectAdapter(
    private val isTargetMode: Boolean,
    private val dataUnit: String
) : BaseQuickAdapter<TimingTriggerItem, BaseViewHolder>(R.layout.item_timing_effect_simple) {
    override fun convert(holder: BaseViewHolder, item: TimingTriggerItem) {
        holder.getView<AppCompatTextView>(R.id.timing_trigger_effect).text = if (isTargetMode) {
            val sourceString = context.getString(R.string.timing_trigger_target_title,item.targetResult)
            val spannable = SpannableString(sourceString)
            // Colour the target result and everything after it
            val start = spannable.indexOf(item.targetResult)
            val end = spannable.length
            val textColor = ColorHelper.getStatusTextColor(context, item.targetResultValue)
            spannable.setSpan(
                ForegroundColorSpan(textColor),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannable
        } else {
            // For example, a value of 25 with a unit of °C is shown as "25 °C".
            item.targetResultValue + " " + dataUnit
        }

        // A timeType of 1 shows only the start time; any other value shows "start-end", for
        // example 08:00-18:00.
        val timePeriod = if (item.timeType == 1) {
            item.startTime
        } else {
            item.startTime + "-" + item.endTime
        }

        holder.getView<AppCompatTextView>(R.id.time).text =
            context.getString(R.string.timing_trigger_time_period_title, timePeriod)
        holder.getView<AppCompatTextView>(R.id.timing_trigger_date_period).text =
            context.getString(R.string.timing_trigger_date_period_title, item.cyclePeriod)
    }
}
