/*
 * Shows a dialog with one text field and a submit button, sized to most of the screen width.
 * onCreateView builds the binding, and onViewCreated then wires the button through it. A submit
 * hands non-empty text to the parent fragment if it implements InputListener, then closes the
 * dialog.
 */
package app.mix

import base.BaseDialogFragment
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import ui.binding.DialogInputBinding

class InputDialogFragment : BaseDialogFragment() {
    private var binding: DialogInputBinding? = null

    override fun onStart() {
        super.onStart()

        // System display metrics are used, so the width comes from the whole display; for example
        // 1081 px times 0.9 is 972.9, which toInt truncates to 972.
        val displayMetrics = Resources.getSystem().displayMetrics
        val maxWidth = (displayMetrics.widthPixels * 0.9).toInt()

        // Calculate and set the dialog width to 90% of the screen width
        val layoutParams = dialog!!.window!!.attributes
        layoutParams.width = maxWidth
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The changed attributes are assigned back so the window applies the new size.
        dialog!!.window!!.attributes = layoutParams
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding?.submitButton?.setOnClickListener(::onSubmitClicked)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogInputBinding.inflate(
            inflater,
            container,
            false
        )
        return binding?.root
    }

    private fun onSubmitClicked(view: View) {
        val parent = parentFragment
        // Only the parent fragment is asked, not the activity; without a listener the click does
        // nothing and the dialog stays open.
        if (parent !is InputListener) {
            return
        }

        val input: String? = binding?.inputLayout?.editText?.text?.toString()
        // Empty or missing text keeps the dialog open, while text of only spaces still passes.
        if (input.isNullOrEmpty()) {
            return
        }

        parent.onInputSubmitted(input)
        dismiss()
    }

    interface InputListener {
        fun onInputSubmitted(input: String)
    }

    companion object
}
