package com.solderio.sleep.ui.nightlight

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solderio.sleep.ui.nightlight.NightLightViewModel.Color
import ui.binding.RowNightlightColorBinding
import app.premium.BaseListAdapter
import app.premium.BaseListAdapter.BaseViewHolder

/**
 * Clicks are handed to the caller-supplied listener; the adapter itself never changes isSelected.
 */
class ColorAdapter(val colorClickListener: (Color) -> Unit) : BaseListAdapter<Color>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Color> =
        ColorViewHolder(RowNightlightColorBinding.inflate(LayoutInflater.from(parent.context), parent, false), this)

    class ColorViewHolder(private val binding: RowNightlightColorBinding, private val adapter: ColorAdapter) : BaseViewHolder<Color>(binding) {
        override fun bind(item: Color) {
            binding.colorImage.apply {
                setImageResource(item.colorResId)
                // The item is looked up by current position when clicked, not captured from bind,
                // so a rebound or moved row reports the color it now shows; a click before the next
                // layout has no position and is ignored.
                setOnClickListener { if (absoluteAdapterPosition != RecyclerView.NO_POSITION) adapter.colorClickListener(adapter.items[absoluteAdapterPosition]) }
            }
            // Selection is drawn on the container rather than the image, which keeps the image's
            // click listener separate from the selected state.
            binding.colorContainer.isSelected = item.isSelected
        }
    }
}
