/*
 * Pairs a sound's category, names and URLs with the ExoPlayer instance that plays it.
 */
package app.sound

import com.google.android.exoplayer2.SimpleExoPlayer

data class PlayerItem(
    val category: SoundCategory,
    val name: String,
    val iconUrl: String,
    val mediaUrl: String,
    val fileName: String,
    val iconName: String,
    val exoPlayer: SimpleExoPlayer,
)
