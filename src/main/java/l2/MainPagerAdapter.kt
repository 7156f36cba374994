package l2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import base.BaseFragment

/**
 * Shows one of the root fragments at a time in the container and keeps the history of the tabs visited, so that
 * back walks it.
 */
class MainPagerAdapter(
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
    private val fragments: List<Fragment>,
    private val host: Host,
    private var currentIndex: Int
) {

    interface Host {
        fun onTabSwitched(position: Int, fragment: Fragment?, extras: Bundle?)
    }

    /**
     * Tabs shown before the current one, most recent last; back pops from the end.
     */
    private val history = ArrayList<Int>()

    fun selectTab(position: Int, extras: Bundle?) {
        // Reselecting the shown tab does nothing unless the container holds no fragment yet.
        if (position == currentIndex && fragmentManager.findFragmentById(containerId) != null) return
        // The target leaves history before the tab being left is pushed; e.g. history [0,2] on tab
        // 1, select 2 gives [0,1].
        history.remove(position)
        history.add(currentIndex)
        show(position, extras, notifyHost = false)
    }

    /** Back to the tab's root: its own back stack is emptied, or, at the root already, the list scrolls to the top. */
    fun reselectTab(position: Int) {
        // A tab never shown has no fragment yet, so nothing happens.
        val fragment = fragmentManager.findFragmentByTag(tag(position)) ?: return
        val children = fragment.childFragmentManager
        if (children.backStackEntryCount > 0) {
            // Popping to the first entry inclusive empties the whole child back stack in one step.
            children.popBackStack(children.getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            (fragment as? BaseFragment)?.scrollToTop()
        }
    }

    fun canGoBack() = history.isNotEmpty()

    fun goBack() {
        // Callers must check canGoBack first; on an empty history removeAt throws.
        show(history.removeAt(history.size - 1), null)
    }

    fun saveState(outState: Bundle) {
        outState.putInt(KEY_CURRENT, currentIndex)
        outState.putIntegerArrayList(KEY_HISTORY, history)
    }

    fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt(KEY_CURRENT, currentIndex)
            history.clear()
            history.addAll(savedInstanceState.getIntegerArrayList(KEY_HISTORY) ?: emptyList())
        }
        // Runs with or without saved state, so a tab is shown either way; without state it is the
        // constructor's index.
        show(currentIndex, null)
    }

    /** The nav makes the selection itself in selectTab; the host is told only of changes the nav did not make. */
    private fun show(position: Int, extras: Bundle?, notifyHost: Boolean = true) {
        // A transaction after the state is saved would throw, so the switch is dropped and
        // currentIndex stays as it was.
        if (fragmentManager.isStateSaved) return
        val transaction = fragmentManager.beginTransaction()
        // Tabs not shown are hidden, not detached, so that their views keep observing while another tab is shown.
        fragmentManager.fragments.filter { it.id == containerId && it.tag != tag(position) }.forEach { transaction.hide(it) }
        val fragment = fragmentManager.findFragmentByTag(tag(position))
        // The list's fragment is added only the first time; after that, e.g. after recreation, the
        // manager's own copy is shown.
        if (fragment == null) transaction.add(containerId, fragments[position], tag(position)) else transaction.show(fragment)
        // commitNow, so the lookup passed to the host below already finds the fragment.
        transaction.commitNow()
        currentIndex = position
        if (notifyHost) host.onTabSwitched(position, fragmentManager.findFragmentByTag(tag(position)), extras)
    }

    /**
     * The tag ties a fragment to its index, e.g. "tab:2", so lookups find it after recreation.
     */
    private fun tag(position: Int) = "tab:$position"

    private companion object {
        const val KEY_CURRENT = "main.pager.current"
        const val KEY_HISTORY = "main.pager.history"
    }
}
