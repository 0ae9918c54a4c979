/*
 * Wraps the list of weekly report entries, each one a WeeklyItem record.
 */
package com.bravovel.entity

data class WeeklyListEntity(
    var list: List<WeeklyItem>,
)
