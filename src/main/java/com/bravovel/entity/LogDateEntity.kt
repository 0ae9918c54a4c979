package com.bravovel.entity

import cn.hutool.core.date.DateTime
import com.chad.library.adapter.base.entity.SectionEntity

/**
 * isHeader overrides a SectionEntity member (which derives the item type from it), and showText
 * is the text that gets displayed.
 */
data class LogDateEntity(
    override val isHeader: Boolean,
    val showText: String, // Data的展示文字
    val dateText: String,
    val date: DateTime,
) : SectionEntity
