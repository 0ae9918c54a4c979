/*
 * Carries the status of one device control ability, including its timing and condition triggers
 * and its run settings, and can be passed between Android components as a Parcelable. The parcel
 * constructor reads fields back in the same order that writeToParcel writes them. CREATOR rebuilds
 * instances through that constructor. The IShowStatus methods expose the control id, name and show
 * flag.
 */
package com.bravovel.entity

import android.os.Parcel
import android.os.Parcelable

data class ControlStatusItem(
    var timingTriggerItems: ArrayList<TimingTriggerItem>, // 定时器
    var deviceControlId: Int, //	Integer	该位控制能力id
    var deviceControlName: String, //	String	控制名称
    var dataType: String,//String	控制的元素类型
    var dataUnit: String?,//String	单位
    var monitorValue: String, //String	当前监测值
    var closeStatusDesc: String, //	String	关闭状态描述
    var openStatusDesc: String,  //	String	打开状态描述
    var isShow: Boolean,

    var conditionTriggerItems: ArrayList<ConditionTriggerItem>, // 条件触发项
    var checkMethod: Int,  // 检测方式
    var connectStatus: Int,  // 关联状态
    var runModel: Int // 运行模式
) : Parcelable, IShowStatus {

    /**
     * A null string read back becomes "" for every field except dataUnit, which stays nullable.
     * Any nonzero byte restores isShow as true.
     */
    constructor(parcel: Parcel) : this(
        ArrayList<TimingTriggerItem>().apply { parcel.readTypedList(this, TimingTriggerItem.CREATOR) },
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        ArrayList<ConditionTriggerItem>().apply { parcel.readTypedList(this, ConditionTriggerItem.CREATOR) },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
    ) {
    }

    /**
     * Each write must keep the order of the reads in the parcel constructor, because moving one
     * field shifts every later read. isShow is stored as a byte, 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(timingTriggerItems)
        parcel.writeInt(deviceControlId)
        parcel.writeString(deviceControlName)
        parcel.writeString(dataType)
        parcel.writeString(dataUnit)
        parcel.writeString(monitorValue)
        parcel.writeString(closeStatusDesc)
        parcel.writeString(openStatusDesc)
        parcel.writeByte(if (isShow) 1 else 0)
        parcel.writeTypedList(conditionTriggerItems)
        parcel.writeInt(checkMethod)
        parcel.writeInt(connectStatus)
        parcel.writeInt(runModel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ControlStatusItem> {
        override fun createFromParcel(parcel: Parcel): ControlStatusItem {
            return ControlStatusItem(parcel)
        }

        override fun newArray(size: Int): Array<ControlStatusItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun iDeviceId(): Int {
        return deviceControlId
    }

    override fun iDeviceName(): String {
        return deviceControlName
    }

    override fun iIsShow(): Boolean {
        return isShow
    }

    /**
     * The match is exact and case-sensitive, so a dataType of "bit" returns false.
     */
    fun isBit(): Boolean {
        return dataType == "Bit"
    }
}
