/*
 * Lets a view carry its ScopedLifecycleOwner under a resource-id tag key.
 */
package app.lifecycle

import android.view.View
import com.nts.relaxco.R

fun View.setOwnerTag(owner: ScopedLifecycleOwner) {
    setTag(R.id.view_owner_key, owner)
}
