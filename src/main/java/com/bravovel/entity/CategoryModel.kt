package com.bravovel.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One category page of a project; isOverview marks the overview page.
 */
data class CategoryModel(
    var categoryId: Int,
    var categoryName: String,
    var sort: Int,
    var isOverview: Boolean,
) : Parcelable {
    /**
     * Fields are read in exactly the order writeToParcel writes them. A null name becomes "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(categoryId)
        parcel.writeString(categoryName)
        parcel.writeInt(sort)
        parcel.writeByte(if (isOverview) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryModel> {
        override fun createFromParcel(parcel: Parcel): CategoryModel {
            return CategoryModel(parcel)
        }

        override fun newArray(size: Int): Array<CategoryModel?> {
            return arrayOfNulls(size)
        }
    }
}
