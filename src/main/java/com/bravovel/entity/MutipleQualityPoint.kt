/*
 * Holds one time string with a list of string, string and float triples.
 */
package com.bravovel.entity

data class MutipleQualityPoint(var time: String, var list: List<Triple<String, String, Float>>)
