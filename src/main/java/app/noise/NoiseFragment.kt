/*
 * Shows sound items in a two-column grid and mixes native ads into the list. Items come from a
 * fragment-scoped view model, while clicks, premium state and loaded ads go through a view model
 * shared with the host activity. Each billing-state emission decides whether to request an ad, and
 * each ad that arrives is inserted into the item list. A confirmed purchase asks the list to drop
 * its ads.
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
import app.sound.SoundItem
import app.sound.SoundCategory
import tracking.TrackingEvent
import com.solderio.sleep.ui.activity.HomeActivityViewModel
import com.solderio.sleep.ui.lullabies.LullabiesFragmentViewModel
import com.solderio.sleep.ui.sleeptip.SleepTipActivity
import com.nts.relaxco.R
import ui.binding.LullabyFragmentBinding

class NoiseFragment : BaseFragment() {
    /**
     * Set in onCreateView and read only through safe calls, so calls made before inflation do
     * nothing.
     */
    private var binding: LullabyFragmentBinding? = null

    /**
     * Activity-scoped, so item clicks, premium state and native ads are shared with the host
     * activity.
     */
    private val homeViewModel: HomeActivityViewModel by activityViewModels()

    private val lullabiesViewModel: LullabiesFragmentViewModel by viewModels()

    /**
     * Built with the fragment rather than the view, so it keeps its items when the view is
     * recreated. Each click is tracked before it is passed on.
     */
    private val adapter = LullabyAdapter(object : LullabyAdapter.OnItemClickListener {
        override fun onItemClick(item: SoundItem) {
            tracker.track(TrackingEvent.ClickEvent(item.id, item.title))
            homeViewModel.onItemClicked(item)
        }
    })

    companion object Factory {
        // The category is put in the arguments bundle under the key "category".
        fun newInstance(category: SoundCategory): NoiseFragment {
            return NoiseFragment().apply {
                arguments = bundleOf("category" to category)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LullabyFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tracker.track(TrackingEvent.ScreenFragmentView("NoiseFragment", this))
        binding?.toolbar?.toolbar?.apply {
            setTitle(R.string.title_noise)
            inflateMenu(R.menu.menu_share)
            setOnMenuItemClickListener(::onMenuItemClick)
        }

        binding?.lullabiesRecycler?.run {
            layoutManager = StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            )
            setHasFixedSize(true)
            addItemDecoration(SpacingItemDecoration(context))
            adapter = this@NoiseFragment.adapter
        }

        // Null or empty lists are ignored, so the progress bar stays up and the current items
        // remain.
        lullabiesViewModel.items.observe(viewLifecycleOwner) { list ->
            if (!list.isNullOrEmpty()) {
                binding?.progressBar?.visibility = View.GONE

                adapter.setItems(list as ArrayList<SoundItem>)
            }
        }



        // remove ads
        homeViewModel.stateLiveData.observe(viewLifecycleOwner) { result ->
            homeViewModel.observePremium { isPremium ->

                // A tab detached meanwhile, as when the screen is recreated, has no context and loads no ad.
                if (!isPremium && isAdded && AppPreferences.isInstalledOlderThan(
                        requireContext(),
                        AppPreferences.remoteConfig?.nativeAdHide ?: 3
                    )
                ) {
                    homeViewModel.loadNativeAd("ca-app-pub-0000000000000000/0000000000")
                }
            }

            // Only a confirmed purchase changes the list. Every other billing result leaves the
            // ads in place.
            when (result) {
                is BillingHelper.Result.Purchased -> {
                    lullabiesViewModel.removeAds()
                }

                else -> {}
            }
        }

        // Each ad that arrives hides the progress bar, even if no items have been loaded yet, and
        // is handed to the list view model for insertion.
        homeViewModel.nativeAd.observe(viewLifecycleOwner) {
            binding?.progressBar?.visibility = View.GONE

            lullabiesViewModel.insertAd(it, 2)
        }
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        // Returning false for unknown items leaves them to the toolbar's default handling.
        return when (item.itemId) {
            R.id.menu_share -> {
                shareApp("NoiseFragment")
                true
            }

            R.id.menu_air_plane -> {
                openAirplaneMode("NoiseFragment")
                true
            }

            R.id.menu_sleep_tip -> {
                context?.startActivity(Intent(requireContext(), SleepTipActivity::class.java))
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * Does nothing while no view exists.
     */
    override fun scrollToTop() {
        binding?.lullabiesRecycler?.scrollToPosition(0)
    }
}
