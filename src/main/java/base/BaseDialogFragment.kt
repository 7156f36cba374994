/*
 * Injects each dialog once, on its first attach, by casting its fragment component to
 * FragmentComponentBase and calling injectInto. View models are created through Hilt's default
 * fragment factory, which wraps the standard factory.
 */
package base

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.core.FragmentComponentBase
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/** Base of the app's dialogs: injected from its own fragment component on attach, with Hilt's view models. */
abstract class BaseDialogFragment : DialogFragment(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The flag limits injection to the first attach, so a dialog that is attached again keeps
        // the members it was given.
        if (!injected) {
            injected = true
            (generatedComponent() as FragmentComponentBase).injectInto(this)
        }
    }

    /**
     * Hilt's factory is consulted first and falls back to the standard factory given here.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
