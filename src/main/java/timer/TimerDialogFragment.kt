/*
 * Lets the user pick a sleep-timer length from radio buttons whose tags hold minutes, then saves
 * it and hands it to the activity-wide view model. Saving first fetches the premium state through
 * homeViewModel and passes it to timerViewModel.checkTimerLimit. Observers on timerViewModel then
 * react: the premium prompt opens a premium dialog, the rating prompt opens a child dialog, and
 * timerFinished saves the minutes, sets the timer and dismisses. A Purchased result on
 * homeViewModel.stateLiveData also saves the current choice and closes the dialog.
 */
package timer

import base.BaseDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.common.AppPreferences
import app.core.BillingHelper
import analytics.FirebaseProvider
import app.premium.PremiumDialogFragment
import app.mivabex.MivaBexDialogFragment
import tracking.TrackingEvent
import com.solderio.sleep.ui.activity.HomeActivityViewModel
import com.solderio.sleep.ui.timer.TimerDialogViewModel
import javax.inject.Inject
import ui.binding.TimerDialogBinding

class TimerDialogFragment : BaseDialogFragment() {
    @Inject
    lateinit var firebaseProvider: FirebaseProvider

    private val timerViewModel: TimerDialogViewModel by viewModels()
    /**
     * Scoped to the activity, so the timer set here is seen by the host screen and the other
     * fragments that share it.
     */
    private val homeViewModel: HomeActivityViewModel by activityViewModels()
    private var binding: TimerDialogBinding? = null

    override fun onStart() {
        super.onStart()
        // Widens the dialog window to the screen width once it is showing, while its height
        // follows the content.
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Restores the radio selection to the stored player duration unless the running timer is to be
     * kept.
     */
    fun resetSelection(holdPlayTimer: Boolean) {
        if (!holdPlayTimer) {
            selectRadioButton(AppPreferences.playerDuration)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseProvider.track(TrackingEvent.ScreenFragmentView("TimerDialogFragment", this))
        homeViewModel.stateLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is BillingHelper.Result.Purchased -> {
                    val minutes = getSelectedMinutes()
                    timerViewModel.saveTimer(minutes)
            homeViewModel.setTimer(minutes)
                    dismiss()
                }
                else -> {}
            }
        }
        // Pre-selects the button matching the saved timer; if no tag matches, no button is
        // checked.
        selectRadioButton(timerViewModel.savedTimer)

        timerViewModel.premiumPrompt.observe(viewLifecycleOwner) {
            if (it) {
                PremiumDialogFragment().show(
                    parentFragmentManager, "NewPremiumDialogFragment"
                )
            }
        }
        timerViewModel.ratingPrompt.observe(viewLifecycleOwner) {
            if (it) {
                MivaBexDialogFragment.createInstance()
                    .show(childFragmentManager, "MivaBexDialogFragment")
            }
        }
        timerViewModel.timerFinished.observe(viewLifecycleOwner) {
            val minutes = getSelectedMinutes()
            timerViewModel.saveTimer(minutes)
            homeViewModel.setTimer(minutes)
            dismiss()
        }
        binding?.cancelText?.setOnClickListener {
            dismiss()
        }
        binding?.saveText?.setOnClickListener {
            val timerValue = getSelectedMinutes()
            firebaseProvider.track(TrackingEvent.ClickEvent("MiniPlayerView","timer value: $timerValue"))
            // The premium state handed to this callback decides, inside checkTimerLimit, whether
            // the chosen length is allowed.
            homeViewModel.observePremium {
                timerViewModel.checkTimerLimit(timerValue, it)
            }
        }
        binding?.timerRadioGroup?.setOnCheckedChangeListener { group, checkedId ->
            group.check(checkedId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TimerDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Checks only the child whose tag equals minutes and unchecks all others; for minutes 30, only
     * the button tagged "30" stays checked. Every child must have a numeric tag, or toLong throws.
     */
    private fun selectRadioButton(minutes: Long) {
        binding?.timerRadioGroup?.run {
            for (index in 0 until childCount) {
                val radioButton = binding?.timerRadioGroup?.getChildAt(index) as? RadioButton
                radioButton?.isChecked = radioButton?.tag.toString().toLong() == minutes
            }
        }
    }

    // Minutes are stored in the checked radio button's tag; falls back to 120
    private fun getSelectedMinutes(): Long {
        // If no button is checked, checkedRadioButtonId is -1, findViewById returns null and the
        // result is 120. The !! throws if the binding is still null.
        return view?.findViewById<RadioButton>(binding?.timerRadioGroup?.checkedRadioButtonId!!)?.tag?.toString()
            ?.toLong()
            ?: 120L
    }

    companion object
}
