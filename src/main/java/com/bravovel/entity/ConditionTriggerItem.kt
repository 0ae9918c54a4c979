/*
 * One condition trigger, flattened into and rebuilt from a Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order and types: int, int, string, int, string, string,
 * string, int, string, int, string. Moving one field on only one side shifts every later value.
 * The CREATOR companion is what the platform uses to rebuild instances.
 */
package com.bravovel.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 条件触发项
 */
data class ConditionTriggerItem(
    var id: Int,
    var status: Int, // 1 = on, 0 = off
    var targetResult: String, // 目标状态描述
    var cyclePeriodValue: Int, // 1 = once, 2 = every time
    var cyclePeriod: String, // 执行周期描述
    var triggerConditionResult: String, // "1" / "0"
    var targetResultValue: String, // "1" / "0" or a value
    var triggerConditionDeviceControlId: Int,
    var triggerConditionDeviceName: String,
    var operator: Int, // one of ApiField.OPERATOR_VALUE_LIST
    var condition: String, // 条件描述
) : Parcelable {
    /**
     * Fields are read in exactly the order writeToParcel writes them. Null strings become "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
    )

    /**
     * Adding a field means writing it here and reading it at the same position in the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(status)
        parcel.writeString(targetResult)
        parcel.writeInt(cyclePeriodValue)
        parcel.writeString(cyclePeriod)
        parcel.writeString(triggerConditionResult)
        parcel.writeString(targetResultValue)
        parcel.writeInt(triggerConditionDeviceControlId)
        parcel.writeString(triggerConditionDeviceName)
        parcel.writeInt(operator)
        parcel.writeString(condition)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConditionTriggerItem> {
        override fun createFromParcel(parcel: Parcel): ConditionTriggerItem {
            return ConditionTriggerItem(parcel)
        }

        /**
         * Returns an array of nulls, which the caller fills.
         */
        override fun newArray(size: Int): Array<ConditionTriggerItem?> {
            return arrayOfNulls(size)
        }
    }
}
