/*
 * Callback contract for connection, loading, data, error and finish events; implementers must
 * supply every method.
 */
package com.bravovel.manager

interface StateListener {
    fun onConnected()
    fun onDisconnected()
    fun onRefresh()
    fun onLoadStart()
    fun onDataReceived(topic: String, what:Int, isCallback: Boolean)
    fun onVoiceTalkStop()
    fun onResume2()
    fun onError(topic: String, errorMsg: String)
    fun onFinish()
    fun onCancel()
}
