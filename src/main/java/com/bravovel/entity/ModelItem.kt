/*
 * Pairs a run-model Int value and its name with a mutable isChecked flag.
 */
package com.bravovel.entity

data class ModelItem(
    var runModelValue: Int,
    var runModelName: String,
    var isChecked: Boolean
)
