/*
 * Controls the voice-call stream volume. At construction and on every system volume-change
 * broadcast for that stream, the callback receives (current, max, min). setVolume maps a
 * percentage onto the min-to-max range. The instance must be added as a lifecycle observer, so
 * that the receiver is registered on ON_CREATE and unregistered on ON_DESTROY.
 */
package com.bravovel.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class VolManager(
    private val context: Context,
    private val volumeUpdateUnit: (Int, Int, Int) -> Unit
) : LifecycleEventObserver {
    private lateinit var mVolumeBroadCastReceiver: VolumeReceiver
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * API 28+ reports the stream's minimum. Earlier versions assume 0.
     */
    private val minVolume = if (Build.VERSION.SDK_INT >= 28) audioManager.getStreamMinVolume(AudioManager.STREAM_VOICE_CALL) else 0
    private val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)
    private var currentVolume =  audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
    init {
        volumeUpdateUnit(currentVolume, maxVolume, minVolume)
    }
    fun setVolume(volPer: Int) {
        // With min 1, max 5 and volPer 50: 0.5 × 4 = 2, plus 1 gives 3. The result is truncated,
        // not rounded, and no clamping is done. Flag 0 means no volume UI and no sound.
        currentVolume = ((volPer / 100f) * (maxVolume - minVolume)).toInt() + minVolume
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, currentVolume, 0)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                //注册广播接收者监听音量改变
                mVolumeBroadCastReceiver = VolumeReceiver()
                val filter = IntentFilter()
                filter.addAction("android.media.VOLUME_CHANGED_ACTION")
                context.registerReceiver(mVolumeBroadCastReceiver, filter)
            }
            Lifecycle.Event.ON_DESTROY -> {
                //取消广播的注册
                context.unregisterReceiver(mVolumeBroadCastReceiver)
            }
            else -> {}
        }
    }

    /**
     * Inner, so it can update currentVolume and call the owner's callback.
     */
    inner class VolumeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?:return
            val action = intent.action
            if ("android.media.VOLUME_CHANGED_ACTION" == action) {
                // A missing extra yields -1, which matches no stream type.
                val streamType = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1)
                //通话音量
                if (streamType == AudioManager.STREAM_VOICE_CALL) {
                    // The volume is re-read from AudioManager rather than taken from the broadcast
                    // extras.
                    currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
                    volumeUpdateUnit(currentVolume, maxVolume, minVolume)
                }
            }
        }
    }
}
