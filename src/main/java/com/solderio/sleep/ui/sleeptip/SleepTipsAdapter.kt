/*
 * Supplies the pages for the tips pager. onCreateViewHolder inflates one item layout per holder
 * and wraps it in ViewHolder, whose bind writes a tip's title and description into the two text
 * views.
 */
package com.solderio.sleep.ui.sleeptip

import app.premium.BaseListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.ItemSleepTipBinding

/**
 * [BaseListAdapter] for the [SleepTipActivity]
 */
class SleepTipsAdapter : BaseListAdapter<SleepTip>() {
    public override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseListAdapter.BaseViewHolder<SleepTip> {
        // The layout is inflated with attachToParent false because the parent adds the view
        // itself.
        return ViewHolder(
            ItemSleepTipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * [BaseListAdapter.BaseViewHolder] for Sleep Tip items
     */
    class ViewHolder(private val binding: ItemSleepTipBinding) :
        BaseListAdapter.BaseViewHolder<SleepTip>(binding) {
        /**
         * Both text fields are overwritten on every bind, so a reused holder keeps nothing from
         * its previous tip.
         */
        public override fun bind(item: SleepTip) {
            binding.titleText.setText(item.title)
            binding.descText.setText(item.desc)
        }
    }
}
