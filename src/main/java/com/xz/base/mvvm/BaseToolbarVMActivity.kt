/*
 * Adds toolbar handling to the ViewModel activity base. Its initView override calls setupToolbar,
 * which installs the subclass's Toolbar as the support action bar with an up button and no title.
 * setupToolbar also sets an optional navigation icon and shows or hides an optional toggle view.
 * Pressing the home item is passed to the back-press dispatcher.
 */
package com.xz.base.mvvm

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding

abstract class BaseToolbarVMActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVMActivity<VM, VB>() {
    abstract fun getToolbar(): Toolbar?

    @DrawableRes
    open fun getNavigationIcon(): Int = -1

    open val showNavigationIcon: Boolean
        get() = true

    /**
     * When null, setupToolbar leaves visibility alone; otherwise isToggleViewVisible picks VISIBLE
     * or GONE.
     */
    open val toggleView: View?
        get() = null

    open val isToggleViewVisible: Boolean
        get() = false


    fun setupToolbar() {
        val tb = getToolbar()
        if (tb != null) {
            setSupportActionBar(tb)
            val ab: ActionBar? = supportActionBar
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(true)
                ab.setDisplayShowHomeEnabled(true)
                ab.setDisplayUseLogoEnabled(true)
                ab.setDisplayShowTitleEnabled(false)
            }
            if (showNavigationIcon && getNavigationIcon() != -1) {
                // Skipped while getNavigationIcon() returns the -1 default.
                tb.setNavigationIcon(getNavigationIcon())
            }
        }
        val view = toggleView
        if (view != null) {
            view.visibility = if (isToggleViewVisible) View.VISIBLE else View.GONE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Subclasses that override initView must call super, or the toolbar is never set up.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setupToolbar()
    }
}
