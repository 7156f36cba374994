/*
 * Scans a list of session items in order, matching on mediaId. The first match decides the result,
 * so any later duplicates are never reached.
 */
package media

import app.sound.SessionItem

/**
 * Returns null when the list is empty or no item matches.
 */
fun List<SessionItem>.findByMediaId(mediaId: String): SessionItem? {
    forEach { item ->
        if (item.mediaId == mediaId) return item
    }
    return null
}

fun List<SessionItem>.containsMediaId(mediaId: String): Boolean {
    forEach { item ->
        if (item.mediaId == mediaId) return true
    }
    return false
}
