package com.solderio.sleep.ui.timer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.a0_2
import app.common.AppPreferences

class TimerDialogViewModel : ViewModel() {
    val ratingPrompt = a0_2<Boolean>()
    val premiumPrompt = a0_2<Boolean>()
    val timerFinished = a0_2<Boolean>()

    val savedTimer: Long
        get() = AppPreferences.playerDuration

    fun saveTimer(timer: Long) {
        AppPreferences.playerDuration = timer
    }

    /**
     * Check the timer limit.
     */
    fun checkTimerLimit(duration: Long, acceptUnlimited: Boolean) {
        val remoteConfig = AppPreferences.remoteConfig
        val prompt: a0_2<Boolean> =
            if (acceptUnlimited || remoteConfig == null || !remoteConfig.supportFeatureEnabled
                || duration <= remoteConfig.maxFreeTimerValue
            ) {
                timerFinished
            } else {
                AppPreferences.playerDuration = remoteConfig.maxFreeTimerValue
                if (AppPreferences.isAskRating || !remoteConfig.ratingSupportEnabled) {
                    premiumPrompt
                } else {
                    ratingPrompt
                }
            }
        prompt.l(true)
    }
}
