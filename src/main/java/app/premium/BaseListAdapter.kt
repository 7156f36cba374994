/*
 * Provides a RecyclerView adapter base where subclasses only create holders, while the base stores
 * items and binds each one by position.
 */
package app.premium

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Base adapter that binds a list of items to generic view holders
 */
abstract class BaseListAdapter<M> : RecyclerView.Adapter<BaseListAdapter.BaseViewHolder<M>>() {

    val items = ArrayList<M>()

    /**
     * Copies into the adapter's own list rather than keeping the caller's, then redraws every row.
     */
    fun setItems(newItems: ArrayList<M>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder<M>, position: Int) {
        holder.bind(items[position])
    }

    abstract class BaseViewHolder<T>(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        abstract fun bind(item: T)

    }

}
