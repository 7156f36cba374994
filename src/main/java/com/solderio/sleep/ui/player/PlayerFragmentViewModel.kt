/*
 * Mirrors the music service connection's playback state, queue names, timer text and volume-fade
 * flag into LiveData a player screen can bind to. Observers are attached with observeForever in
 * init and detached only in onCleared, so updates keep flowing until the view model is cleared.
 * Every update goes through postValue, so sources may emit on any thread and the values are
 * applied later on the main thread.
 */
package com.solderio.sleep.ui.player

import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.nts.relaxco.R
import app.sound.SessionItem
import app.sound.MusicServiceConnection
import app.sound.PlaybackStates

class PlayerFragmentViewModel(private val musicServiceConnection: MusicServiceConnection) : ViewModel() {

    val playIcon = MutableLiveData<Int>().apply { postValue(R.drawable.exo_icon_play1) }

    val isPlaying = MutableLiveData<Boolean>().apply { postValue(false) }

    val title = MutableLiveData<String>().apply { postValue("") }

    val time = MutableLiveData<String>().apply { postValue("00:00:00") }

    val decreaseVolume = MutableLiveData<Boolean>().apply { postValue(false) }

    private val playbackStateObserver: Observer<PlaybackStateCompat> = Observer {

        // A null state is swapped for PlaybackStates.emptyState so the checks below always have an
        // object to read.
        val playbackState = it ?: PlaybackStates.emptyState

        isPlaying.postValue(playbackState.state == PlaybackStateCompat.STATE_PLAYING)

        // The pause icon shows only for STATE_PLAYING; paused, buffering or any other state shows
        // the play icon.
        playIcon.postValue(if (playbackState.state == PlaybackStateCompat.STATE_PLAYING) R.drawable.exo_icon_pause1 else R.drawable.exo_icon_play1)
    }

    /**
     * Joins the queued item names with ", ": names A and B give "A, B", and an empty queue posts
     * an empty title.
     */
    private val queueObserver: Observer<List<SessionItem>> = Observer {
        var text = ""
        it.forEach { item ->
            if (text.isNotEmpty()) text += ", "
            text += item.name
        }
        title.postValue(text)
    }

    private val timerObserver: Observer<String> = Observer { time.postValue(it) }
    private val decreaseVolumeObserver: Observer<Boolean> = Observer { decreaseVolume.postValue(it) }
    private val networkFailureObserver: Observer<Boolean> = Observer { }

    init {
        musicServiceConnection.playbackState.observeForever(playbackStateObserver)
        musicServiceConnection.playingSongs.observeForever(queueObserver)
        musicServiceConnection.timerDuration.observeForever(timerObserver)
        musicServiceConnection.decreaseVolume.observeForever(decreaseVolumeObserver)
        musicServiceConnection.networkFailure.observeForever(networkFailureObserver)
    }

    /**
     * Each removal matches an observeForever in init; without them the connection's LiveData would
     * keep these observers, and this view model, alive after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()

        musicServiceConnection.playbackState.removeObserver(playbackStateObserver)
        musicServiceConnection.playingSongs.removeObserver(queueObserver)
        musicServiceConnection.timerDuration.removeObserver(timerObserver)
        musicServiceConnection.decreaseVolume.removeObserver(decreaseVolumeObserver)
        musicServiceConnection.networkFailure.removeObserver(networkFailureObserver)
    }
}
