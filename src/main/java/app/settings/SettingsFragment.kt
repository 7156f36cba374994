/*
 * Shows the settings screen: a list whose rows come from `SettingsViewModel`, plus a toolbar menu.
 * Row taps start rating, promotion, email, store, premium, share or night-light flows. Rows reload
 * on every resume from the stored premium flag, and again after a billing Success from the
 * activity-scoped view model. The adapter lives as long as the fragment. The binding exists only
 * between `onCreateView` and `onDestroyView`, which is why view access uses safe calls.
 */
package app.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.AppPreferences
import app.core.BillingHelper
import app.premium.PremiumDialogFragment
import tracking.TrackingEvent.ClickEvent
import tracking.TrackingEvent.ScreenFragmentView
import app.util.AppUtils
import com.solderio.sleep.ui.activity.HomeActivityViewModel
import com.solderio.sleep.ui.nightlight.NightLightActivity
import com.solderio.sleep.ui.settings.SettingsViewModel
import com.solderio.sleep.ui.sleeptip.SleepTipActivity
import com.nts.relaxco.R
import ui.binding.SettingsBinding

class SettingsFragment : InjectableFragment() {
    private var binding: SettingsBinding? = null
    private val settingsViewModel: SettingsViewModel by viewModels()
    private val homeViewModel: HomeActivityViewModel by activityViewModels()

    /**
     * The adapter is built with an empty list that the items observer fills. Each branch tracks a
     * click event before acting, except SHARE, which only passes the screen name to `shareApp`.
     */
    private val adapter = SettingsAdapter(ArrayList(), object : SettingsAdapter.OnItemClickListener {
        override fun onItemClick(item: SettingsItem, position: Int) {
            when (item.rowType) {
                RowType.RATE -> {
                    tracker.track(ClickEvent("SettingsFragment", "rate"))
                    // The rating flow runs only while the asked flag is unset. The flag and the
                    // time are written inside the callback given to `openStore`, so they are saved
                    // only if `openStore` runs that callback.
                    if (!AppPreferences.instance.isAskRating) {
                        activity?.let {
                            AppUtils.openStore(it, context!!.packageName) {
                                AppPreferences.instance.setAskRating(true)
                                AppPreferences.instance.setRatingTime(System.currentTimeMillis())
                            }
                        }
                    }
                }

                RowType.APP_PROMOTION -> {
                    tracker.track(ClickEvent("SettingsFragment", "follow app.example instagram page"))
                    val instance = AppPreferences.instance
                    // Unlike the rate row, here the asked flag and the time are written right
                    // after `openInstagramPage` returns, whichever link it opened.
                    if (!instance.hasAskedIgFollow) {
                        openInstagramPage()
                        instance.markIgFollowAsked()
                        instance.setIgFollowTime(System.currentTimeMillis())
                    }
                }

                RowType.CONTACT_US -> {
                    tracker.track(ClickEvent("SettingsFragment", "contact us"))
                    sendFeedbackEmail()
                }

                RowType.ZEN -> {
                    tracker.track(ClickEvent("SettingsFragment", "download zen"))
                    activity?.let {
                        AppUtils.openStore(it, "com.nts.meditation") {
                            AppPreferences.instance.setAskDownloadZen(true)
                            AppPreferences.instance.setZenTime(System.currentTimeMillis())
                        }
                    }
                }

                RowType.BE_PREMIUM -> {
                    // The dialog is shown, and the click tracked, only when `observePremium`
                    // reports a non-premium user. For premium users the tap does nothing visible.
                    homeViewModel.observePremium { isPremium ->
                        if (!isPremium) {
                            tracker.track(ClickEvent("SettingsFragment", "be premium"))
                            PremiumDialogFragment().show(parentFragmentManager, "NewPremiumDialogFragment")
                        }
                    }
                }

                RowType.SHARE -> {
                    shareApp("SettingsFragment")
                }

                RowType.NIGHT_LIGHT -> {
                    tracker.track(ClickEvent("SettingsFragment", "open night light"))
                    activity?.startActivity(Intent(context!!, NightLightActivity::class.java))
                }
            }
        }
    })

    /**
     * Sends a mailto intent with a subject, started only when some activity resolves it. Any
     * exception is caught and dropped, so the tap then has no effect.
     */
    private fun sendFeedbackEmail() {
        try {
            val emailIntent = Intent(Intent.ACTION_SENDTO)
            emailIntent.data = Uri.parse("mailto:support@mail.example")
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject))
            if (activity != null
                    && requireActivity().packageManager != null
                    && emailIntent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(emailIntent)
            }
        } catch (e: Exception) {
        }
    }
    
    /**
     * Tries the app-style profile link first. If no activity handles it,
     * `ActivityNotFoundException` leads to the web link. No other exception is caught.
     */
    private fun openInstagramPage() {
        val appUri = Uri.parse("http://instagram.com/_u/app.example")
        val appIntent = Intent(Intent.ACTION_VIEW, appUri)
        val webUri = Uri.parse("http://instagram.com/app.example")
        val webIntent = Intent(Intent.ACTION_VIEW, webUri)
        try {
            startActivity(appIntent)
        } catch (e: ActivityNotFoundException) {
            startActivity(webIntent)
        }
    }

    /**
     * Runs only while the binding exists. Clicks return true for the three handled items and false
     * otherwise.
     */
    private fun setupToolbar() {
        binding?.toolbar?.toolbar?.let { toolbar ->
            toolbar.title = getString(R.string.title_settings, "7.4.1")
            toolbar.inflateMenu(R.menu.menu_share)
            toolbar.setOnMenuItemClickListener {
                return@setOnMenuItemClickListener when (it.itemId) {
                    R.id.menu_share -> {
                        shareApp("SettingsFragment")
                        true
                    }
                    R.id.menu_air_plane -> {
                        openAirplaneMode("SettingsFragment")
                        true
                    }
                    R.id.menu_sleep_tip -> {
                        activity?.startActivity(Intent(requireContext(), SleepTipActivity::class.java))
                        true
                    }
                    else -> false
                }
            }
        }
    }

    /**
     * Reloads rows each time the fragment resumes, using the premium flag stored in preferences.
     */
    override fun onResume() {
        super.onResume()
        settingsViewModel.loadItems(AppPreferences.instance.isUserPremium)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.track(ScreenFragmentView("SettingsFragment", this))
        binding?.settingsList?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@SettingsFragment.adapter
        }
        // The observer replaces the adapter's list contents in place and redraws every row. Tying
        // it to `viewLifecycleOwner` stops updates once the view is destroyed, while the adapter
        // itself is kept.
        settingsViewModel.items.observe(viewLifecycleOwner, Observer {
            adapter.items.clear()
            adapter.items.addAll(it)
            adapter.notifyDataSetChanged()
        })
        // Only a billing Success triggers a reload, and that reload takes its premium state from
        // `observePremium` instead of preferences.
        homeViewModel.stateLiveData.observe(viewLifecycleOwner, Observer {result ->
            if (result == BillingHelper.Result.Success) {
                homeViewModel.observePremium {
                    settingsViewModel.loadItems(it)
                }
            }
        })
        setupToolbar()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SettingsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Clearing the binding releases the view, and later binding-guarded calls become no-ops.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object
}
