/*
 * Edits a list of TimingTriggerItem rows in one of two modes that are fixed at construction. In
 * open-status mode each row shows a read-only label that maps targetResultValue "1" to
 * openStatusDesc and anything else to closeStatusDesc. In the other mode each row shows a
 * WatchEditText, and typed text is written back into the item's targetResult and
 * targetResultValue. The write-back listeners are cached in watchListeners by adapter position, so
 * remove and setList also drop cached listeners when they change the data.
 */
package com.bravovel.ui.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravovel.R
import com.bravovel.entity.TimingTriggerItem
import com.xz.common.view.edittext.WatchEditText

class TimingEffectSetAdapter(
    private val isOpenStatus: Boolean,
    private val openStatusDesc: String,
    private val closeStatusDesc: String
) : BaseQuickAdapter<TimingTriggerItem, BaseViewHolder>(R.layout.item_timing_effect_set) {
    // One text listener per adapter position, reused on rebind
    private val watchListeners: HashMap<Int, WatchEditText.WatchListener> = hashMapOf()
    /**
     * Drops the listener cached under the removed position before the base class removes the item.
     */
    override fun remove(position: Int) {
        watchListeners.remove(position)
        super.remove(position)
    }

    /**
     * Replacing the list clears every cached listener, so each row gets a new one bound to its
     * position in the new data on its next bind.
     */
    override fun setList(list: Collection<TimingTriggerItem>?) {
        watchListeners.clear()
        super.setList(list)
    }

    override fun convert(holder: BaseViewHolder, item: TimingTriggerItem) {
        holder.setText(
            R.id.timing_trigger_title,
            (if (isOpenStatus) R.string.timing_trigger_open_title else R.string.timing_trigger_close_title)
        )
        holder.getView<AppCompatTextView>(R.id.device_data).run {
            // INVISIBLE keeps the label's space in the layout in edit mode, while the edit field
            // below uses GONE in open-status mode.
            visibility = if (isOpenStatus) View.VISIBLE else View.INVISIBLE
            if (isOpenStatus) {
                text = if (item.targetResultValue == "1") openStatusDesc else closeStatusDesc
            }
        }

        holder.getView<WatchEditText>(R.id.input_data).run {
            visibility = if (isOpenStatus) View.GONE else View.VISIBLE
            if (!isOpenStatus) {
                // The listener of the row this view showed before keeps its own position.
                watchListener = null
                // Because watchListener was just cleared, this setText cannot run the previous
                // row's listener and copy this item's value into that other row.
                setText(item.targetResultValue)
            }
        }

        holder.setText(R.id.timing_trigger_date_period,item.cyclePeriod)

        holder.getView<AppCompatCheckBox>(R.id.timing_trigger_toggle).run {
            // Only a status of 1 checks the toggle; any other value leaves it unchecked.
            isChecked = item.status == 1
        }

        // The end time is shown only when timeType is 2; otherwise it is set to blank so a
        // recycled row does not keep another item's end time.
        holder.setText(R.id.timing_trigger_start_time,item.startTime)
            .setText(R.id.timing_trigger_end_time,if(item.timeType == 2) item.endTime else "")

        if (!isOpenStatus) {
            val watchEditText = holder.getView<WatchEditText>(R.id.input_data)
            // A listener already cached for this position is reused, so each position keeps a
            // single listener object across rebinds.
            val watchListener = if (watchListeners.containsKey(holder.adapterPosition)) {
                watchListeners[holder.adapterPosition]
            }else {
                // The position is captured once here, and the listener keeps writing to this index
                // no matter which holder it is later attached to.
                val position = holder.adapterPosition
                val watchListener = object : WatchEditText.WatchListener {
                    override fun onTextChanged2(editable: String) {
                        val dataSize = data.size
                        // The position this listener is cached under is used. Positions outside the list,
                        // such as -1 for an unbound holder, are ignored instead of indexing data.
                        if (position in 0 until dataSize) {
                            data[position].targetResult = editable
                            data[position].targetResultValue = editable
                        }
                    }
                }
                watchListeners[position] = watchListener
                watchListener
            }
            // The listener is attached only after setText above, so the bind's own setText runs
            // while watchListener is null.
            watchEditText.watchListener = watchListener
        }
    }
}
