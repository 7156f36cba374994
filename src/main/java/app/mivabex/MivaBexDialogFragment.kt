/*
 * Shows a full-screen support dialog with rating, premium, limited-play and close buttons.
 * onViewCreated logs the screen, fills texts and visibility from remote config, and wires every
 * button to onClick. onClick dispatches by view id and either returns early, keeping the dialog
 * open, or falls through to dismiss. A Purchased billing result from the shared activity view
 * model also dismisses it.
 */
package app.mivabex

import base.BaseDialogFragment
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import analytics.FirebaseProvider
import app.common.AppPreferences
import app.core.AppConfig
import app.core.BillingHelper
import app.premium.PremiumDialogFragment
import app.util.AppUtils
import com.solderio.sleep.ui.activity.HomeActivityViewModel
import com.nts.relaxco.R
import javax.inject.Inject
import timer.TimerDialogFragment
import tracking.TrackingEvent
import ui.binding.MivaBexDialogBinding

class MivaBexDialogFragment : BaseDialogFragment(), View.OnClickListener {

    @Inject
    lateinit var firebaseProvider: FirebaseProvider

    private val viewModel: HomeActivityViewModel by activityViewModels()
    private var binding: MivaBexDialogBinding? = null
    /**
     * Snapshot of the remote config taken in onCreate; it may be null and is read by the rating
     * setup and the play-limited click.
     */
    private var promoConfig: AppConfig? = null

    companion object {
        fun createInstance() : MivaBexDialogFragment {
            return MivaBexDialogFragment().apply {
                arguments = bundleOf()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, for the theme to apply.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar)
        promoConfig = AppPreferences.remoteConfig
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding stays nullable, and every later access uses safe calls, so view code is
        // skipped when it is null.
        binding = MivaBexDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseProvider.track(TrackingEvent.ScreenFragmentView("MivaBexDialogFragment", this))
        binding?.toolbar?.run {
            // The outer toolbar is a nested binding; its own toolbar property is the view
            // configured here.
            toolbar?.run {
                title = context.getString(R.string.support_us)
                navigationIcon = context.resources.getDrawable(R.drawable.ic_arrow_back)
                setNavigationOnClickListener { onNavigationClick(it) }
            }
        }
        binding?.explainText?.run {
            // Remote text wins; the string resource is used when the config or its field is null.
            text = AppPreferences.remoteConfig?.mivaBexExplain ?: getString(R.string.support_us_explain)
        }
        // Observing with viewLifecycleOwner ties the observer to the view, so it stops when the
        // view is destroyed.
        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            if (it is BillingHelper.Result.Purchased) {
                dismiss()
            }
        }
        // Limited play is only offered when this dialog is a child of the timer dialog.
        binding?.playLimitedButton?.visibility = if (parentFragment is TimerDialogFragment) VISIBLE else GONE
        binding?.ratingButton?.run {
            promoConfig?.run {
                // If promoConfig is null, this block is skipped, and both buttons keep their
                // layout visibility and text.
                visibility = if (rateButtonVisible && !AppPreferences.isAskRating) VISIBLE else GONE
                if (!TextUtils.isEmpty(ratingButtonText)) {
                    text = ratingButtonText
                }
                // This override sits inside the ratingButton block, so it only runs when that
                // button and the config both exist.
                if (!TextUtils.isEmpty(maxFreeTimerText)) {
                    binding?.playLimitedButton?.text = maxFreeTimerText
                }
            }
        }
        binding?.ratingButton?.setOnClickListener(this)
        binding?.rewardAdButton?.setOnClickListener(this)
        binding?.playLimitedButton?.setOnClickListener(this)
        binding?.premiumButton?.setOnClickListener(this)
        binding?.closeButton?.setOnClickListener(this)
    }

    private fun onNavigationClick(view: View) {
        dismiss()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnPremium -> {
                firebaseProvider.track(TrackingEvent.ClickEvent("MivaBexDialogFragment", "be premium"))
                PremiumDialogFragment().show(parentFragmentManager, "NewPremiumDialogFragment")
                // The premium dialog opens on top; this one stays.
                return
            }
            R.id.btnRating -> {
                firebaseProvider.track(TrackingEvent.ClickEvent("MivaBexDialogFragment", "rate"))
                context?.run {
                    activity?.run {
                        AppUtils.openStore(this, packageName, MarkShownCallback())
                    }
                }
            }
            R.id.btnPlayLimited -> {
                firebaseProvider.track(TrackingEvent.ClickEvent("MivaBexDialogFragment", "play limited"))
                // The config must be non-null here, or this throws. The duration is stored before
                // the parent is checked.
                AppPreferences.setPlayerDuration(promoConfig!!.maxFreeTimerValue)
                val fragment = parentFragment
                if (fragment != null) {
                    if (fragment is TimerDialogFragment) {
                        fragment.resetSelection(false)
                    }
                } else {
                    // With no parent fragment, the dialog stays open even though the duration was
                    // already saved.
                    return
                }
            }

            // Close needs no work of its own; it just reaches the dismiss below. Any other id
            // returns without dismissing.
            R.id.btnClose ->{}
            else -> return
        }
        dismiss()
    }

    /**
     * Marks rating as asked and stamps the time whatever the success flag, so a failed store
     * launch also counts.
     */
    private inner class MarkShownCallback : (Boolean) -> Unit {
        override fun invoke(success: Boolean) {
            AppPreferences.setAskRating(true)
            AppPreferences.setRatingTime(System.currentTimeMillis())
        }
    }
}
