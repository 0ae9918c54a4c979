package scan

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Vibrator

/** Beeps and vibrates after a successful scan; no beep while the phone's ringer is not in normal mode. */
class BeepPlayer(private val activity: Activity) {

    private var playBeep = true
    private var shake = true
    private var tone: ToneGenerator? = null

    fun setPlayBeep(playBeep: Boolean) {
        this.playBeep = playBeep
    }

    fun setShake(shake: Boolean) {
        this.shake = shake
    }

    /** Reads the ringer mode again and prepares the beep. */
    @Synchronized
    fun updatePrefs() {
        val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val beep = playBeep && audio.ringerMode == AudioManager.RINGER_MODE_NORMAL
        activity.volumeControlStream = AudioManager.STREAM_MUSIC
        if (beep && tone == null) {
            // Some devices refuse a tone generator; the scan then just stays silent.
            tone = try { ToneGenerator(AudioManager.STREAM_MUSIC, 80) } catch (e: RuntimeException) { null }
        } else if (!beep) {
            close()
        }
    }

    @Synchronized
    @Suppress("DEPRECATION")
    fun playBeepSoundAndVibrate() {
        tone?.startTone(ToneGenerator.TONE_PROP_BEEP, 200)
        if (shake) {
            (activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)?.vibrate(200L)
        }
    }

    @Synchronized
    fun close() {
        tone?.release()
        tone = null
    }
}
