/*
 * Shows the sleep tips as swipeable pages with tab indicators, plus back and share buttons and an
 * ad banner. onCreate inflates the binding, wires the buttons, attaches the adapter and the
 * TabLayoutMediator, then observes viewModel.tips to push the list into the adapter. Sharing reads
 * the adapter item at the pager's current page, so it relies on the tips having reached the
 * adapter first.
 */
package com.solderio.sleep.ui.sleeptip

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ShareCompat
import androidx.core.view.WindowCompat
import com.google.android.material.tabs.TabLayoutMediator
import com.nts.relaxco.R
import com.solderio.sleep.ui.activity.BaseActivity
import app.common.AppPreferences
import databinding.ActivitySleepTipBinding
import com.google.android.gms.ads.AdRequest

class SleepTipActivity : BaseActivity() {

    private lateinit var binding: ActivitySleepTipBinding

    private val viewModel: SleepTipViewModel by viewModels()
    private val sleepTipsAdapter = SleepTipsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySleepTipBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)

        // Passing false lets the layout draw behind the system bars instead of being inset by
        // them.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        binding.backButton.setOnClickListener { onBackClicked(it) }

        binding.shareButton.setOnClickListener { shareCurrentTip(it) }

        binding.viewPager.adapter = sleepTipsAdapter
        // The tab configuration lambda is empty, so tabs carry no text and only mirror the page
        // count and position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> }.attach()
        // The activity is the lifecycle owner, so the adapter is updated only while the activity
        // is at least started.
        viewModel.tips.observe(this) { sleepTipsAdapter.setItems(it) }

        showAdIfAllowed()
    }

    private fun showAdIfAllowed() {
        val appPreferences = AppPreferences
        // An ad is requested only when both flags are false; a premium user, or a due prompt, gets
        // no request and the banner stays empty.
        if (!appPreferences.isUserPremium && !appPreferences.isPromptDue) {
            binding.adView.loadAd(AdRequest.Builder().build())
        }
    }

    private fun onBackClicked(view: View?) {
        finish()
    }

    private fun shareCurrentTip(view: View?) {
        // The pager's current page is used directly as the index into the adapter's items.
        val tip = sleepTipsAdapter.items[binding.viewPager.currentItem]
        // The share text format receives the title first and then the description.
        ShareCompat.IntentBuilder(this)
            .setType("text/plain")
            .setChooserTitle(getString(R.string.menu_share))
            .setText(getString(R.string.share_sleep_tip_text, tip.title, tip.desc))
            .startChooser()
    }
}
