/*
 * Shows lullaby sound items in a two-column grid fed by its own view model, and passes taps, menu
 * actions and ad decisions to a view model shared with the host activity. onCreateView inflates
 * the binding, and onViewCreated then configures it. Three LiveData observers tied to the view
 * lifecycle do the rest: one fills the adapter, one reacts to billing state by loading a native ad
 * or removing ads, and one hands loaded ads to the list view model. The progress bar stays until
 * non-empty items or an ad arrive.
 */
package app.noise

import base.BaseFragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.common.AppPreferences
import app.common.SpacingItemDecoration
import app.core.BillingHelper
import app.sound.SoundCategory
import app.sound.SoundItem
import tracking.TrackingEvent
import com.solderio.sleep.ui.activity.HomeActivityViewModel
import com.solderio.sleep.ui.lullabies.LullabiesFragmentViewModel
import com.solderio.sleep.ui.sleeptip.SleepTipActivity
import com.nts.relaxco.R
import ui.binding.LullabyFragmentBinding

class LullabiesFragment : BaseFragment() {
    /**
     * Set in onCreateView and read only through safe calls, so code that runs without a view skips
     * its work instead of crashing.
     */
    private var binding: LullabyFragmentBinding? = null
    private val lullabiesViewModel: LullabiesFragmentViewModel by viewModels()
    private val homeViewModel: HomeActivityViewModel by activityViewModels()
    /**
     * Built once with the fragment, so the same adapter is reattached when the view is recreated;
     * each tap is tracked first and then handed to the activity-scoped view model.
     */
    private val adapter: LullabyAdapter = LullabyAdapter(object : LullabyAdapter.OnItemClickListener {
        override fun onItemClick(item: SoundItem) {
            tracker.track(TrackingEvent.ClickEvent(item.type, item.title))
            homeViewModel.onItemClicked(item)
        }
    })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LullabyFragmentBinding.inflate(inflater, container ,false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.track(TrackingEvent.ScreenFragmentView("LullabiesFragment", this))
        binding?.let{ bind ->
            bind.toolbar.toolbar.let { tb ->
                tb.setTitle(R.string.title_lullaby)
                tb.inflateMenu(R.menu.menu_share)
                tb.setOnMenuItemClickListener(){ handleMenuItem(it) }
            }
            bind.lullabiesRecycler.let{ recycler ->
                recycler.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                recycler.setHasFixedSize(true)
                recycler.addItemDecoration(SpacingItemDecoration(recycler.context))
                recycler.adapter = adapter
            }
        }
        // A null or empty list leaves both the spinner and the adapter untouched; otherwise the
        // adapter copies the list and replaces all its rows.
        lullabiesViewModel.items.observe(viewLifecycleOwner, { items ->
            if (!items.isNullOrEmpty()) {
                binding?.progressBar?.visibility = View.GONE
                adapter.setItems(items as ArrayList<SoundItem>)
            }
        })


        homeViewModel.stateLiveData.observe(viewLifecycleOwner, { result ->
            homeViewModel.observePremium { isPremium: Boolean ->
                // A tab detached meanwhile, as when the screen is recreated, has no context and loads no ad.
                if (!isPremium && isAdded) {
                    if (AppPreferences.isInstalledOlderThan(requireContext(),
                            AppPreferences.remoteConfig?.nativeAdHide ?: 3)) {
                        homeViewModel.loadNativeAd("ca-app-pub-0000000000000000/0000000000")
                    }
                }
            }
            when (result) {
                is BillingHelper.Result.Purchased -> {
                    lullabiesViewModel.removeAds()
                }
                else -> {}
            }
        })

        homeViewModel.nativeAd.observe(viewLifecycleOwner, { nativeAd ->
            binding?.progressBar?.visibility = View.GONE
            // The list view model places the ad, given 3 as its second argument.
            lullabiesViewModel.insertAd(nativeAd, 3)
        })

    }

    /**
     * Returns true for the three menu ids it handles and false for any other, so the toolbar
     * treats that click as unhandled.
     */
    private fun handleMenuItem(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.menu_air_plane -> {
                openAirplaneMode("LullabiesFragment")
                return true
            }
            R.id.menu_share -> {
                shareApp("LullabiesFragment")
                return true
            }
            R.id.menu_sleep_tip -> {
                context?.startActivity(Intent(requireContext(), SleepTipActivity::class.java))
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Stores the category under the key "category" in the fragment arguments, which survive
         * fragment recreation.
         */
        fun newInstance(category: SoundCategory): LullabiesFragment {
            return LullabiesFragment().apply {
                arguments = bundleOf("category" to category)
            }
        }
    }


}
