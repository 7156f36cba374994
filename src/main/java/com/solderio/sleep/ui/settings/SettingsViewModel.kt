/*
 * Builds the settings rows from premium status and stored preference flags, then publishes them
 * through items. Row order is fixed by the sequence of adds; hidden rows are simply skipped, so
 * later rows move up.
 */
package com.solderio.sleep.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nts.relaxco.R
import app.common.AppPreferences
import app.settings.RowType
import app.settings.SettingsItem

class SettingsViewModel : ViewModel() {

    private val mutableItems = MutableLiveData<ArrayList<SettingsItem>>()
    val items: LiveData<ArrayList<SettingsItem>> = mutableItems

    fun loadItems(isPremium: Boolean) {

        val items = arrayListOf<SettingsItem>()

        // The upsell row is added only for non-premium users and is then always first.
        if (!isPremium) items.add(SettingsItem(RowType.BE_PREMIUM, R.string.become_premium, R.string.settings_premium_message, R.drawable.ic_settings_premium))

        val appPref = AppPreferences

        // The zen and rate rows vanish once their preference flag is set, and their message text
        // depends on premium status.
        run { if (!appPref.hasAskedDownloadZen) items.add(SettingsItem(RowType.ZEN, R.string.settings_download, if (!isPremium) R.string.settings_premium_download_zen else R.string.settings_download_zen, R.drawable.zen_launcher)) }

        run { if (!appPref.isAskRating) items.add(SettingsItem(RowType.RATE, R.string.settings_rate_title, if (!isPremium) R.string.settings_rate_message else R.string.settings_premium_rate_message, R.drawable.ic_settings_rate)) }

        items.add(SettingsItem(RowType.SHARE, R.string.settings_share_title, R.string.settings_share_message, R.drawable.ic_settings_share))

        run {
            // A null remoteConfig hides this row, as does a set follow flag.
            if (!appPref.hasAskedIgFollow && appPref.remoteConfig?.appPromotionVisible == true) items.add(SettingsItem(RowType.APP_PROMOTION, R.string.settings_instagram_title, if (!isPremium) R.string.settings_instagram_message else R.string.settings_premium_instagram_message, R.drawable.ic_instagram))
        }

        run { items.add(SettingsItem(RowType.NIGHT_LIGHT, R.string.night_light, R.string.settings_night_light, R.drawable.ic_night_light)) }

        items.add(SettingsItem(RowType.CONTACT_US, R.string.settings_contact_us_title, R.string.settings_contact_us_message, R.drawable.ic_settings_contact_us))

        // postValue lets loadItems run off the main thread; observers receive the list later.
        mutableItems.postValue(items)
    }
}
