package app.sound

import android.support.v4.media.MediaMetadataCompat

/**
 * Provides [MediaMetadataCompat] for a media id
 */
interface MetadataSource {
    /**
     * Returns null when the id is unknown. Callers then skip playback for it.
     */
    fun getMetadata(id: String): MediaMetadataCompat?
}
