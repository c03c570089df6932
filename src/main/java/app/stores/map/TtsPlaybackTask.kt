/*
 * Plays the given text as speech by streaming audio from a text-to-speech URL into a MediaPlayer
 * held on the fragment, and toggles the fragment's voice icon to show playback.
 */
package app.stores.map

import android.media.MediaPlayer
import android.net.Uri

class TtsPlaybackTask(private val fragment: TopupCodeFragment, text: String, language: String) : Runnable {
    private val text = text
    private val language = language
    override fun run() {
        val url = StringBuilder()
                .append("https://translate.google.com/translate_tts?ie=UTF-8")
                .append("&q=").append(Uri.encode(text))
                .append("&tl=").append(language)
                .append("&client=tw-ob")
        try {
            try {
                // Any previous player is released first, and errors from releasing are ignored so
                // a new player is still created.
                fragment.mediaPlayer?.release()
            } catch(e : Exception) {
            }
            fragment.mediaPlayer = MediaPlayer()
            fragment.binding.voiceIV.setPlaying(true)
            fragment.mediaPlayer!!.setDataSource(fragment.binding.root.context, Uri.parse(url.toString()))
            fragment.mediaPlayer!!.prepare()
            fragment.mediaPlayer!!.start()
            fragment.mediaPlayer!!.setOnCompletionListener(fragment)
        } catch (e: Exception) {
            fragment.binding.voiceIV.setPlaying(false)
        }
    }
}
