/*
 * Declares a lifecycle owner that also exposes a saved-state registry.
 */
package app.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

interface ScopedLifecycleOwner : LifecycleOwner {
    val savedStateRegistry: SavedStateRegistry
}
