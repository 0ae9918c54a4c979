/*
 * Dialog callback that does nothing when the dialog is shown; on dismissal it passes the item's
 * order id and id to PublicRequestManager.receivePush, then dismisses the fragment.
 */
package com.bravovel.manager

import androidx.fragment.app.DialogFragment
import com.bravovel.entity.UnReadNumItem
import com.bravovel.ui.dialog.DialogCallback

class AlarmConfirmListener(private val item: UnReadNumItem) : DialogCallback{
    override fun onShown(dialogFragment: DialogFragment) {}

    override fun onDismissed(dialogFragment: DialogFragment) {
        PublicRequestManager.receivePush(
            item.orderId,
            item.id
        )
        dialogFragment.dismiss()
    }
}
