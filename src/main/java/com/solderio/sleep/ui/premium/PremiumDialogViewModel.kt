/*
 * Returns a new list of the four premium features on each call, each given as an icon, a title and
 * a description resource id for a premium dialog to show.
 */
package com.solderio.sleep.ui.premium

import androidx.lifecycle.ViewModel
import com.nts.relaxco.R

class PremiumDialogViewModel : ViewModel() {

    fun createItems(): ArrayList<PremiumItem> {

        val premiumItems = ArrayList<PremiumItem>()

        premiumItems.add(PremiumItem(R.drawable.ic_premium_timer, R.string.premium_timer_title, R.string.premium_timer_desc))
        premiumItems.add(PremiumItem(R.drawable.ic_premium_no_ads, R.string.premium_no_ads_title, R.string.premium_no_ads_desc))
        premiumItems.add(PremiumItem(R.drawable.ic_premium_fade_out, R.string.premium_fade_out_title, R.string.premium_fade_out_desc))
        premiumItems.add(PremiumItem(R.drawable.ic_premium_save_mix, R.string.premium_save_mix_title, R.string.premium_save_mix_desc))

        return premiumItems
    }

    /**
     * title and desc are string resource ids, not text, so they must be resolved against resources
     * before display.
     */
    data class PremiumItem(
        val iconResId: Int,
        val title: Int,
        val desc: Int
    )
}
