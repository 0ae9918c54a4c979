/*
 * Holds one control's integer id plus its name, result, data type and value strings.
 */
package com.bravovel.entity

data class OverviewItem(
    var deviceControlId: Int,
    var deviceControlName: String,
    var monitorValueResult: String,
    var dataType: String,
    var monitorValue: String
)
