package com.bravovel.ui.dialog

import androidx.fragment.app.DialogFragment

/**
 * Reports when a DialogFragment is shown and when it is dismissed.
 */
interface DialogCallback {
    fun onShown(dialogFragment: DialogFragment)
    fun onDismissed(dialogFragment: DialogFragment)
}
