package addnoise

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.hilt.fragments.LetsMixFragment
import base.BaseDialogFragment
import com.nts.relaxco.R

/**
 * Lists the sounds that can be added to what plays, each with its volume: the Let's Mix list shown in a dialog.
 */
class AddNoiseDialogFragment : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.add_noise_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on first creation: after a restore the child fragment manager brings the list back
        // itself, so adding it again would stack a second list in the container.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(R.id.add_noise_container, LetsMixFragment()).commit()
        }
    }
}
