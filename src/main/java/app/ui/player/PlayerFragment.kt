/*
 * Shows the player as a collapsed mini bar and an expanded layout, mirroring the fragment-scoped
 * player view model's live data onto both and sending playback and volume actions to the
 * activity-scoped view model. The binding is inflated in onCreateView and wired in onViewCreated,
 * and every later access uses safe calls on it. Each billing state emission starts an ad load and
 * may hide the banner for premium or purchased users. onSlideChanged cross-fades the two layouts
 * from a bottom sheet offset, and ad load results are reported to HomeActivity through
 * updatePlayerPeek.
 */
package app.ui.player

import base.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import addnoise.AddNoiseDialogFragment
import tracking.TrackingEvent
import app.common.AppPreferences
import app.core.BillingHelper
import app.premium.PremiumDialogFragment
import app.mivabex.MivaBexDialogFragment
import com.solderio.sleep.ui.activity.HomeActivity
import com.solderio.sleep.ui.activity.HomeActivityViewModel
import com.solderio.sleep.ui.player.PlayerFragmentViewModel
import com.solderio.sleep.ui.view.MiniPlayerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.bottomsheet.BottomSheetBehavior
import decreasevolume.DecreaseVolumeExplainDialogFragment
import timer.TimerDialogFragment
import ui.binding.PlayerFragmentBinding

class PlayerFragment : BaseFragment() {

    /**
     * Null until onCreateView runs; every use goes through safe calls, so a missing view skips the
     * update instead of throwing.
     */
    private var binding: PlayerFragmentBinding? = null
    /**
     * Scoped to the activity, so this fragment and the activity share one instance and its
     * playback state.
     */
    private val homeViewModel by activityViewModels<HomeActivityViewModel>()
    /**
     * Scoped to this fragment; it supplies the icon, playing flag, title, time and decrease-volume
     * values rendered below.
     */
    private val playerViewModel by viewModels<PlayerFragmentViewModel>()

    private fun showDecreaseVolumeDialog() {
        DecreaseVolumeExplainDialogFragment().show(childFragmentManager, "DecreaseVolumeExplainDialogFragment")
    }

