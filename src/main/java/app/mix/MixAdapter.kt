/*
 * Lists mixes in a RecyclerView from its own list, which setItems replaces. Each row shows the
 * album image and name. Row taps and delete taps are routed to the OnMixClickListener with the mix
 * at the holder's position.
 */
package app.mix

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding.RowMixBinding

class MixAdapter(
    val itemClickListener: OnMixClickListener
) : RecyclerView.Adapter<MixAdapter.ViewHolder>() {
    /**
     * The adapter owns this list; setItems copies entries in, so later changes to the caller's
     * list do not show until setItems runs again.
     */
    private val items: ArrayList<Mix> = ArrayList()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowMixBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(mixes: List<Mix>) {
        items.clear()
        items.addAll(mixes)
        // Redraws every row with no diff, so the whole list rebinds on each call.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    inner class ViewHolder(private val binding: RowMixBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: Mix) {
            binding.lullabyImage.setImageURI(itemData.mixAlbumUrl)
            binding.nameText.text = itemData.mixName
            // Looks up the mix by the holder's position at click time rather than the bound item,
            // so clicks follow the current list; a click before the next layout has no position and
            // is ignored.
            binding.root.setOnClickListener { if (adapterPosition != RecyclerView.NO_POSITION) itemClickListener.onMixClick(items[adapterPosition]) }
            // The adapter never removes the mix itself; the listener must supply a new list
            // through setItems.
            binding.deleteButton.setOnClickListener { if (adapterPosition != RecyclerView.NO_POSITION) itemClickListener.onMixDeleteClick(items[adapterPosition]) }
        }
    }

    interface OnMixClickListener {
        fun onMixClick(mix: Mix)
        fun onMixDeleteClick(mix: Mix)
    }
}
