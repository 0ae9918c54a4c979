package com.bravovel.manager

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BusUtils
import com.bravovel.entity.UnReadNumItem
import com.bravovel.network.NetworkManager
import com.bravovel.ui.dialog.AlarmDialog
import com.bravovel.ui.dialog.AlarmOtherProjDialog
import com.xz.base.mvvm.BaseDialogFragment
import observer.ActivityObserver

/**
 * Process-wide queue of unread alarms, shown one dialog at a time; each dialog's detach advances
 * to the next.
 */
class AlarmDialogManager private constructor() : BaseDialogFragment.Callback {
    val unreadList = mutableListOf<UnReadNumItem>()
    var showing:Boolean = false
    var activity:AppCompatActivity ?= null
    private var index = 0

    override fun onCreated(dialogFragment: BaseDialogFragment<*>, view: View) {

    }

    /**
     * After the last item, the queue is reset and the bus tag is posted so unread counters
     * refresh.
     */
    override fun onDetached(dialogFragment: BaseDialogFragment<*>) {
        index++
        if(index < unreadList.size){
            showCurrentAlarm()
        } else {
            showing = false
            unreadList.clear()
            BusUtils.postSticky("bus_tag_unread_alarm_num_update")
        }
    }

    companion object{
        private var instance:AlarmDialogManager ?= null
        /**
         * Double-checked locking; the lock is taken only while no instance exists.
         */
        fun getInstance(): AlarmDialogManager {
            if(instance == null){
                synchronized(AlarmDialogManager::class.java) {
                    if(instance == null){
                        instance = AlarmDialogManager()
                    }
                }
            }

            return instance!!
        }
    }

    fun withActivity(activity:AppCompatActivity?):AlarmDialogManager{
        this.activity = activity
        return this
    }

    /**
     * Returns this so calls chain as withActivity(...).mergeUnreadMessages(...).start().
     */
    fun mergeUnreadMessages(msgList:List<UnReadNumItem>):AlarmDialogManager{
        val mergedMsgs = mutableListOf<UnReadNumItem>()
        val mergedIdList = mutableListOf<Int>()


        msgList.forEachIndexed { index, msg ->
            if(mergedIdList.contains(index)) return@forEachIndexed
            mergedMsgs.add(msg)
        }
        // While dialogs are showing, only new ids are appended so the running index stays valid;
        // when idle the queue is replaced.
        if(showing){
            mergedMsgs.forEach { msg ->
                if(!unreadList.any { it.id == msg.id }) unreadList.add(msg)
            }
        } else {
            unreadList.clear()
            unreadList.addAll(mergedMsgs)
        }
        return this
    }

    fun start(){
        // Ignored while a chain is showing; items merged meanwhile are shown when the chain
        // reaches them.
        if(showing) return
        index = 0
        if(unreadList.size > 0){
            showing = true
            showCurrentAlarm()
        }
    }

    private fun showCurrentAlarm(){
        // Falls back to the current activity; the cast throws if it is not an AppCompatActivity.
        if(activity == null){
            activity = ActivityObserver.currentActivity() as AppCompatActivity
        }
        val item = unreadList[index]
        // Items with any other bizType show no dialog.
        if(item.bizType == 0 ){
            // orderId equal to unreadCount selects AlarmDialog; otherwise the other-project dialog
            // is used.
            if (item.orderId == NetworkManager.getInstance().unreadCount){
                AlarmDialog().apply {
                    setTitle(item.title)
                    setDetail(item.pathObj.TriggerWarnValue)
                    setContent(item.pathObj.WarnValue)
                    setTime(item.createTime)
                    setOnDialogClickListener(
                        AlarmConfirmListener(item)
                    )
                }.setCallback(this@AlarmDialogManager).showDialogFragment(activity!!.supportFragmentManager)
            } else {
                AlarmOtherProjDialog().apply {
                    setTitle(item.title)
                    setContent(item.productName)
                    setTime(item.pathObj.TriggerWarnValue)
                    setDetail(item.pathObj.WarnValue)
                    setProject(item.createTime)
                    setOnDialogClickListener(AlarmOtherProjListener(item, this@AlarmDialogManager))
                }.setCallback(this@AlarmDialogManager).showDialogFragment(activity!!.supportFragmentManager)
            }
        }
    }
}
