/*
 * Groups a path string with two warning value strings, all of them reassignable.
 */
package com.bravovel.entity

data class PathObj(var Path: String, var WarnValue: String, var TriggerWarnValue: String)
