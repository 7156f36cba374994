/*
 * Drives the home screen's playback and ads: UI events become commands on the
 * MusicServiceConnection's transport controls, mostly custom actions carrying a Bundle keyed by
 * the companion constants, and item clicks are counted to decide when to load an interstitial ad.
 * Construction registers a billing listener and a forever observer of the connection state, and
 * onCleared removes both, so the two must stay paired. When the service connects with nothing
 * playing, a timer of the stored player duration is sent first. Billing results and native ads
 * reach the UI through LiveData fields, while premium status arrives through a callback.
 */
package com.solderio.sleep.ui.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.AppPreferences
import app.core.BillingHelper
import app.sound.SoundItem
import app.sound.MusicServiceConnection
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.UnifiedNativeAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeActivityViewModel(
        private val context: Context,
        musicServiceConnection: MusicServiceConnection
) : ViewModel() {

    private val connection = musicServiceConnection

    // LiveData representing native ad
    val nativeAd = MutableLiveData<UnifiedNativeAd>()

    // Item clicks since the last interstitial ad
    private var clickCount = 0

    /**
     * True only for a non-premium user whose clicks exceed the remote threshold, or 3 when no
     * remote config is loaded; with 3, the fourth click since the last reset is the first to pass,
     * because the comparison is strictly greater.
     */
    private fun shouldShowAd(): Boolean {
        return !AppPreferences.isUserPremium && clickCount > (AppPreferences.remoteConfig?.interstitialAdHide ?: 3)
    }

    // LiveData of the browser's root media id while connected
    val rootMediaId = connection.connected.map { isConnected ->
        if (isConnected) connection.rootId else null
    }

    // LiveData representing whether the service is connected
    private val connectedState = MutableLiveData<Boolean>().apply { value = false }

    //on changes in connection state
    private val connectedObserver = Observer<Boolean> { isConnected ->
        if (isConnected) {
            // Only when no songs are playing does connecting send the default timer, so playback
            // already in progress is not given a new timer.
            if (connection.playingSongs.value.isNullOrEmpty())
                setTimer(AppPreferences.playerDuration)
        }
        connectedState.value = isConnected
    }

    //state of purchase
    val stateLiveData = MutableLiveData<BillingHelper.Result>()

    /**
     * Forwards each billing result into stateLiveData; assigning value means onResult must arrive
     * on the main thread.
     */
    private val stateListener = object : BillingHelper.PurchaseListener {
        override fun onResult(state: BillingHelper.Result) {
            stateLiveData.value = state
        }
    }

    /**
     * observeForever keeps connectedObserver, and through it this ViewModel, referenced by the
     * connection until onCleared removes it.
     */
    init {
        BillingHelper.requireInstance().addListener(stateListener)
        connection.connected.observeForever(connectedObserver)
    }

    private fun loadInterstitialAd() {
        //Load and show Interstitial Ad
        val interstitialAd = InterstitialAd(context)
        interstitialAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        interstitialAd.loadAd(AdRequest.Builder().build())
        interstitialAd.adListener = object : AdListener() {
            override fun onAdLoaded() {
                interstitialAd.show()
            }

            override fun onAdClosed() {
            }
        }
    }

    /**
     * The item is stored on the connection even when transport controls are null, in which case no
     * play command is sent.
     */
    private fun playFromItem(item: SoundItem) {
        val transportControls = connection.transportControls
        connection.currentItem = item
        transportControls?.playFromMediaId(item.id, null)
    }

    /**
     * Queues [mediaList] and asks the service to play it as a mix.
     */
    fun playMix(mediaList: ArrayList<SoundItem>?) {
        // A null list does nothing; otherwise the list becomes the connection's queue and is also
        // sent whole, as parcelables, with the mix action.
        mediaList?.let {
            val transportControls = connection.transportControls
            connection.queue = mediaList
            val bundle = Bundle()
            bundle.putParcelableArrayList(MEDIA_LIST_IDS, mediaList)
            transportControls?.sendCustomAction(LETS_MIX_ACTION, bundle)
        }
    }

    /**
     * Pauses playback when playing, resumes it when paused, otherwise
     * starts playing media id "1".
     */
    fun togglePlayback() {
        val transportControls = connection.transportControls
        // A null playback state falls to the else branch, so with no known state the call starts
        // media id "1" instead of resuming.
        when (connection.playbackState.value?.state) {
            STATE_PLAYING -> transportControls?.pause()
            STATE_PAUSED -> transportControls?.play()
            else -> transportControls?.playFromMediaId("1", null)
        }
    }

    fun purchaseProduct(productID: String, activity: Activity) {
        BillingHelper.requireInstance().launchPurchase(productID, activity)
    }

    fun resetClickCount() {
        clickCount = 0
    }

    //set timer for playback
    fun setTimer(timerDuration: Long) {
        // The duration travels as a Long under TIMER_DURATION_KEY, the same way the connection
        // observer sends AppPreferences.playerDuration.
        val transportControls = connection.transportControls
        val bundle = Bundle()
        bundle.putLong(TIMER_DURATION_KEY, timerDuration)
        transportControls?.sendCustomAction(TIMER_ACTION, bundle)
    }

    //set volume of a playing item
    fun setVolume(mediaId: String, volume: Int) {
        // Each call targets one media id, so changing the volumes of several mixed sounds takes
        // one call per sound.
        val transportControls = connection.transportControls
        val bundle = Bundle()
        bundle.putString(MEDIA_ID_KEY, mediaId)
        bundle.putInt(VOLUME_KEY, volume)
        transportControls?.sendCustomAction(VOLUME_ACTION, bundle)
    }

    override fun onCleared() {
        connection.connected.removeObserver(connectedObserver)
        BillingHelper.requireInstance().removeListener(stateListener)
        super.onCleared()
    }

    /**
     * False whenever no remote config is loaded or isAskRating is set; otherwise follows the
     * config's ratingSupportEnabled flag.
     */
    fun isRatingSupportEnabled(): Boolean {
        val remoteConfig = AppPreferences.remoteConfig
        return remoteConfig != null && !AppPreferences.isAskRating && remoteConfig.ratingSupportEnabled
    }

    /*Decrease volume support*/

    fun setDecreaseVolume(decreaseVolume: Boolean) {
        val transportControls = connection.transportControls
        val bundle = Bundle()
        bundle.putBoolean(DECREASE_VOLUME_KEY, decreaseVolume)
        transportControls?.sendCustomAction(DECREASE_VOLUME_ACTION, bundle)
    }

    /**
     * Checks the premium status, saves it and passes it, or whether a prompt
     * is due, to [isPremium] from a coroutine.
     */
    fun observePremium(isPremium: (Boolean) -> Unit) {
        BillingHelper.requireInstance().checkPremium { hasPremium ->
            AppPreferences.setUserPremium(hasPremium)
            // The callback runs on the main thread, so callers may touch views and LiveData.
            viewModelScope.launch(Dispatchers.Main) {
                // Example: a non-premium user with a prompt due gets true, and a non-premium user
                // with no prompt due gets false.
                val showUpsell: Boolean = hasPremium || AppPreferences.isPromptDue
                isPremium.invoke(showUpsell)
            }
        }
    }


    fun loadNativeAd(key: String) {
        // The ad arrives through postValue, which may be called off the main thread; a failed load
        // leaves nativeAd unchanged.
        val adLoader = AdLoader.Builder(context, key)
                .forUnifiedNativeAd { unifiedNativeAd: UnifiedNativeAd ->
                    nativeAd.postValue(unifiedNativeAd)
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                    }
                })
                .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    fun onItemClicked(clickedItem: SoundItem) {
        // The click is counted before the check, so this click takes part in the ad decision; the
        // item plays whether or not an ad is loaded, and the counter restarts only when an ad load
        // begins.
        clickCount++
        if (shouldShowAd()) {
            loadInterstitialAd()
            clickCount = 0
        }
        playFromItem(clickedItem)
    }

    /**
     * These strings name the custom actions and the Bundle extras sent by the methods above.
     */
    companion object {
        private const val TIMER_DURATION_KEY = "lullaby.extra.duration"
        private const val TIMER_ACTION = "lullaby.custom.action.timer"
        private const val MEDIA_ID_KEY = "lullaby.extra.media.id"
        private const val VOLUME_KEY = "lullaby.extra.volume"
        private const val VOLUME_ACTION = "lullaby.custom.action.volume"
        private const val DECREASE_VOLUME_KEY = "lullaby.extra.decrease.volume.state"
        private const val DECREASE_VOLUME_ACTION = "lullaby.custom.action.decrease.volume"
        private const val MEDIA_LIST_IDS = "lullaby.extra.media.id.list"
        private const val LETS_MIX_ACTION = "lullaby.action.play.mix"
    }

}
