/*
 * Models one device control reading, exposes its id, name and visibility through IShowStatus, and
 * can be written to and rebuilt from an Android Parcel. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them.
 */
package com.bravovel.entity

import android.os.Parcel
import android.os.Parcelable

data class ControlDataItem(
	var deviceControlId: Int,
	var deviceControlName: String,
	var monitorValueResult: String,
	var monitorValue: String,
	var dataType: String,
	var isShow: Boolean,
	var icon: String
) : Parcelable, IShowStatus {
	override fun iDeviceId(): Int = deviceControlId
	override fun iDeviceName(): String = deviceControlName
	override fun iIsShow(): Boolean = isShow

	companion object CREATOR : Parcelable.Creator<ControlDataItem> {
		override fun createFromParcel(parcel: Parcel): ControlDataItem = ControlDataItem(
			parcel
		)

		override fun newArray(size: Int): Array<ControlDataItem?> = arrayOfNulls(size)
	}

	/**
	 * The ?: "" fallback keeps every String field non-null even if the parcel yields a null
	 * string.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt(),
		parcel.readString() ?: "",
		parcel.readString() ?: "",
		parcel.readString() ?: "",
		parcel.readString() ?: "",
		(parcel.readByte() != 0.toByte()),
		parcel.readString() ?: "",
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(deviceControlId)
		parcel.writeString(deviceControlName)
		parcel.writeString(monitorValueResult)
		parcel.writeString(monitorValue)
		parcel.writeString(dataType)
		// The Boolean travels as one byte (1 or 0), and the constructor reads any nonzero byte as
		// true.
		parcel.writeByte((if (isShow) 1 else 0).toByte())
		parcel.writeString(icon)
	}

	override fun describeContents(): Int = 0
}
