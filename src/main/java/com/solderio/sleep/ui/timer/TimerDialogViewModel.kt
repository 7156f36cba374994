/*
 * Decides which of three LiveData flags to raise once a timer is chosen: timerFinished when no
 * limit applies, or else ratingPrompt or premiumPrompt after the saved player duration is clamped
 * to the free maximum.
 */
package com.solderio.sleep.ui.timer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.common.AppPreferences

class TimerDialogViewModel : ViewModel() {
    val ratingPrompt = MutableLiveData<Boolean>()
    val premiumPrompt = MutableLiveData<Boolean>()
    val timerFinished = MutableLiveData<Boolean>()

    val savedTimer: Long
        get() = AppPreferences.playerDuration

    fun saveTimer(timer: Long) {
        AppPreferences.setPlayerDuration(timer)
    }

    /**
     * Check the timer limit.
     */
    fun checkTimerLimit(duration: Long, acceptUnlimited: Boolean) {
        val remoteConfig = AppPreferences.remoteConfig
        // Example: with the feature enabled, maxFreeTimerValue 30, duration 45 and acceptUnlimited
        // false, 30 is saved, and ratingPrompt is raised only when isAskRating is false and rating
        // support is enabled.
        val prompt: MutableLiveData<Boolean> =
            if (acceptUnlimited || remoteConfig == null || !remoteConfig.supportFeatureEnabled
                || duration <= remoteConfig.maxFreeTimerValue
            ) {
                timerFinished
            } else {
                AppPreferences.setPlayerDuration(remoteConfig.maxFreeTimerValue)
                if (AppPreferences.isAskRating || !remoteConfig.ratingSupportEnabled) {
                    premiumPrompt
                } else {
                    ratingPrompt
                }
            }
        prompt.postValue(true)
    }
}
