package app.hilt.fragments

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import app.sound.SoundItem
import com.nts.relaxco.R
import ui.binding.RowAddNoiseBinding

/**
 * Adapter showing the list of sound tracks with their volume controls.
 */
class TrackListAdapter(private val listener: ItemClickListener) :
    RecyclerView.Adapter<TrackListAdapter.BaseRowHolder>() {
    private val items: ArrayList<SoundItem> = ArrayList()

    override fun onBindViewHolder(holder: BaseRowHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): BaseRowHolder {
        val binding = RowAddNoiseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RowViewHolder(binding, listener)
    }

    /**
     * Set the list to be displayed.
     *
     * @param items List of items to be displayed
     */
    fun setItems(items: ArrayList<SoundItem>) {
        // Clearing and copying keeps this adapter's list separate from the caller's, so later
        // edits to the passed list do not show until setItems is called again.
        this.items.clear()
        this.items.addAll(items)
        // Every row is rebound, since no per-item change is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The base class for displaying a row of noise
     */
    abstract class BaseRowHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: SoundItem)
    }

    /**
     * Displays a row of noise with its icon, name and volume seek bar
     *
     * @param binding The ViewBinding of the row
     * @param listener The click listener for the items
     */
    inner class RowViewHolder(
        private val binding: RowAddNoiseBinding,
        private val listener: ItemClickListener
    ) : BaseRowHolder(binding.root) {
        override fun bind(item: SoundItem) {
            binding.lullabyIcon.setImageURI(item.icon)
            binding.lullabyName.text = item.title
            binding.root.setOnClickListener { listener.onItemClicked(item) }
            if (item.isPlaying) {
                binding.lullabyName.setBackgroundColor(
                    binding.lullabyName.context.resources.getColor(
                        R.color.playingBackground
                    )
                )
                binding.lullabyName.setTextColor(Color.WHITE)
                binding.lullabyName.typeface = Typeface.DEFAULT_BOLD
            } else {
                binding.lullabyName.setBackgroundColor(
                    binding.lullabyName.context.resources.getColor(
                        R.color.rowTitleBackground
                    )
                )
                binding.lullabyName.setTextColor(Color.WHITE)
                binding.lullabyName.typeface = Typeface.DEFAULT
            }
            // Seekbar
            binding.volumeSeekBar.progress = item.volume.toInt()
            // The seek bar shows only while the track plays, but its progress is set first so it
            // is already correct when it reappears.
            if (!item.isPlaying) {
                binding.volumeSeekBar.visibility = View.INVISIBLE
            } else {
                binding.volumeSeekBar.visibility = View.VISIBLE
            }
            // A new listener replaces the one from the previous bind, so a reused holder never
            // reports changes for its old item.
            binding.volumeSeekBar.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar, progress: Int, fromUser: Boolean
                ) {
                    // Setting progress during bind also fires this callback with fromUser false,
                    // so the guard keeps rebinding from writing volumes back or notifying the
                    // listener.
                    if (fromUser) {
                        // Save to the track item volume increase or reduce from position
                        if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                            // Get the track item from position and set to item current progress
                            val item = items[absoluteAdapterPosition]
                            item.volume = seekBar.progress.toLong()
                            listener.onVolumeChanged(item.id, progress)
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }
            })
        }
    }

    /**
     * The interface for handling the item click events
     */
    interface ItemClickListener {
        fun onItemClicked(item: SoundItem)
        fun onVolumeChanged(id: String, progress: Int)
    }
}