    private fun showTimerDialog() {
        TimerDialogFragment().show(childFragmentManager, "TimerDialogFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ad load is started on every emission, before the banner is hidden. Success hides it
        // only if observePremium reports premium, Purchased hides it directly, and any other state
        // leaves visibility unchanged; nothing here makes the banner visible again.
        homeViewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            loadAd()
            if (state is BillingHelper.Result.Success) {
                homeViewModel.observePremium { premium ->
                    if (premium) {
                        binding?.adView?.visibility = View.GONE
                    }
                }
            } else if (state is BillingHelper.Result.Purchased) {
                binding?.adView?.visibility = View.GONE
            }
        }
        binding?.miniPlayer?.setListener(object : MiniPlayerView.Listener {
            override fun onContentClicked(collapse: Boolean) {
                (activity as HomeActivity).setSheetCollapsed(collapse)
            }

            override fun onPlayPauseClicked() {
                homeViewModel.togglePlayback()
            }

            // Goes through the same gating as the expanded toggle, so the mini bar cannot enable
            // the feature without passing the showcase and premium checks.
            override fun onDecreaseVolumeChanged(isEnabled: Boolean) {
                handleDecreaseVolume(isEnabled)
            }

            override fun onTimerClicked() {
                tracker.track(TrackingEvent.ClickEvent("MiniPlayerView", "set timer"))
                showTimerDialog()
            }
        })

        // The same drawable resource id is applied to both buttons, keeping the mini and expanded
        // controls in step.
        playerViewModel.playIcon.observe(viewLifecycleOwner) { iconId ->
            binding?.playPauseButton?.setBackgroundResource(iconId)
            binding?.miniPlayer?.setPlayPauseBackground(iconId)
        }
        playerViewModel.isPlaying.observe(viewLifecycleOwner) {
            if (it) {
                // Checking isAnimating first means a repeated true emission does not call
                // playAnimation on an animation that is already running.
                if (binding?.lottieView?.isAnimating == false) {
                    binding?.lottieView?.playAnimation()
                }
            } else {
                binding?.lottieView?.pauseAnimation()
            }
        }
        playerViewModel.title.observe(viewLifecycleOwner) {
            binding?.miniPlayer?.setName(it)
            binding?.titleText?.text = it
            // Selecting the text view lets a marquee ellipsize, if the layout sets one, scroll the
            // title.
            binding?.titleText?.isSelected = true
        }
        playerViewModel.time.observe(viewLifecycleOwner) {
            binding?.miniPlayer?.setDuration(it)
            binding?.timerControls?.durationText?.text = it
        }
        // The toggle is set from the view model here rather than by the click, so
        // onDecreaseVolumeClick reads the state from before the click.
        playerViewModel.decreaseVolume.observe(viewLifecycleOwner) {
            binding?.decreaseVolumeToggle?.isChecked = it
            binding?.miniPlayer?.setDecreaseVolumeState(it)
        }
        binding?.playPauseButton?.setOnClickListener(this::onPlayPauseClick)
        binding?.collapseIcon?.setOnClickListener(this::onCollapseClick)
        binding?.decreaseVolumeFrame?.setOnClickListener(this::onDecreaseVolumeClick)
        binding?.addNoiseIcon?.setOnClickListener(this::onAddNoiseClick)
        binding?.timerControls?.setTimerButton?.setOnClickListener(this::onSetTimerClick)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSetTimerClick(view: View) {
        tracker.track(TrackingEvent.ClickEvent("PlayerFragment", "set timer"))
        showTimerDialog()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onPlayPauseClick(view: View) {
        homeViewModel.togglePlayback()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCollapseClick(view: View) {
        tracker.track(TrackingEvent.ClickEvent("PlayerFragment", "player collapse"))
        (activity as? HomeActivity)?.setSheetCollapsed(true)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onDecreaseVolumeClick(view: View) {
        tracker.track(TrackingEvent.ClickEvent("PlayerFragment", "decrease volume"))
        // Requests the opposite of the current toggle: unchecked gives true, checked gives false.
        // With no binding, null == false is false, so it requests turning the feature off.
        handleDecreaseVolume(binding?.decreaseVolumeToggle?.isChecked == false)
    }

    /**
     * Turning off is always applied at once. Turning on with the showcase or trial flag set only
     * shows the explanation dialog and leaves the setting alone. Otherwise the setting is applied
     * only for premium users, and everyone else gets a dialog instead.
     */
    private fun handleDecreaseVolume(isEnabled: Boolean) {
        if (isEnabled) {
            if (AppPreferences.isVolumeShowCase || AppPreferences.isVolumeTrialAvailable) {
                showDecreaseVolumeDialog()
            } else {
                homeViewModel.observePremium { premium ->
                    if (premium) {
                        homeViewModel.setDecreaseVolume(isEnabled)
                    } else {
                        // A user who is not premium by observation but has rating support enabled
                        // sees the support dialog rather than the purchase dialog.
                        if (homeViewModel.isRatingSupportEnabled()) {
                            MivaBexDialogFragment.createInstance()
                                .show(childFragmentManager, "MivaBexDialogFragment")
                        } else {
                            PremiumDialogFragment().show(childFragmentManager, "NewPremiumDialogFragment")
                        }
                    }
                }
            }
        } else {
            homeViewModel.setDecreaseVolume(isEnabled)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onAddNoiseClick(view: View) {
        tracker.track(TrackingEvent.ClickEvent("PlayerFragment", "add noise"))
        AddNoiseDialogFragment().show(childFragmentManager, "AddNoiseDialogFragment")
    }

    /**
     * Alphas move in opposite directions: an offset of 0.25 gives the mini bar 0.75 and the
     * expanded views 0.25. Visibility changes only in the two settled states, so the mini bar
     * keeps its last visibility while the sheet is dragging or settling, shown when collapsed and
     * hidden when expanded.
     */
    fun onSlideChanged(slideOffset: Float, newState: Int) {
        binding?.miniPlayer?.alpha = 1 - slideOffset
        binding?.maxiLayout?.alpha = slideOffset
        binding?.collapseIcon?.alpha = slideOffset
        binding?.titleText?.alpha = slideOffset
        if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
            binding?.miniPlayer?.isVisible = (newState == BottomSheetBehavior.STATE_COLLAPSED)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated root is not attached to the container; it is returned so the fragment
        // manager adds it.
        binding = PlayerFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Called on every billing state emission, so the banner can be requested more than once.
     */
    private fun loadAd() {
        homeViewModel.observePremium { premium ->
            // Ads are shown only to non-premium users once the install is old enough (3 days by default)
            // A player detached meanwhile, as when the screen is recreated, has no context and loads none.
            if (!premium && isAdded && AppPreferences.isInstalledOlderThan(
                    requireContext(),
                    AppPreferences.remoteConfig?.bannerAdHide ?: 3
                )
            ) {
                val adRequest = AdRequest.Builder().build()
                // The listener is set before loadAd so the result of this request reaches it. A
                // loaded ad calls updatePlayerPeek(true), and a failed one calls
                // updatePlayerPeek(false).
                binding?.adView?.adListener = object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        (activity as? HomeActivity)?.updatePlayerPeek(false)
                    }

                    override fun onAdLoaded() {
                        (activity as? HomeActivity)?.updatePlayerPeek(true)
                    }
                }
                binding?.adView?.loadAd(adRequest)
            }
        }
    }
}
