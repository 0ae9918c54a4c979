/*
 * Shows a popup attached to an anchor view with a list of sub-device items. Tapping a row marks it
 * selected, redraws the list, reports the position and item to onSelectListener, then closes the
 * popup. The adapter is built in init and only bound to the recycler view in onCreate, so setData
 * can be called before the popup is first shown.
 */
package com.bravovel.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.AttachPopupView
import com.bravovel.R
import com.bravovel.entity.DeviceControlItem
import com.bravovel.ui.adapter.SubDeviceSelectAdapter

@SuppressLint("NotifyDataSetChanged")
class SubDeviceSelectPopup(context: Context) : AttachPopupView(context) {

    private lateinit var subDeviceSelectAdapter: SubDeviceSelectAdapter
    var onSelectListener: OnSelectListener? = null

    init {
        subDeviceSelectAdapter = SubDeviceSelectAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                adapter.getItem(position)?.let {
                    subDeviceSelectAdapter.setSelectedPosition(position)
                    subDeviceSelectAdapter.notifyDataSetChanged()
                    onSelectListener?.onSelect(position, it)
                    dismiss()
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate() {
        super.onCreate()
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        doAttach()
        recyclerView.adapter = subDeviceSelectAdapter
    }

    override fun getImplLayoutId(): Int = R.layout.popup_sub_device_select

    fun setData(list: MutableList<DeviceControlItem>, selectedPosition: Int) {
        subDeviceSelectAdapter.run {
            // The selection is set before the list, so the first bind after setList already shows
            // the chosen row.
            setSelectedPosition(selectedPosition)
            setList(list)
        }
    }

    interface OnSelectListener {
        fun onSelect(position: Int, item: Any)
    }

}
