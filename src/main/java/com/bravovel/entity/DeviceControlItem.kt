package com.bravovel.entity

/**
 * Same first fields as ControlStatusItem, but with no triggers, monitor value or Parcelable
 * support.
 */
data class DeviceControlItem(
    var deviceControlId: Int, //	Integer	该位控制能力id
    var deviceControlName: String, //	String	控制名称
    var dataType: String,//String	控制的元素类型
    var closeStatusDesc: String, //	String	关闭状态描述
    var openStatusDesc: String, //	String	打开状态描述
) {}
