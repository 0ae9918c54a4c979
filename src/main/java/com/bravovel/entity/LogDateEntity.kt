package com.bravovel.entity

import cn.hutool.core.date.DateTime
import l1.b_2
import l1.c_2

/**
 * isHeader overrides a c_2 member, and showText is the text that gets displayed.
 */
data class LogDateEntity(
    override val isHeader: Boolean,
    val showText: String, // Data的展示文字
    val dateText: String,
    val date: DateTime,
) : c_2 {
    override fun getItemType(): Int {
        return b_2.a(this)
    }
}
