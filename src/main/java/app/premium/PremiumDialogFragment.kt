/*
 * Shows a full-screen premium upsell dialog with a list of perks and purchase buttons.
 * onCreateView inflates the binding, then onViewCreated starts the animation, attaches the adapter
 * filled from the fragment-scoped PremiumDialogViewModel, and hooks up the close and purchase
 * buttons. Purchases go through the activity-scoped HomeActivityViewModel. The dialog watches that
 * model's state LiveData and dismisses itself on a Purchased result. Row holders keep the fragment
 * so they can turn resource ids into strings.
 */
package app.premium

import base.BaseDialogFragment
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.BillingHelper
import com.solderio.sleep.ui.activity.HomeActivityViewModel
import com.solderio.sleep.ui.premium.PremiumDialogViewModel
import com.nts.relaxco.R
import ui.binding.NewPremiumDialogBinding
import ui.binding.RowPremiumItemBinding

class PremiumDialogFragment : BaseDialogFragment() {

    /**
     * Set in onCreateView; every later use goes through safe calls, so a missing view turns those
     * steps into no-ops.
     */
    private var binding: NewPremiumDialogBinding? = null

    /**
     * Scoped to the host activity, so the billing flow and its state are shared with the activity
     * rather than owned by this dialog.
     */
    private val homeModel by activityViewModels<HomeActivityViewModel>()

    private val premiumModel by viewModels<PremiumDialogViewModel>()

    /**
     * Anonymous subclass that only supplies holder creation; binding and item storage come from
     * BaseListAdapter.
     */
    private val adapter = object : BaseListAdapter<PremiumDialogViewModel.PremiumItem>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PremiumDialogViewModel.PremiumItem> {
            val binding = RowPremiumItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PremiumItemViewHolder(binding, this@PremiumDialogFragment)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-screen style without the dialog title bar
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NewPremiumDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.lottieAnimation?.playAnimation()

        binding?.premiumItemsRecycler?.apply {
            addItemDecoration(SpacingDecoration())
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@PremiumDialogFragment.adapter
        }

        binding?.closeButton?.setOnClickListener(::onCloseClicked)

        adapter.setItems(premiumModel.createItems())

        // Tied to the view lifecycle so the observer is removed with the view; LiveData also
        // delivers its current value here, so an earlier Purchased result closes the dialog at
        // once.
        homeModel.stateLiveData.observe(viewLifecycleOwner, ::onPurchaseState)

        binding?.bannerPremiumButton?.setOnClickListener(::onRemoveAdsClicked)

        binding?.bottomPremiumButton?.setOnClickListener(::onGoPremiumClicked)


    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * Only a Purchased result closes the dialog; any other result leaves it open.
     */
    private fun onPurchaseState(result: BillingHelper.Result) {
        if (result is BillingHelper.Result.Purchased) {
            dismiss()
        }
    }

    private fun onGoPremiumClicked(view: View) {
        // Buys the same "remove_ad" product as the banner button; activity!! throws if the
        // fragment is detached.
        homeModel.purchaseProduct("remove_ad", activity!!)
    }

    private fun onRemoveAdsClicked(view: View) {
        homeModel.purchaseProduct("remove_ad", activity!!)
    }

    private class PremiumItemViewHolder(
        private val rowBinding: RowPremiumItemBinding,
        private val fragment: PremiumDialogFragment
    ) : BaseListAdapter.BaseViewHolder<PremiumDialogViewModel.PremiumItem>(rowBinding) {

        /**
         * item.title and item.desc are string resource ids, resolved through the fragment's
         * resources.
         */
        override fun bind(item: PremiumDialogViewModel.PremiumItem) {
            rowBinding.iconImage.setImageResource(item.iconResId)
            rowBinding.titleText.text = fragment.getString(item.title)
            rowBinding.explainText.text = fragment.getString(item.desc)
        }

    }

    private class SpacingDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Only the first row gets a top offset, for example adapter position 0 gets size_4x
            // pixels, while position 1 or a detached view (NO_POSITION) keeps the zero rect.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = view.context.resources.getDimensionPixelOffset(R.dimen.size_4x)
            }
        }

    }

    companion object

}
