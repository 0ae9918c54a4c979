/*
 * Dialog callback for an unread item in which both callbacks pass the item's order id and id to
 * PublicRequestManager.receivePush and dismiss the fragment. Only onDismissed then opens the main
 * screen for that order.
 */
package com.bravovel.manager

import androidx.fragment.app.DialogFragment
import com.bravovel.entity.UnReadNumItem
import com.bravovel.ui.dialog.DialogCallback

class AlarmOtherProjListener(private val item: UnReadNumItem, private val manager: AlarmDialogManager) : DialogCallback {
    /**
     * "Know": the push is acknowledged and the dialog closed.
     */
    override fun onShown(dialogFragment: DialogFragment) {
        PublicRequestManager.receivePush(
            item.orderId,
            item.id
        )
        dialogFragment.dismiss()
    }

    override fun onDismissed(dialogFragment: DialogFragment) {
        PublicRequestManager.receivePush(
            item.orderId,
            item.id
        )
        dialogFragment.dismiss()
        // Runs after the dismiss call. The manager must still hold an activity here, or the !!
        // throws.
        ActivityNavigator.openMainWithOrder(manager.activity!!, item.orderId)
    }
}
