/*
 * Builds the container for the mix-building screen: on first creation it puts a LetsMixFragment
 * into a child frame and sets up the toolbar from the fragment arguments. In update mode the
 * toolbar gets a close icon that dismisses the parent dialog, and in any other mode it gets a save
 * menu. Saving first asks the activity view model about premium status. Non-premium users then
 * have their stored mix count compared with a remote limit on a main-thread scope, which leads to
 * either a limit dialog or a name dialog. The entered name comes back through onInputSubmitted,
 * and the view model's saved flag triggers a toast.
 */
package app.hilt.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.common.AppPreferences
import app.mix.InputDialogFragment
import app.premium.PremiumDialogFragment
import app.mivabex.MivaBexDialogFragment
import tracking.TrackingEvent
import com.solderio.sleep.ui.activity.HomeActivityViewModel
import com.solderio.sleep.ui.mixes.CreateMixViewModel
import com.solderio.sleep.ui.sleeptip.SleepTipActivity
import com.nts.relaxco.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ui.binding.LetsMixContainerBinding

@AndroidEntryPoint
class LetsMixContainerFragment : HiltBaseFragment(), InputDialogFragment.InputListener {

    private val createMixViewModel: CreateMixViewModel by viewModels()
    private val homeViewModel: HomeActivityViewModel by activityViewModels()
    /**
     * Belongs to the fragment instance, not its view, and is cancelled only in onDestroy, so a
     * launched count check can still be running after the view is gone.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Set in onCreateView and read with safe calls, so toolbar code does nothing rather than crash
     * when there is no binding.
     */
    private var binding: LetsMixContainerBinding? = null

    private fun getTitleArg(): String {
        // No arguments, or no title in them, gives an empty toolbar title.
        return arguments?.getString(EXTRA_TITLE) ?: ""
    }

    private fun getTypeArg(): Int {
        // Only null arguments fall back to TYPE_MIX; a bundle without EXTRA_TYPE makes getInt
        // return 0, which is not TYPE_UPDATE_MIX and so gets the save menu.
        return arguments?.getInt(EXTRA_TYPE) ?: TYPE_MIX
    }

    private fun updateToolbar() {
        binding?.toolbar?.toolbar?.apply {
            this.title = getTitleArg()
            // Every type other than TYPE_UPDATE_MIX, such as TYPE_MIX or 0, takes the save-menu
            // branch.
            if (getTypeArg() == TYPE_UPDATE_MIX) {
                setNavigationIcon(R.drawable.ic_close)
                setNavigationOnClickListener {
                    onNavigationClick(it)
                }
            } else {
                inflateMenu(R.menu.menu_save)
                setOnMenuItemClickListener {
                    return@setOnMenuItemClickListener onMenuItemClick(it)
                }
            }
        }
    }

    /**
     * The cast expects the parent, if there is one, to be a DialogFragment; with no parent the
     * safe call skips the dismiss.
     */
    private fun onNavigationClick(view: View) {
        (parentFragment as DialogFragment?)?.dismiss()
    }

    /**
     * Returns true for the three handled ids and false for any other, so the toolbar reports that
     * item as unhandled.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_sleep_tip -> {
                this.getActivity()?.startActivity(Intent(requireContext(), SleepTipActivity::class.java))
            }

            R.id.menu_save -> {
                homeViewModel.observePremium { isPremium ->
                    if (!isPremium) {
                        scope.launch {
                            val mixCount = createMixViewModel.countMixes()
                            val remoteConfig = AppPreferences.remoteConfig
                            // Without a remote config the limit is 0, so mixCount >= 0 always
                            // holds and every non-premium save gets a limit dialog. With a limit
                            // of 5, a count of 3 opens the name dialog and a count of 5 opens the
                            // limit dialog.
                            val maxMix = remoteConfig?.freeMaxMixCount ?: 0
                            // Past the free mix limit: offer support or premium instead of naming a new mix
                            if (mixCount >= maxMix) {
                                // Skipped when isStateSaved() is true, so no dialog is shown from this
                                // launch.
                                if (!isStateSaved()) {
                                    // The rating-support flag decides which of the two limit
                                    // dialogs appears.
                                    if (homeViewModel.isRatingSupportEnabled()) {
                                        val supportDialog = MivaBexDialogFragment.createInstance()
                                        supportDialog.show(
                                            getChildFragmentManager(),
                                            "MivaBexDialogFragment"
                                        )
                                    } else {
                                        PremiumDialogFragment().show(getChildFragmentManager(), "NewPremiumDialogFragment")
                                    }
                                }
                            } else {
                                // Under the limit, non-premium users name the mix just as premium
                                // users do.
                                if (!isStateSaved()) {
                                    InputDialogFragment().show(getChildFragmentManager(), "MixNameDialog")
                                }
                            }
                        }
                    } else {
                        // Premium users skip the count query and go straight to naming the mix.
                        if (!isStateSaved()) {
                            InputDialogFragment().show(getChildFragmentManager(), "MixNameDialog")
                        }
                    }
                }
            }

            R.id.menu_air_plane -> {
                openAirplaneMode("LetsMixContainerFragment")
            }

            else -> {
                return false
            }
        }
        // Handled ids all reach this line, whatever dialog was or was not shown.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tracker.track(
            TrackingEvent.ScreenFragmentView(
                "LetsMixContainerFragment", this
            )
        )

        // Only on first creation; after recreation the child fragment manager restores the
        // existing LetsMixFragment, and adding it again would stack a second copy in the frame.
        if (savedInstanceState == null) {
            getChildFragmentManager()
                .beginTransaction()
                .add(R.id.frameLayoutLetsMix, LetsMixFragment())
                .commit()
        }

        // Bound to viewLifecycleOwner so the observer goes away with the view; a false value shows
        // nothing.
        createMixViewModel.saved.observe(viewLifecycleOwner) {
            if (it) {
                Toast.makeText(getContext(), this.getString(R.string.saved_mix_successfully), Toast.LENGTH_SHORT)
                    .show()
            }
        }

        // Runs after onCreateView has set binding, so the toolbar is there to configure.
        updateToolbar()
    }

    override fun onInputSubmitted(name: String) {
        // Receives the name typed into InputDialogFragment, and the saved observer above reports
        // the result.
        createMixViewModel.saveMix(name)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = LetsMixContainerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        // Cancels any pending count check before the fragment goes, so no dialog is launched on a
        // destroyed fragment.
        scope.cancel()
        super.onDestroy()
    }

    companion object {

        private const val EXTRA_TITLE = "extra.title"
        private const val EXTRA_TYPE = "extra.type"
        /**
         * Public, while TYPE_UPDATE_MIX is private, so outside callers can name only this constant
         * even though newInstance accepts any Int.
         */
        const val TYPE_MIX = 1
        private const val TYPE_UPDATE_MIX = 2

        /**
         * Title and type go into the arguments bundle, which Android restores when it recreates
         * the fragment; getTitleArg and getTypeArg read them back.
         */
        fun newInstance(title: String, type: Int): LetsMixContainerFragment {
            val bundle = Bundle().apply {
                putString(EXTRA_TITLE, title)
                putInt(EXTRA_TYPE, type)
            }
            val fragment = LetsMixContainerFragment()
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
