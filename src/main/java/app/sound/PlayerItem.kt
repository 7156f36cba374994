package app.sound

import p3.d3_2

/**
 * Pairs a sound's descriptive fields with the player that plays it. VolumeActionProvider finds
 * these by media id.
 */
data class PlayerItem(
    val category: SoundCategory,
    val name: String,
    val iconUrl: String,
    val mediaUrl: String,
    val fileName: String,
    val iconName: String,
    val exoPlayer: d3_2,
)
