package media

import app.sound.SessionItem

/**
 * Linear scan returning the first match; null when the list is empty or nothing matches.
 */
fun List<SessionItem>.findByMediaId(mediaId: String): SessionItem? {
    forEach { metadata ->
        if (metadata.mediaId == mediaId) return metadata
    }
    return null
}

fun List<SessionItem>.containsMediaId(mediaId: String): Boolean {
    forEach { metadata ->
        if (metadata.mediaId == mediaId) return true
    }
    return false
}
