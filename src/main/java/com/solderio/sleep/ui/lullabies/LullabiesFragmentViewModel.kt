/*
 * Keeps the list of sounds for one category, marks which of them are playing, and lets one ad item
 * be put into or taken out of that list. When the music service reports children under "@empty@",
 * loadLullabies rebuilds the list from the repository. After that, each change to playingSongs
 * copies the current items with fresh isPlaying flags. Both hooks are set up in init and removed
 * in onCleared, because observeForever and the subscription are not tied to any lifecycle owner.
 */
package com.solderio.sleep.ui.lullabies

import android.content.Context
import android.net.Uri
import android.support.v4.media.MediaBrowserCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.android.gms.ads.formats.UnifiedNativeAd
import app.common.ResourceHelper
import app.core.SoundRepository
import app.sound.SoundItem
import media.containsMediaId
import app.sound.SessionItem
import app.sound.MusicServiceConnection
import app.sound.SoundCategory

class LullabiesFragmentViewModel constructor(
    private val context: Context,
    private val savedStateHandle: SavedStateHandle,
    private val musicServiceConnection: MusicServiceConnection,
    private val repository: SoundRepository
) : ViewModel() {

    private val mutableItems = MutableLiveData<List<SoundItem>>()
    val items: LiveData<List<SoundItem>>
        get() = mutableItems

    // Refreshes the playing state of the shown items, keeping any attached ad
    private val sessionObserver = Observer<List<SessionItem>> { sessionItems ->
        val current = items.value?.map {
            // An item whose id is not in sessionItems is marked not playing. When items has no
            // value yet, the observer posts an empty list.
            it.copy(isPlaying = sessionItems.containsMediaId(it.id)).apply { ad = it.ad }
        }.orEmpty()
        mutableItems.postValue(current)
    }

    private val subscriptionCallback = object : MediaBrowserCompat.SubscriptionCallback() {
        override fun onChildrenLoaded(
            parentId: String,
            children: List<MediaBrowserCompat.MediaItem>
        ) {
            loadLullabies()
        }
    }

    init {
        musicServiceConnection.subscribe("@empty@", subscriptionCallback)
        musicServiceConnection.playingSongs.observeForever(sessionObserver)
    }

    override fun onCleared() {
        super.onCleared()
        musicServiceConnection.playingSongs.removeObserver(sessionObserver)
        musicServiceConnection.unsubscribe("@empty@", subscriptionCallback)
    }

    fun loadLullabies() {
        val category =
            savedStateHandle.get<SoundCategory>("category") ?: SoundCategory.CATEGORY_LULLABY
        val sounds = repository.loadSounds(category).map {
            SoundItem(
                it.soundId,
                it.name,
                icon = Uri.parse(ResourceHelper.getImageUri(context, it.iconName)),
                isPlaying = musicServiceConnection.playingSongs.value?.containsMediaId(it.soundId) ?: false,
                mediaUrl = Uri.parse(ResourceHelper.getRawUri(context, it.rawName)),
                type = category.type,
                duration = 100L,
                rawName = it.rawName,
                iconName = it.iconName
            )
        }
        mutableItems.postValue(sounds)
    }

    fun insertAd(ad: UnifiedNativeAd, position: Int) {
        val list = this.mutableItems.value as? ArrayList<SoundItem>
        val includesAd = list?.find { it.ad != null }
        // At most one ad is kept: if any item already carries an ad, the call does nothing and
        // posts nothing.
        if (includesAd == null) {
            val item = SoundItem().apply {
                this.ad = ad
            }
            // The ad is inserted only when the list is longer than position. For example, with 5
            // items, position 5 skips the insert, though the list is still posted.
            if (list?.size ?: 0 > position) {
                list?.add(position, item)
            }
            mutableItems.postValue(list)
        }
    }

    fun removeAds() {
        val list = this.mutableItems.value as? ArrayList<SoundItem>
        val iterate = list?.iterator()
        while (iterate?.hasNext() == true) {
            val item = iterate.next()
            if (item.ad != null) {
                // Removes items in place through the iterator, so the same list object that items
                // holds is changed before it is posted again.
                iterate.remove()
            }
        }
        mutableItems.postValue(list)
    }

}
