/*
 * Shows the sounds currently selected for a mix in one horizontal list and the user's saved mixes
 * in a second one, letting the user save the selection under a name, play a saved mix or delete
 * it. Changes to createMixViewModel.items drive the first list, its placeholder and the save
 * button's enabled state. Saved mixes arrive from mixesViewModel.getMixes(), collected in
 * lifecycleScope on view creation and again after each successful save. A name typed into
 * InputDialogFragment comes back through onInputSubmitted and is passed to
 * createMixViewModel.saveMix. The binding is created in onCreateView and read with safe calls
 * everywhere else.
 */
package app.mix

import base.BaseFragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.solderio.sleep.ui.activity.HomeActivityViewModel
import com.solderio.sleep.ui.mixes.CreateMixViewModel
import com.solderio.sleep.ui.mixes.MixesViewModel
import com.solderio.sleep.ui.sleeptip.SleepTipActivity
import com.nts.relaxco.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.common.AppPreferences
import app.common.SpacingItemDecoration
import app.common.Status
import app.noise.LullabyAdapter
import app.premium.PremiumDialogFragment
import app.sound.SoundItem
import app.mivabex.MivaBexDialogFragment
import tracking.TrackingEvent
import ui.binding.MixesFragmentBinding

/**
 * Implements InputListener so the name dialog, shown on childFragmentManager, can return the
 * entered name here.
 */
class MixesFragment : BaseFragment(), InputDialogFragment.InputListener {

    /**
     * Assigned in onCreateView; every later access uses safe calls, so a UI update with no view
     * simply does nothing.
     */
    private var binding: MixesFragmentBinding? = null
    private val createMixViewModel by viewModels<CreateMixViewModel>()
    private val mixesViewModel by viewModels<MixesViewModel>()
    /**
     * Scoped to the host activity rather than this fragment, so playback requests reach the
     * activity-level model.
     */
    private val homeActivityViewModel by activityViewModels<HomeActivityViewModel>()

    /**
     * Each click is tracked with the item's type as category and its title as action before it is
     * handed to the activity model.
     */
    private val nowPlayingAdapter = CardAdapter(object :
        LullabyAdapter.OnItemClickListener {
        override fun onItemClick(item: SoundItem) {
            tracker.track(
                TrackingEvent.ClickEvent(
                    category = item.type,
                    action = item.title
                )
            )
            homeActivityViewModel.onItemClicked(item)
        }
    })

    private val mixAdapter = MixAdapter(object : MixAdapter.OnMixClickListener {
        override fun onMixClick(mix: Mix) {
            // Only the mix's items are passed on; the mix's other fields play no part in playback.
            homeActivityViewModel.playMix(mix.items)
        }

        override fun onMixDeleteClick(mix: Mix) {
            // Deletion happens only after the user confirms; the negative button just closes the
            // dialog.
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.delete_mix_message)
                .setTitle(R.string.delete_mix_title)
                .setPositiveButton(R.string.yes) { dialog, _ ->
                    mixesViewModel.deleteMix(mix)
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.no) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    })


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            this?.toolbar?.toolbar?.apply {
                setTitle(R.string.title_mixes)
                inflateMenu(R.menu.menu_share)
                setOnMenuItemClickListener { onToolbarMenuItemClick(it) }
            }
            this?.saveButton?.setOnClickListener { onAddMixClick(it) }

            // Cards for the current selection.
            this?.mixesRecycler?.apply {
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                setHasFixedSize(true)
                addItemDecoration(SpacingItemDecoration(context))
                adapter = nowPlayingAdapter
            }
            // Cards for saved mixes; unlike the list above, it does not call setHasFixedSize.
            binding?.myMixesRecycler?.apply {
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                addItemDecoration(SpacingItemDecoration(context))
                adapter = mixAdapter
            }
        }

        createMixViewModel.items.observe(viewLifecycleOwner) { items ->
            binding?.saveButton?.isEnabled = items.size > 1
            if (items.isNotEmpty()) {
                binding?.currentEmptyLayout?.isVisible = false
                nowPlayingAdapter.submitList(items)
            } else {
                // An empty list is submitted so old cards are cleared before the placeholder is
                // shown.
                nowPlayingAdapter.submitList(emptyList())
                binding?.currentEmptyLayout?.isVisible = true
            }
        }
        createMixViewModel.saved.observe(viewLifecycleOwner) { saved ->
            if (saved) {
                Toast.makeText(
                    context,
                    getString(R.string.saved_mix_successfully),
                    Toast.LENGTH_SHORT
                ).show()

                // Collects again so the newly saved mix appears in the saved list.
                lifecycleScope.launch {
                    collectMixes()
                }
            }
        }
        // First load of saved mixes when the view is created.
        lifecycleScope.launch {
            collectMixes()
        }
    }

    /**
     * Called by InputDialogFragment with the name the user entered.
     */
    override fun onInputSubmitted(name: String) {
        createMixViewModel.saveMix(name)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MixesFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }


    /**
     * Suspends while the flow emits and maps each status to the progress bar and the saved-mixes
     * placeholder.
     */
    private suspend fun collectMixes() {
        mixesViewModel.getMixes().collect { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    binding?.progressBar?.isVisible = true
                }
                Status.SUCCESS -> {
                    binding?.progressBar?.isGone = true
                    // SUCCESS is expected to carry data; the placeholder is hidden when there is
                    // at least one mix and shown when the list is empty.
                    with(resource.data!!) {
                        mixAdapter.setItems(this)
                        binding?.mixesEmptyLayout?.isGone = isNotEmpty()
                    }
                }
                Status.ERROR -> {
                    binding?.progressBar?.isGone = true
                    // On error the placeholder is shown in place of the list.
                    binding?.mixesEmptyLayout?.isGone = false
                }
            }
        }
    }

    /**
     * Returns true for the three handled ids and false for any other, so the toolbar can pass
     * unhandled items on.
     */
    private fun onToolbarMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.menu_air_plane -> openAirplaneMode("MixesFragment")
            R.id.menu_sleep_tip -> activity?.startActivity(
                Intent(requireContext(), SleepTipActivity::class.java)
            )
            R.id.menu_share -> shareApp("MixesFragment")
            else -> return false
        }
        return true
    }

    private fun onAddMixClick(view: View) {
        homeActivityViewModel.observePremium { isPremium ->
            // Non-premium users may only save up to the remotely configured number of mixes
            if (isPremium || mixAdapter.itemCount < AppPreferences.remoteConfig?.freeMaxMixCount ?: 0) {
                InputDialogFragment().show(childFragmentManager, "MixNameDialog")
            } else {
                // Over the free limit, the support dialog appears when isRatingSupportEnabled() reports
                // true, and the premium offer appears otherwise.
                if (homeActivityViewModel.isRatingSupportEnabled())
                    MivaBexDialogFragment.createInstance().show(
                        parentFragmentManager,
                        "MivaBexDialogFragment"
                    )
                else
                    PremiumDialogFragment()
                        .show(parentFragmentManager, "NewPremiumDialogFragment")
            }
        }


    }

    companion object
}
