package media

import app.sound.MediaMetadata

/**
 * Linear scan returning the first match; null when the list is empty or nothing matches.
 */
fun List<MediaMetadata>.findByMediaId(mediaId: String): MediaMetadata? {
    forEach { metadata ->
        if (metadata.mediaId == mediaId) return metadata
    }
    return null
}

fun List<MediaMetadata>.containsMediaId(mediaId: String): Boolean {
    forEach { metadata ->
        if (metadata.mediaId == mediaId) return true
    }
    return false
}
