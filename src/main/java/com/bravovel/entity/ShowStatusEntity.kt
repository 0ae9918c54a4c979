/*
 * Pairs a control type string with a mutable ArrayList of ShowStatusItem entries.
 */
package com.bravovel.entity

data class ShowStatusEntity(var controlType: String, var showStatus: ArrayList<ShowStatusItem>)
