/*
 * Converts app sound records into media-session metadata, and turns that metadata back into a
 * looping source the player can use. The two builder extensions fill the same keys from either a
 * Lullaby or a SoundItem. createMediaSource later reads the stored media URI back, resolves it
 * through a raw-resource data source and wraps a progressive source in a looping one.
 */
package media

import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import app.sound.Lullaby
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import app.sound.SoundItem

/**
 * Stores rawName as the media URI, which createMediaSource later parses and opens as a raw
 * resource. Artist and subtitle are the same fixed string for every item. Returns the same builder
 * so that build() can be chained.
 */
fun MediaMetadataCompat.Builder.fillBuilderFromItem(item: Lullaby) : MediaMetadataCompat.Builder{
    putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, item.soundId)
    putString(MediaMetadataCompat.METADATA_KEY_TITLE, item.name)
    putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, item.rawName)
    putLong("com.example.android.uamp.media.METADATA_KEY_UAMP_FLAGS", MediaBrowserCompat.MediaItem.FLAG_PLAYABLE.toLong())

    putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "Baby Sleep")
    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, "Baby Sleep")
    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, item.name)
    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, item.iconName)
    putLong(
        MediaMetadataCompat.METADATA_KEY_DOWNLOAD_STATUS,
        MediaDescriptionCompat.STATUS_DOWNLOADED
    )
    return this
}
/**
 * Fills the same keys as fillBuilderFromItem, but the URI and icon are the toString() forms of the
 * SoundItem's mediaUrl and icon.
 */
fun MediaMetadataCompat.Builder.fillBuilderFromSong(item: SoundItem) : MediaMetadataCompat.Builder{
    putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, item.id)
    putString(MediaMetadataCompat.METADATA_KEY_TITLE, item.title)
    putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, item.mediaUrl.toString())
    putLong("com.example.android.uamp.media.METADATA_KEY_UAMP_FLAGS", MediaBrowserCompat.MediaItem.FLAG_PLAYABLE.toLong())

    putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "Baby Sleep")
    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, "Baby Sleep")
    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, item.title)
    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, item.icon.toString())
    putLong(
        MediaMetadataCompat.METADATA_KEY_DOWNLOAD_STATUS,
        MediaDescriptionCompat.STATUS_DOWNLOADED
    )
    return this
}
/**
 * Extension method for building a [MediaSource] from a [MediaMetadataCompat] object.
 *
 */
fun MediaMetadataCompat.createMediaSource(context:Context): MediaSource {
    // A missing URI key becomes Uri.EMPTY instead of a null URI in the spec.
    val dataSpec = DataSpec(getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI).parseUriOrEmpty())
    val dataSource = RawResourceDataSource(context)

    try {
        // This open happens before dataSource.uri is read for the media item below. If the open
        // fails, the exception is only printed and execution continues.
        dataSource.open(dataSpec)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // The factory returns this one already-created data source on every call instead of building a
    // new one.
    val factory = ProgressiveMediaSource.Factory {
        dataSource
    }
    // The description used as tag carries the full metadata bundle in its extras.
    val mediaDescription = this.description
    mediaDescription.extras?.putAll(this.bundle)
    // The raw resource is played in an endless loop.
    val mediaSource = LoopingMediaSource(
        factory.createMediaSource(MediaItem.Builder().setUri(dataSource.uri!!).setTag(mediaDescription).build())
    )
    // The open above only resolved the URI; it is closed so that the player's own open starts afresh.
    dataSource.close()
    return mediaSource
}
