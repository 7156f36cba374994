package com.solderio.sleep.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding.MiniPlayerBinding

/**
 * A view used to show the mini player.
 */
class MiniPlayerView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * attachToParent is true, so the inflated layout becomes a child of this view directly.
     */
    private val binding = MiniPlayerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Clicks before setListener are dropped silently.
     */
    private var listener: Listener? = null

    init {
        with(binding) {
            playPauseButton.setOnClickListener(::dispatchPlayPause)
            timerControls.root.setOnClickListener(::dispatchTimerClick)
            decreaseVolumeFrame.setOnClickListener(::dispatchDecreaseVolume)
            root.setOnClickListener(::dispatchContentClick)
        }
    }

    private fun dispatchPlayPause(view: View) {
        listener?.onPlayPauseClicked()
    }

    private fun dispatchTimerClick(view: View) {
        listener?.onTimerClicked()
    }

    private fun dispatchDecreaseVolume(view: View) {
        // Sends the opposite of the toggle's current state but does not change the toggle. The
        // caller must call setDecreaseVolumeState to show the new state.
        listener?.onDecreaseVolumeChanged(!binding.decreaseVolumeToggle.isChecked)
    }

    private fun dispatchContentClick(view: View) {
        // A click on the main card always reports collapse as false.
        listener?.onContentClicked(false)
    }

    /**
     * Update the decrease volume state.
     */
    fun setDecreaseVolumeState(state: Boolean) {
        binding.decreaseVolumeToggle.isChecked = state
    }

    /**
     * Update the timer duration.
     */
    fun setDuration(timer: String) {
        binding.timerControls.durationText.text = timer
    }

    /**
     * Update the listener to dispatch action.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Update the sound name.
     */
    fun setName(name: String) {
        with(binding.nameText) {
            text = name
            // A TextView marquee scrolls only while the view is selected, so long names can scroll
            // if the layout uses one.
            isSelected = true
        }
    }

    /**
     * Update the play pause button background.
     */
    fun setPlayPauseBackground(resId: Int) {
        binding.playPauseButton.setBackgroundResource(resId)
    }

    companion object

    /**
     * Represent the listener which will handle the mini player clicks.
     */
    interface Listener {
        /**
         * The on play pause button clicked.
         */
        fun onPlayPauseClicked()

        /**
         * The on timer button clicked.
         */
        fun onTimerClicked()

        /**
         * The on decrease volume toggle changed its state.
         *
         * @param checked The toggle state.
         */
        fun onDecreaseVolumeChanged(checked: Boolean)

        /**
         * The user clicked the main card.
         */
        fun onContentClicked(collapse: Boolean)
    }
}
