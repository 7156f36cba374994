/*
 * Mirrors whatever the music service is playing as a list of sound items, and saves that list as a
 * named mix. sessionObserver replaces the whole list on every playingSongs change, so saveMix
 * reads the session as it stands at the moment of the call. A second observer starts an anonymous
 * sign-in once the connection reports connected. Both observers and the coroutine job are released
 * in onCleared.
 */
package com.solderio.sleep.ui.mixes

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.solderio.sleep.ui.mixes.repository.MixMedia
import com.google.firebase.auth.FirebaseAuth
import app.common.ResourceHelper
import app.sound.SoundItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.mixes.repository.MixesRepository
import app.sound.SessionItem
import app.sound.MusicServiceConnection

class CreateMixViewModel constructor(
    private val context: Context,
    private val musicServiceConnection: MusicServiceConnection,
    private val mixesRepository: MixesRepository
) : ViewModel() {

    private val mutableItems = MutableLiveData<List<SoundItem>>()
    val items: LiveData<List<SoundItem>>
        get() = mutableItems

    private val job = SupervisorJob()
    /**
     * Coroutines run on the main dispatcher. The SupervisorJob keeps one failed save from
     * cancelling later ones, and cancelling it in onCleared drops any save still in flight.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    private val mutableSaved = MutableLiveData<Boolean>()
    val saved = mutableSaved

    private val sessionObserver = Observer<List<SessionItem>> {
        // Each session item becomes a SoundItem marked as playing. An empty session posts an empty
        // list, which saveMix then refuses to save.
        val newData = mutableListOf<SoundItem>()
        it.forEach { item ->
            val newItem = SoundItem(
                item.mediaId,
                item.name,
                description = "",
                icon = Uri.parse(ResourceHelper.getImageUri(context, item.iconName)),
                isOnline = false,
                isPlaying = true,
                mediaUrl = Uri.parse(item.mediaUrl),
                type = item.category,
                duration = 100L,
                rawName = item.fileName,
                iconName = item.iconName
            )

            newData.add(newItem)
        }
        mutableItems.postValue(newData)
    }

    // Signs in anonymously when no user is signed in yet
    private val authObserver = Observer<Boolean> {
        if (it) {
            // Does nothing when connected is false, or when a user is already signed in.
            FirebaseAuth.getInstance().currentUser ?: FirebaseAuth.getInstance()
                .signInAnonymously()
        }
    }

    init {
        musicServiceConnection.playingSongs.observeForever(sessionObserver)
        musicServiceConnection.connected.observeForever(authObserver)
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
        musicServiceConnection.playingSongs.removeObserver(sessionObserver)
        musicServiceConnection.connected.removeObserver(authObserver)
    }

    /**
     * Suspends, so the caller supplies the coroutine; the repository's count is passed through
     * unchanged.
     */
    suspend fun countMixes(): Int = mixesRepository.getMixesCount()

    // A mix is saved only when it holds more than one sound
    fun saveMix(mixName: String) {
        val list =
            mutableItems.value
                ?.takeIf { it.size > 1 }
                ?.mapTo(ArrayList()) {
                    MixMedia(
                        it.id,
                        it.title,
                        it.type,
                        it.volume,
                        it.rawName,
                        it.iconName
                    )
                } ?: return

        scope.launch {
            // saved receives whatever Boolean the repository returns for this save.
            mutableSaved.postValue(mixesRepository.saveMix(mixName, list))
        }
    }

}
