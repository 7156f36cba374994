/*
 * Builds an AppCompat AlertDialog in which only yes has an action. It runs two AppPreferences
 * writes first and then sets the flag on the view model shared with the hosting activity, while no
 * has a null listener and just dismisses.
 */
package decreasevolume

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import app.common.AppPreferences
import base.BaseDialogFragment
import com.nts.relaxco.R
import com.solderio.sleep.ui.activity.HomeActivityViewModel

/**
 * Explains the decrease-volume (fade-out) feature; accepting turns it on, marks the explanation as seen and uses
 * one trial.
 */
class DecreaseVolumeExplainDialogFragment : BaseDialogFragment() {

    /**
     * activityViewModels returns the activity's own instance, so the flag set here is seen by the
     * activity and by any fragment that shares that instance.
     */
    private val homeViewModel by activityViewModels<HomeActivityViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.premium_fade_out_title)
            .setMessage(R.string.premium_fade_out_desc)
            .setPositiveButton(R.string.yes) { _, _ ->
                AppPreferences.resetVolumeShowCase()
                AppPreferences.incrementVolumeTrialCount()
                homeViewModel.setDecreaseVolume(true)
            }
            .setNegativeButton(R.string.no, null)
            .create()
}
