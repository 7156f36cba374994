/*
 * Keeps the nature-sound list for the mix screen and marks which sounds are playing. Any children
 * loaded for the "@empty@" subscription trigger a full reload from the repository, with play flags
 * read from the connection's current sessions. Each later change to playingSongs re-flags the
 * existing list and copies each session's volume, so that step only updates what was last loaded.
 */
package com.solderio.sleep.ui.letsmix

import android.content.Context
import android.net.Uri
import android.support.v4.media.MediaBrowserCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.common.ResourceHelper
import app.core.SoundRepository
import app.sound.SoundItem
import app.sound.SessionItem
import app.sound.MusicServiceConnection
import app.sound.SoundCategory
import media.containsMediaId
import media.findByMediaId

class LetsMixFragmentViewModel(
    private val context: Context,
    private val musicServiceConnection: MusicServiceConnection,
    private val repository: SoundRepository
) : ViewModel() {

    // LiveData to store audio items
    private val mutableItems = MutableLiveData<List<SoundItem>>()

    // The external LiveData interface to the items list.
    val items: LiveData<List<SoundItem>> = mutableItems

    /**
     * Runs on every playingSongs change; when nothing has been loaded yet, the result is an empty
     * list.
     */
    private val sessionObserver = Observer<List<SessionItem>> { sessionItems ->
        mutableItems.value = buildItems(sessionItems)
    }

    private val childrenCallback = object : MediaBrowserCompat.SubscriptionCallback() {
        // The reload reads the repository rather than the delivered children, so this callback
        // only marks when a reload is due.
        override fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem>) {
            loadNatureItems()
        }
    }

    init {
        // Both are removed in onCleared, so the callbacks do not outlive this ViewModel.
        musicServiceConnection.subscribe("@empty@", childrenCallback)
        musicServiceConnection.playingSongs.observeForever(sessionObserver)
    }

    override fun onCleared() {
        super.onCleared()
        musicServiceConnection.unsubscribe("@empty@", childrenCallback)
        musicServiceConnection.playingSongs.removeObserver(sessionObserver)
    }

    private fun buildItems(sessionList: List<SessionItem>): List<SoundItem> {
        //Read Local List
        return items.value?.map { localItem ->
            val session = sessionList.findByMediaId(localItem.id)
            // A playing item takes its session volume, truncated, so 37.9f becomes 37; an item
            // without a session gets 100.
            localItem.copy(
                isPlaying = sessionList.containsMediaId(localItem.id),
                volume = (session?.volume ?: 100f).toLong()
            )
        } ?: listOf()
    }

    fun loadNatureItems() {
        // Volumes here come from the repository, not from sessions, until the next playingSongs
        // change applies session volumes; a null session list marks every item as not playing.
        val natureItems = repository.loadSounds(SoundCategory.CATEGORY_NATURE).map { item ->
            SoundItem(
                id = item.soundId,
                title = item.name,
                icon = Uri.parse(ResourceHelper.getImageUri(context, item.iconName)),
                isPlaying = musicServiceConnection.playingSongs.value?.containsMediaId(item.soundId) ?: false,
                mediaUrl = Uri.parse(ResourceHelper.getRawUri(context, item.rawName)),
                type = item.category,
                rawName = item.rawName,
                iconName = item.iconName,
                volume = item.volume
            )
        }
        mutableItems.value = natureItems
    }
}
