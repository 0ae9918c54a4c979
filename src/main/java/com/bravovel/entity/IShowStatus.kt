/*
 * Requires Parcelable implementors to expose an Int id, a show flag and a name.
 */
package com.bravovel.entity

import android.os.Parcelable

interface IShowStatus : Parcelable{
    /**
     * 设备id
     */
    fun iDeviceId(): Int

    /**
     * 设备是否显示状态
     */
    fun iIsShow(): Boolean

    /**
     * 设备名称
     */
    fun iDeviceName(): String
}
