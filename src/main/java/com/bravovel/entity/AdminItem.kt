/*
 * A parcelable admin record. writeToParcel and the Parcel constructor must list the fields in the
 * same order, and CREATOR rebuilds records through that constructor. The secondary constructor
 * maps id to userId, originOrganId to organId, clientOrganId to orderId, status to readWrite and
 * enable to status. It fixes adminType at 1 and leaves both description strings empty.
 */
package com.bravovel.entity

import android.os.Parcel
import android.os.Parcelable

data class AdminItem(
    var organId: Int,
    var userId: Int,
    var orderId: Int,
    var userName: String,
    var phone: String,
    var readWrite: Int,
    var status: Int,
    var statusDesc: String,
    var adminType: Int,
    var adminTypeDesc: String
) :
    Parcelable {
    /**
     * A new admin as the create screen builds it: status is the read/write level, enable the
     * status. createTime is a Long so this does not clash with the primary constructor.
     */
    constructor(
        id: Int, originOrganId: Int, clientOrganId: Int, nickName: String, phoneNo: String, status: Int,
        enable: Int, mergeProjects: String, createTime: Long, clients: String
    ) : this(originOrganId, id, clientOrganId, nickName, phoneNo, status, enable, "", 1, "")

    /**
     * Reads three ints, two strings, two ints, a string, an int and a string, matching
     * writeToParcel. A null string becomes empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(organId)
        parcel.writeInt(userId)
        parcel.writeInt(orderId)
        parcel.writeString(userName)
        parcel.writeString(phone)
        parcel.writeInt(readWrite)
        parcel.writeInt(status)
        parcel.writeString(statusDesc)
        parcel.writeInt(adminType)
        parcel.writeString(adminTypeDesc)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdminItem> {
        override fun createFromParcel(parcel: Parcel): AdminItem {
            return AdminItem(parcel)
        }

        override fun newArray(size: Int): Array<AdminItem?> {
            return arrayOfNulls(size)
        }
    }
}
