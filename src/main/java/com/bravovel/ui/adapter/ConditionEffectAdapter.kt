/*
 * Renders read-only trigger rows with a result, the condition and the cycle period. With colored
 * set, the result sits inside a formatted sentence and is painted with a status colour; otherwise
 * it reads as the value followed by the unit.
 */
package com.bravovel.ui.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravovel.R
import com.bravovel.entity.ConditionTriggerItem
import com.bravovel.manager.ColorHelper

/**
 * 条件触发与影响适配器
 */
class ConditionEffectAdapter(private val colored: Boolean, private val dataUnit: String) : BaseQuickAdapter<ConditionTriggerItem, BaseViewHolder>(R.layout.item_condition_effect_simple) {

    override fun convert(holder: BaseViewHolder, item: ConditionTriggerItem) {
        val text: CharSequence = if (colored) {
            val content = context.getString(R.string.form_condition_descr_2, item.targetResult)
            val spannableString = SpannableString(content)
            // The colour runs from the first occurrence of targetResult in the formatted sentence
            // to its end, so the span starts wherever that text first appears.
            val index = spannableString.indexOf(item.targetResult)
            spannableString.setSpan(ForegroundColorSpan(ColorHelper.instance.getStatusTextColor(context, item.targetResultValue)), index, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString
        } else {
            // For example, a value of "25" with unit "kg" shows as "25 kg".
            item.targetResultValue + " " + dataUnit
        }
        holder.setText(R.id.tv_status, text)
            .setText(R.id.tv_condition, context.getString(R.string.form_condition_when, item.condition))
            .setText(R.id.tv_cycle_period, context.getString(R.string.effect_cycle, item.cyclePeriod))
    }
}
