/*
 * Runs the main screen: a bottom navigation bar that switches five root fragments through
 * MainPagerAdapter, plus a bottom sheet that holds the player. The views are built only once the
 * view model's rootMediaId emits a non-null value, and until then the loading view stays visible.
 * Billing results from the view model reset the player's peek height and can show a thanks dialog.
 * A tab tap goes to the adapter's selectTab, and the adapter reports back through onTabSwitched,
 * which keeps the nav bar in sync. Back presses go first to the sheet, then to the adapter, then
 * finish the activity.
 */
package com.solderio.sleep.ui.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.nts.relaxco.R
import app.core.BillingHelper
import analytics.FirebaseProvider
import ui.binding.ActivityHomeBinding
import app.sound.SoundCategory
import javax.inject.Inject
import l2.MainPagerAdapter
import app.hilt.fragments.LetsMixContainerFragment
import app.noise.LullabiesFragment
import app.noise.NoiseFragment
import app.mix.MixesFragment
import app.ui.player.PlayerFragment
import app.settings.SettingsFragment as MoreFragment
import tracking.TrackingEvent
import thanks.ThanksDialogFragment
import app.common.ResourceHelper

class HomeActivity : BaseActivity(),
  MainPagerAdapter.Host {

  @Inject
  lateinit var firebaseProvider: FirebaseProvider
  private val viewModel: HomeActivityViewModel by viewModels()
  private val navSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item -> onNavSelected(item) }
  private val navReselectedListener = BottomNavigationView.OnNavigationItemReselectedListener { item -> onNavReselected(item) }
  var pagerAdapter: MainPagerAdapter? = null
  private lateinit var binding: ActivityHomeBinding
  private var sheetBehavior: BottomSheetBehavior<View?>? = null
  private lateinit var rootFragments: ArrayList<Fragment>
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityHomeBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // The list order fixes tab positions 0 to 4, which onNavSelected, onNavReselected and
    // onTabSwitched each map by hand, so reordering it means changing all three.
    rootFragments = arrayListOf(
      LullabiesFragment.newInstance(SoundCategory.CATEGORY_LULLABY),
      NoiseFragment.newInstance(SoundCategory.CATEGORY_WHITE_NOISE),
      MixesFragment(),
      LetsMixContainerFragment.newInstance(getString(R.string.title_lets_mix), LetsMixContainerFragment.TYPE_MIX),
      MoreFragment()
    )
    // The adapter is created here rather than in setupViews, so the back callback and
    // onSaveInstanceState can reach it even before the views are set up.
    pagerAdapter = MainPagerAdapter(supportFragmentManager, R.id.flContainer, rootFragments, this, 0)
    viewModel.stateLiveData.observe(
      this
    ) { state: BillingHelper.Result? ->
      handleViewState(
        state!!
      )
      // An Acknowledged result falls into the else branch of handleViewState, so this tracking
      // event is its only effect.
      if (state is BillingHelper.Result.Acknowledged) firebaseProvider.track(TrackingEvent.BillingAcknowledgeEvent(state.responseCode))
    }
    viewModel.rootMediaId.observe(
      this
    ) { rootMediaId: String? ->
      // The views are set up on the first connection only; a reconnect finds them in place.
      if (rootMediaId != null && sheetBehavior == null) setupViews(savedInstanceState)
    }
    onBackPressedDispatcher.addCallback(
      this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          // The sheet is checked first, so a back press on an expanded player only collapses it.
          // The activity finishes only when neither the sheet nor the adapter takes the press.
          if (sheetBehavior != null && sheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) setSheetCollapsed(
            true
          )
          else if (pagerAdapter != null &&
            pagerAdapter!!.canGoBack()
          ) pagerAdapter!!.goBack()
          else finish()
        }
      }
    )
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // The adapter writes its state into the same bundle that later reaches setupViews and
    // restoreState.
    if (pagerAdapter != null) pagerAdapter!!.saveState(outState)
    super.onSaveInstanceState(outState)
  }

  fun resetClickCount() {
    viewModel.resetClickCount()
  }

  /**
   * Every handled result resets the peek to the plain dimen height by passing withAd false. The
   * dialog is skipped once state is saved, because committing a fragment transaction after
   * onSaveInstanceState throws IllegalStateException.
   */
  private fun handleViewState(state: BillingHelper.Result) {
    when (state) {
      is BillingHelper.Result.Purchased -> {
        updatePlayerPeek(false)
        if (!supportFragmentManager.isStateSaved) {
          ThanksDialogFragment().show(supportFragmentManager, "ThanksDialog")
        }
      }

      is BillingHelper.Result.Error, is BillingHelper.Result.Success -> {
        updatePlayerPeek(false)
      }

      else -> {}
    }
  }

  private fun setupViews(savedInstanceState: Bundle?) {
    binding.loadingView.visibility = View.GONE
    // On a fresh start restoreState receives null.
    if (pagerAdapter != null) pagerAdapter!!.restoreState(savedInstanceState)
    binding.bottomNav.setOnNavigationItemSelectedListener(navSelectedListener)
    binding.bottomNav.setOnNavigationItemReselectedListener(navReselectedListener)
    // After recreation the fragment manager restores PlayerFragment on its own, so committing it
    // again would add a second copy. Its tag is the class's canonical name, which is the tag
    // updateSheetOffset uses to find it.
    if (savedInstanceState == null) commitFragment(
      PlayerFragment(), R.id.flPlayer,
      2, false
    )
    setupBottomSheet()
  }

  private fun setupBottomSheet() {
    // Once this field is set, the rootMediaId observer stops calling setupViews on later
    // emissions.
    sheetBehavior = BottomSheetBehavior.from<View?>(binding.bottomSheet)
    sheetBehavior!!.addBottomSheetCallback(
      object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(view: View, newState: Int) {
          when (newState) {
            BottomSheetBehavior.STATE_COLLAPSED -> updateSheetOffset(0f)
            BottomSheetBehavior.STATE_EXPANDED -> updateSheetOffset(1f)
            else -> Unit
          }
        }

        override fun onSlide(view: View, slideOffset: Float) {
          updateSheetOffset(slideOffset)
        }
      }
    )
  }

  /**
   * The content slides by its own height times the offset. For example, an offset of 0.5 on
   * content 1000 px high gives a translationY of 500. Negative offsets, where the sheet is below
   * its peek, pin the content at 0.
   */
  private fun updateSheetOffset(slideOffset: Float) {
    if (slideOffset >= 0) binding.mainContent.translationY = (
        binding.mainContent.height *
            slideOffset
        )
    else binding.mainContent.translationY = 0f
    if (sheetBehavior != null) {
      val fragment = supportFragmentManager.findFragmentByTag(PlayerFragment::class.java.canonicalName) as PlayerFragment?
      fragment?.onSlideChanged(
        slideOffset,
        sheetBehavior!!.state
      )
    }
  }

  // true collapses the sheet, false expands it
  fun setSheetCollapsed(collapse: Boolean) {
    sheetBehavior?.setState(if (collapse) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED)
  }

  /**
   * The same value is used for the peek view's bottom margin and the sheet's peek height, so the
   * two stay aligned. If layoutParams is null, neither is changed and only the invalidate runs.
   */
  fun updatePlayerPeek(withAd: Boolean) {
    val peekHeight = if (withAd) ResourceHelper.getPlayerPeekHeight(this)
    else resources.getDimensionPixelSize(R.dimen.player_peek_height)
    val params = binding.playerPeek.layoutParams

    if (params != null) {
      (params as CoordinatorLayout.LayoutParams).bottomMargin = peekHeight
      sheetBehavior?.setPeekHeight(peekHeight)
    }
    binding.playerPeek.invalidate()
  }

  /**
   * Returning false for an unknown id tells BottomNavigationView not to show that item as
   * selected, and then no event is tracked.
   */
  private fun onNavSelected(item: MenuItem): Boolean {
    val position: Int
    when (item.itemId) {
      R.id.navigation_lullaby -> {
        position = 0
        firebaseProvider.track(TrackingEvent.ClickEvent(TAG, "lullaby tab"))
      }

      R.id.navigation_noise -> {
        position = 1
        firebaseProvider.track(TrackingEvent.ClickEvent(TAG, "noise tab"))
      }

      R.id.navigation_mixes -> {
        position = 2
        firebaseProvider.track(TrackingEvent.ClickEvent(TAG, "mixes tab"))
      }

      R.id.navigation_lets_mix -> {
        position = 3
        firebaseProvider.track(TrackingEvent.ClickEvent(TAG, "lets mix tab"))
      }

      R.id.navigation_more -> {
        position = 4
        firebaseProvider.track(TrackingEvent.ClickEvent(TAG, "more"))
      }

      else -> return false
    }
    if (pagerAdapter != null) pagerAdapter!!.selectTab(position, null)
    return true
  }

  /**
   * Reselection is only forwarded to the adapter and is not tracked.
   */
  private fun onNavReselected(item: MenuItem) {
    val position: Int
    when (item.itemId) {
      R.id.navigation_lullaby -> position = 0
      R.id.navigation_lets_mix -> position = 3
      R.id.navigation_noise -> position = 1
      R.id.navigation_mixes -> position = 2
      R.id.navigation_more -> position = 4
      else -> return
    }
    if (pagerAdapter != null) pagerAdapter!!.reselectTab(position)
  }

  // mode 1 adds the fragment, mode 2 replaces the container's content
  private fun commitFragment(
    fragment: Fragment, containerId: Int, mode: Int,
    addToBackstack: Boolean
  ) {
    // Returns early once the activity is destroyed, so no transaction is begun on a dead activity.
    if (isDestroyed()) return
    val tag = fragment.javaClass.canonicalName
    val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
    when (mode) {
      1 -> transaction.add(containerId, fragment, tag)
      2 -> transaction.replace(containerId, fragment, tag)
    }
    if (addToBackstack) transaction.addToBackStack(tag)
    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit()
  }

  override fun onTabSwitched(
    position: Int, fragment: Fragment?,
    extras: Bundle?
  ) {
    // -1 marks a position outside 0 to 4, which leaves the nav bar untouched.
    var id = -1
    when (position) {
      0 -> id = R.id.navigation_lullaby
      1 -> id = R.id.navigation_noise
      2 -> id = R.id.navigation_mixes
      3 -> id = R.id.navigation_lets_mix
      4 -> id = R.id.navigation_more
      else -> {}
    }
    // The equality check keeps a programmatic selection from re-firing the selected listener for an
    // item already shown.
    if (id != -1 && id != binding.bottomNav.selectedItemId) binding.bottomNav.selectedItemId = id
  }

  companion object HomeActivityCompanion {
    /**
     * Also used as the screen name in the click tracking events.
     */
    private const val TAG = "HomeActivity"
  }
}
