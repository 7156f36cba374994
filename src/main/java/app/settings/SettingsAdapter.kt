/*
 * Binds a settings-row list to a RecyclerView and forwards row taps to a listener supplied by the
 * owner. The owner changes `items` in place and then notifies the adapter. `getItemCount` and
 * binding both read that same list, so the list and the notification must change together.
 * Messages for the rate and promotion rows are filled with a duration from remote config before
 * being parsed as HTML.
 */
package app.settings

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.AppPreferences
import ui.binding.RowSettingsItemBinding

/**
 * `items` is shared with the owner and is neither copied nor watched here. After any change to it,
 * the owner must call one of the adapter's notify methods.
 */
class SettingsAdapter(val items: ArrayList<SettingsItem>, val itemClickListener: OnItemClickListener) : RecyclerView.Adapter<SettingsAdapter.ItemViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(item: SettingsItem, position: Int)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = RowSettingsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The view type comes from the row's type code. `onCreateViewHolder` ignores `viewType`, so
     * every row is inflated from the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].rowType.type
    }

    inner class ItemViewHolder(private val binding: RowSettingsItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SettingsItem) {
            val context = binding.root.context
            binding.iconImage.setImageDrawable(context.resources.getDrawable(item.iconResId))
            binding.titleText.text = context.getString(item.titleResId)
            // Only RATE and APP_PROMOTION messages take a format argument. When `remoteConfig` is
            // null, the duration falls back to 3L, so the message is formatted with 3. Every other
            // row uses its message resource without arguments.
            binding.messageText.text =
                Html.fromHtml(
                    when (item.rowType) {
                        RowType.RATE -> context.getString(item.messageResId,
                                AppPreferences.instance.remoteConfig?.ratePremiumDuration ?: 3L)
                        RowType.APP_PROMOTION -> context.getString(item.messageResId,
                                AppPreferences.instance.remoteConfig?.appPromotionDuration ?: 3L)
                        else -> context.getString(item.messageResId)
                    }
                )

            binding.root.setOnClickListener {
                // Position is read at click time, not captured at bind, so it follows later list
                // changes without a rebind; a click before the next layout has no position and is
                // ignored.
                val pos = adapterPosition
                if (pos != RecyclerView.NO_POSITION) itemClickListener.onItemClick(items[pos], pos)
            }
        }
    }

}
