/*
 * Gives screen fragments the analytics tracker plus share and airplane-mode helpers; each helper
 * logs a tracking event before it starts an activity. Injection runs once, on the first attach,
 * through FragmentComponentBase.injectInto, and the injection has to set tracker before any helper
 * is called.
 */
package base

import analytics.FirebaseProvider
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.core.FragmentComponentBase
import com.nts.relaxco.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import tracking.TrackingEvent

/**
 * Base of the app's screens: the injected analytics provider and the helpers the screens share. The fragment is
 * injected from its own fragment component on attach; a subclass with its own component manager overrides
 * [generatedComponent].
 */
abstract class BaseFragment : Fragment(), GeneratedComponentManager<Any> {

    /**
     * This is filled by BaseFragmentInjector during injection. Reading it before then, or in a
     * fragment that injection never reaches, throws UninitializedPropertyAccessException.
     */
    lateinit var tracker: FirebaseProvider

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Injection runs after super.onAttach and only on the first attach; a fragment that is
     * attached again keeps its members.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as FragmentComponentBase).injectInto(this)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * from names the calling screen in the share event. The shared text is a store listing link
     * built from this app's package name, sent as plain text through a chooser.
     */
    fun shareApp(from: String) {
        val packageName = requireContext().packageName
        tracker.track(TrackingEvent.ShareEvent(from, "app", packageName))
        val share = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$packageName")
        startActivity(Intent.createChooser(share, getString(R.string.menu_share)))
    }

    /**
     * Logs the click and then opens the system airplane-mode settings. startActivity throws
     * ActivityNotFoundException if no activity handles that action.
     */
    fun openAirplaneMode(from: String) {
        tracker.track(TrackingEvent.ClickEvent(from, "airplane mode"))
        startActivity(Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS))
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    open fun scrollToTop() {
    }
}
