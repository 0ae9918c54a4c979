/*
 * Moves one timing trigger between screens as a Parcelable. writeToParcel writes its nine fields,
 * and CREATOR rebuilds the item through the Parcel constructor, which reads them back in the same
 * order.
 */
package com.bravovel.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 定时触发项：timeType 1 = a start time only, 2 = a start and an end time
 */
data class TimingTriggerItem(
    var id: Int,
    var status: Int, // 1 = on, 0 = off
    var timeType: Int,
    var startTime: String, // HH:mm
    var endTime: String, // HH:mm
    var cyclePeriod: String, // 执行周期描述
    var cyclePeriodValue: Int, // 1 = once, 2 = daily
    var targetResult: String, // 目标状态描述
    var targetResultValue: String, // "1" / "0" or a value
) : Parcelable {
    /**
     * Reads three ints, three strings, one int and two strings, the exact order writeToParcel
     * uses. A string read back as null becomes "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
    )

    /**
     * This order must match the Parcel constructor. Moving or adding a field on only one side
     * shifts every later read onto the wrong type or value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(status)
        parcel.writeInt(timeType)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(cyclePeriod)
        parcel.writeInt(cyclePeriodValue)
        parcel.writeString(targetResult)
        parcel.writeString(targetResultValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimingTriggerItem> {
        override fun createFromParcel(parcel: Parcel): TimingTriggerItem {
            return TimingTriggerItem(parcel)
        }

        /**
         * Returns an array of the given size filled with nulls, for the framework to fill.
         */
        override fun newArray(size: Int): Array<TimingTriggerItem?> {
            return arrayOfNulls(size)
        }
    }
}
