/*
 * Shows a list of sound items as now-playing cards. ListAdapter diffs each submitted list with the
 * SoundItem diff callback. onCreateViewHolder inflates one row layout, and onBindViewHolder hands
 * the item to that holder's bind. Bind sets the icon, padding, title, text style and a click that
 * passes the item to the listener.
 */
package app.mix

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.noise.LullabyAdapter
import app.sound.SoundCategory
import app.sound.SoundItem
import com.nts.relaxco.R
import ui.binding.RowMixItemNowPlayingBinding

class CardAdapter(
    val clickListener: LullabyAdapter.OnItemClickListener
) : ListAdapter<SoundItem, LullabyAdapter.BaseViewHolder>(SoundItem.diffCallback()) {
    override fun onBindViewHolder(
        holder: LullabyAdapter.BaseViewHolder,
        position: Int
    ) {
        // getItem reads from the list last given to submitList, so the shown cards follow that
        // list.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LullabyAdapter.BaseViewHolder {
        val binding = RowMixItemNowPlayingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return CardViewHolder(binding)
    }

    private inner class CardViewHolder(private val binding: RowMixItemNowPlayingBinding) :
        LullabyAdapter.BaseViewHolder(binding.root) {
        override fun bind(itemData: SoundItem) {
            binding.lullabyImage.setImageURI(itemData.icon)
            // Nature items get size_6x pixels of inner padding and all others get 0; padding is
            // set on every bind because holders are reused between rows.
            val padding = when (SoundCategory.fromType(itemData.type)) {
                SoundCategory.CATEGORY_NATURE -> binding.root.resources.getDimensionPixelSize(R.dimen.size_6x)
                else -> 0
            }
            binding.lullabyImage.setPadding(padding, padding, padding, padding)
            binding.nameText.text = itemData.title
            // The lambda captures the item bound here, so a click reports the item last bound to
            // this holder.
            binding.root.setOnClickListener { clickListener.onItemClick(itemData) }

            // Both branches set background and typeface so a reused card never keeps the playing
            // style of an earlier row.
            binding.nameText.setTextColor(Color.WHITE)
            if (itemData.isPlaying) {
                binding.nameText.setBackgroundColor(binding.nameText.context.resources.getColor(R.color.playingBackground))
                binding.nameText.setTypeface(Typeface.DEFAULT_BOLD)
            } else {
                binding.nameText.setBackgroundColor(binding.nameText.context.resources.getColor(R.color.rowTitleBackground))
                binding.nameText.setTypeface(Typeface.DEFAULT)
            }
        }
    }
}
