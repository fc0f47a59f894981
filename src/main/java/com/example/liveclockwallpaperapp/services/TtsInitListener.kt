/*
 * Gives TextToSpeech an init callback; onInit ignores the status it receives.
 */
package com.example.liveclockwallpaperapp.services

import android.speech.tts.TextToSpeech

class TtsInitListener : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
    }
}
