package com.xz.common.view.tablayout.listener

/**
 * Tab clicks of the tab layouts: a click on another tab selects it, a click on the current tab
 * reselects it.
 */
interface OnTabSelectListener {
    fun onTabSelect(position: Int)

    fun onTabReselect(position: Int)
}
