package com.xz.common.view.tablayout

import androidx.annotation.DrawableRes
import com.xz.common.view.tablayout.listener.CustomTabEntity

/**
 * Plain tab entity: a title with a selected and an unselected icon (0 for none).
 */
class TabEntity(
    private val title: String,
    @DrawableRes private val selectedIcon: Int,
    @DrawableRes private val unselectedIcon: Int
) : CustomTabEntity {
    override fun getTabTitle(): String = title

    override fun getTabSelectedIcon(): Int = selectedIcon

    override fun getTabUnselectedIcon(): Int = unselectedIcon
}
