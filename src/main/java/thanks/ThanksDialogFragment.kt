/*
 * Shows a full-screen, untitled dialog with a scrollable thank-you text, logs a screen view when
 * its view is created, and closes when its button is tapped. The view binding is created in
 * onCreateView, so onViewCreated can fill the text and attach the click listener after that.
 */
package thanks

import base.BaseDialogFragment
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import analytics.FirebaseProvider
import tracking.TrackingEvent
import app.util.codePointToString
import com.nts.relaxco.R
import javax.inject.Inject
import ui.binding.ThanksDialogBinding

class ThanksDialogFragment : BaseDialogFragment() {
    @Inject
    lateinit var firebaseProvider: FirebaseProvider

    /**
     * Set in onCreateView and stays null until then, which is why each access goes through safe
     * calls.
     */
    private var binding: ThanksDialogBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseProvider.track(TrackingEvent.ScreenFragmentView("ThanksDialog", this))
        // Lets the text scroll inside its own view when it is longer than the space it gets.
        binding?.explainText?.movementMethod = ScrollingMovementMethod()
        // The two code points are turned into strings and passed as the format arguments of the
        // thanks_text resource.
        binding?.explainText?.text = getString(
            R.string.thanks_text,
            0x1F61C.codePointToString(),
            0x1F60F.codePointToString()
        )
        binding?.thanksButton?.setOnClickListener { dismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, so that the style and theme apply to
        // it.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ThanksDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    companion object

}
