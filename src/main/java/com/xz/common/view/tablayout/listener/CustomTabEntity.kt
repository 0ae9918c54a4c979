package com.xz.common.view.tablayout.listener

import androidx.annotation.DrawableRes

/**
 * One tab of CommonTabLayout: its title and its icons (0 means no icon).
 */
interface CustomTabEntity {
    fun getTabTitle(): String

    @DrawableRes
    fun getTabSelectedIcon(): Int

    @DrawableRes
    fun getTabUnselectedIcon(): Int
}
