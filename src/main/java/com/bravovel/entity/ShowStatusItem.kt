/*
 * Links one integer control id to an integer isShow value.
 */
package com.bravovel.entity

data class ShowStatusItem(var deviceControlId: Int, var isShow: Int)
