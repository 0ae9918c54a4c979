package com.bravovel.ui.dialog

import androidx.fragment.app.DialogFragment

/**
 * A dialog's two buttons: onShown for the negative one (cancel, give up, know), onDismissed for
 * the positive one (confirm, save, view). Neither closes the dialog; the callback does.
 */
interface DialogCallback {
    fun onShown(dialogFragment: DialogFragment)
    fun onDismissed(dialogFragment: DialogFragment)
}
