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
import app.sound.MediaMetadata
import app.sound.MusicServiceConnection
import app.sound.SoundCategory
import app.util.findMetadata
import app.util.isQueued

class LetsMixFragmentViewModel(
    private val context: Context,
    private val musicServiceConnection: MusicServiceConnection,
    private val repository: SoundRepository
) : ViewModel() {

    // LiveData to store audio items
    private val mutableItems = MutableLiveData<List<SoundItem>>()

    // The external LiveData interface to the items list.
    val items: LiveData<List<SoundItem>> = mutableItems

    private val sessionObserver = Observer<List<MediaMetadata>> { sessionItems ->
        mutableItems.value = buildItems(sessionItems)
    }

    /**
     * Any change to the subscribed children reloads the whole nature list from the repository.
     */
    private val childrenCallback = object : MediaBrowserCompat.SubscriptionCallback() {
        override fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem>) {
            loadNatureItems()
        }
    }

    init {
        // The subscription is never removed in onCleared, so the callback can outlive this
        // ViewModel.
        musicServiceConnection.subscribe("@empty@", childrenCallback)
        musicServiceConnection.items.observeForever(sessionObserver)
    }

    override fun onCleared() {
        super.onCleared()
        musicServiceConnection.items.removeObserver(sessionObserver)
    }

    /**
     * The merge starts from the current items, so an empty list comes back until loadNatureItems
     * has run.
     */
    private fun buildItems(sessionList: List<MediaMetadata>): List<SoundItem> {
        //Read Local List
        return items.value?.map { localItem ->
            val session = findMetadata(sessionList, localItem.id)
            localItem.copy(
                isSelected = sessionList.isQueued(localItem.id),
                volume = ((session?.volume ?: 1.0f) * 100).toLong()
            )
        } ?: listOf()
    }

    fun loadNatureItems() {
        val natureItems = repository.loadSounds(SoundCategory.CATEGORY_NATURE).map { item ->
            SoundItem(
                id = item.soundId,
                title = item.name,
                iconUri = Uri.parse(ResourceHelper.getImageUri(context, item.iconName)),
                isSelected = musicServiceConnection.items.value?.isQueued(item.soundId) ?: false,
                rawUri = Uri.parse(ResourceHelper.getRawUri(context, item.rawName)),
                category = item.category,
                rawName = item.rawName,
                iconName = item.iconName,
                volume = item.volume
            )
        }
        // Setting this replaces any merged state; later session updates reapply selection and
        // volume.
        mutableItems.value = natureItems
    }
}
