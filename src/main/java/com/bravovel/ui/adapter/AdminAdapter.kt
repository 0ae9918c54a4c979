/*
 * Binds each administrator row with name, phone, role and a permission line, plus a status line in
 * which only the status text is coloured, using a colour ColorHelper picks from the item's status
 * code.
 */
package com.bravovel.ui.adapter

import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravovel.R
import com.bravovel.entity.AdminItem
import com.bravovel.manager.ColorHelper

/**
 * 管理员列表
 */
class AdminAdapter : BaseQuickAdapter<AdminItem, BaseViewHolder>(R.layout.item_admin) {
    override fun convert(holder: BaseViewHolder, item: AdminItem) {
        // Only readWrite == 2 reads as read-write; every other value, unknown codes included,
        // shows as view-only.
        val readWrite = if (item.readWrite == 2) {
            context.getString(R.string.read_write)
        } else {
            context.getString(R.string.view)
        }
        holder.setText(R.id.tv_name, item.userName)
            .setText(R.id.tv_phone, item.phone)
            .setText(R.id.tv_role, item.adminTypeDesc)
            .setText(R.id.tv_permission, context.getString(R.string.form_permission, readWrite))
        // SpanUtils colours only the last appended piece, so the label stays plain while
        // statusDesc is coloured, and create() writes the result into tv_status.
        SpanUtils.with(holder.getView<TextView>(R.id.tv_status))
            .append(context.getString(R.string.form_permission_status))
            .append(item.statusDesc).setForegroundColor(ColorHelper.instance.getStatusColor(context, item.status)).create()
    }
}
