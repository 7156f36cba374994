/*
 * Provides a shared placeholder playback state with STATE_NONE, position 0 and speed 0.
 */
package app.sound

import android.support.v4.media.session.PlaybackStateCompat

object PlaybackStates {
    val emptyState: PlaybackStateCompat = PlaybackStateCompat.Builder()
        .setState(PlaybackStateCompat.STATE_NONE, 0, 0f)
        .build()

    private const val emptyString = ""
}
