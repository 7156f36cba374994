/*
 * Holds a saved mix with name, album image, optional sound list and id; its diff callback compares
 * mixes only by mixId.
 */
package app.mix

import android.net.Uri
import androidx.recyclerview.widget.DiffUtil
import app.sound.SoundItem

data class Mix(
    val mixName: String,
    val mixAlbumUrl: Uri,
    val items: ArrayList<SoundItem>?,
    val mixId: String,
) {
    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Mix>() {
            override fun areItemsTheSame(oldItem: Mix, newItem: Mix) = oldItem.mixId == newItem.mixId

            // Two mixes with the same id count as equal here even if name or items differ.
            override fun areContentsTheSame(oldItem: Mix, newItem: Mix) = oldItem.mixId == newItem.mixId
        }
    }
}
