/*
 * Turns the stored mixes into Mix objects, each with its sound items and a cover image, and
 * deletes mixes by id. getMixes returns a cold flow: nothing is read until a collector starts it,
 * and each snapshot from the repository then yields a fresh list. The mapping runs on the default
 * dispatcher, while deleteMix runs in a scope bound to the main dispatcher and cancelled in
 * onCleared. The "@empty@" subscription is opened in init and closed in onCleared.
 */
package com.solderio.sleep.ui.mixes

import android.content.Context
import android.net.Uri
import android.support.v4.media.MediaBrowserCompat
import androidx.lifecycle.ViewModel
import com.solderio.sleep.ui.mixes.repository.MixesResponse
import app.common.Resource
import app.common.ResourceHelper
import app.sound.SoundItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.mixes.repository.MixesRepository
import app.mix.Mix
import app.sound.MusicServiceConnection
import app.sound.SoundCategory
import app.util.nullToEmpty

class MixesViewModel(
    val context: Context,
    private val musicServiceConnection: MusicServiceConnection,
    private val mixesRepository: MixesRepository
) : ViewModel() {

    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    private val subscriptionCallback = object : MediaBrowserCompat.SubscriptionCallback() {
        override fun onChildrenLoaded(
            parentId: String,
            children: List<MediaBrowserCompat.MediaItem>
        ) {
            getMixes()
        }
    }

    init {
        musicServiceConnection.subscribe("@empty@", subscriptionCallback)
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
        musicServiceConnection.unsubscribe("@empty@", subscriptionCallback)
    }

    fun deleteMix(mix: Mix) {
        scope.launch {
            // Deletes by mixId, which getMixes fills from the document id. The launch is dropped
            // if the scope has already been cancelled.
            mixesRepository.deleteMix(mix.mixId)
        }
    }

    /**
     * Emits loading first, then a success list for each snapshot; any exception but cancellation
     * ends the flow with one error carrying the exception's message.
     */
    fun getMixes(): Flow<Resource<List<Mix>>> = flow {
        emit(Resource.loading(null))
        try {
            val finalList = mutableListOf<Mix>()
            // Every snapshot rebuilds the list and emits a copy, which the rebuild does not touch
            mixesRepository.getMixes().collect { snapshot ->
                finalList.clear()

                // A null snapshot or a null documents list leaves finalList empty, so an empty
                // success list is emitted.
                snapshot?.documents?.forEach { document ->
                    val entity = document.toObject(MixesResponse::class.java)
                    val items = arrayListOf<SoundItem>()
                    entity?.items?.forEach { media ->
                        val item = SoundItem(
                            media?.mediaId.nullToEmpty(),
                            media?.mediaName.nullToEmpty(),
                            description = "",
                            icon = Uri.parse(ResourceHelper.getImageUri(context, media?.iconName)),
                            isOnline = false,
                            isPlaying = false,
                            mediaUrl = Uri.parse(
                                ResourceHelper.getRawUri(context, media?.fileName.nullToEmpty())
                            ),
                            type = media?.category.nullToEmpty(),
                            duration = 100L,
                            rawName = media?.fileName.nullToEmpty(),
                            iconName = media?.iconName.nullToEmpty()
                        )
                        items.add(item)
                    }
                    // The cover is the first lullaby or white noise sound, else the first sound
                    val mixCoverIcon = items.firstOrNull {
                        SoundCategory.fromType(it.type!!) == SoundCategory.CATEGORY_LULLABY || SoundCategory.fromType(
                            it.type!!
                        ) == SoundCategory.CATEGORY_WHITE_NOISE
                    }?.iconName ?: items.firstOrNull()?.iconName.nullToEmpty()
                    // document.id becomes the mix id, which deleteMix later passes back to the
                    // repository.
                    finalList.add(
                        Mix(
                            entity?.mixName.nullToEmpty(),
                            Uri.parse(ResourceHelper.getImageUri(context, mixCoverIcon)),
                            items,
                            document.id
                        )
                    )
                }
                emit(Resource.success(finalList.toList()))
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the collector stops the flow instead of being turned
            // into an error emission.
            throw e
        } catch (e: Exception) {
            // After the error the flow completes, so a retry needs a new collection of getMixes.
            emit(Resource.error(null, e.message.nullToEmpty()))
        }
    }.flowOn(Dispatchers.Default)

}
