/*
 * Shows a full-screen night light. The background is painted with a colour picked from a
 * five-column grid, or with a slow animated colour cycle started by the reset button. A seek bar
 * sets the system screen brightness. Colours come from NightLightViewModel as LiveData and are
 * passed into ColorAdapter. Picking a colour, starting the cycle and onDestroy all cancel the
 * current animator first, so only the newest ValueAnimator can drive the background. Writing
 * brightness needs the write-settings grant; without it, dragging the seek bar opens the system
 * grant screen instead.
 */
package com.solderio.sleep.ui.nightlight

import app.premium.BaseListAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.nts.relaxco.R
import com.solderio.sleep.ui.activity.BaseActivity
import ui.binding.NightLightBinding
import app.common.SpacingItemDecoration

class NightLightActivity : BaseActivity() {
    private lateinit var binding: NightLightBinding
    private val viewModel: NightLightViewModel by viewModels()

    /**
     * Marks only the tapped option, matched by id, as selected, redraws the whole grid and paints
     * the background. The animation is stopped first, or its next frame would overwrite the chosen
     * colour.
     */
    private val colorAdapter = ColorAdapter { colorOption ->
        stopColorAnimation()
        (binding.colorList.adapter as? BaseListAdapter<NightLightViewModel.Color>)?.items?.forEach {
            it.isSelected = colorOption.id == it.id
        }
        binding.colorList.adapter?.notifyDataSetChanged()
        binding.root.setBackgroundColor(ContextCompat.getColor(this, colorOption.colorResId))
    }
    /**
     * Kept so later calls can cancel the running cycle. It is null until reset is first pressed.
     */
    private var colorAnimator: ValueAnimator? = null

    private fun stopColorAnimation() {
        colorAnimator?.cancel()
    }

    /**
     * Called when the cycle starts, so no grid item still looks picked while the background
     * animates.
     */
    private fun clearColorSelection() {
        (binding.colorList.adapter as? BaseListAdapter<NightLightViewModel.Color>)?.apply {
            items.forEach { it.isSelected = false }
            notifyDataSetChanged()
        }
    }

    /**
     * Before API 23 the permission is granted at install time, so only newer versions need the
     * runtime canWrite check.
     */
    fun canWriteSettings(context: Context): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NightLightBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        binding.backButton.setOnClickListener(::onBackClicked)
        binding.resetButton.setOnClickListener(::onResetClicked)
        binding.colorList.apply {
            layoutManager = GridLayoutManager(context, 5)
            adapter = colorAdapter
            addItemDecoration(SpacingItemDecoration(context))
        }

        // Each emitted list replaces the adapter's items and redraws every row.
        viewModel.colors.observe(this) { colors ->
            colorAdapter.setItems(colors)
            colorAdapter.notifyDataSetChanged()
        }
        viewModel.loadColors()

        // The seek bar starts at the current system brightness only when write access is granted.
        // Otherwise it keeps its layout default.
        if (canWriteSettings(this)) {
            binding.brightnessSeekBar.progress =
                Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        }

        binding.brightnessSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags write settings, so setting progress in code does not trigger a
                // write.
                if (fromUser) {
                    if (canWriteSettings(this@NightLightActivity)) {
                        setScreenBrightness(this@NightLightActivity, progress)
                    } else {
                        requestWriteSettings(this@NightLightActivity)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

    }

    override fun onDestroy() {
        stopColorAnimation()
        super.onDestroy()
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onResetClicked(view: View) {
        startColorAnimation()
    }

    private fun startColorAnimation() {
        stopColorAnimation()
        clearColorSelection()
        val colors = intArrayOf(
            ContextCompat.getColor(this, R.color.light_blue),
            ContextCompat.getColor(this, R.color.light_orange),
            ContextCompat.getColor(this, R.color.light_green),
            ContextCompat.getColor(this, R.color.light_blue),
            ContextCompat.getColor(this, R.color.light_yellow),
            ContextCompat.getColor(this, R.color.light_blue)
        )
        // ofArgb blends packed colours across the six stops, and each of the five transitions
        // covers one fifth of the 180 s loop's progress. light_blue sits at both ends, so each
        // restart continues without a jump.
        colorAnimator = ValueAnimator.ofArgb(*colors).apply {
            addUpdateListener(::updateAnimatedColor)
            setDuration(180000L) // Total duration for the color loop
            setRepeatCount(ValueAnimator.INFINITE) // Set repeat count to infinite to loop indefinitely
            start()
        }
    }

    private fun updateAnimatedColor(animation: ValueAnimator) {
        // The cast holds because ofArgb animates packed ARGB colour ints.
        binding.root.setBackgroundColor(animation.animatedValue as Int)
    }

    fun requestWriteSettings(activity: Activity) {
        // Returns at once when access is already granted.
        if (canWriteSettings(activity)) return

        try {
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply {
                // The package: URI opens the grant screen for this app rather than the general
                // list.
                data = Uri.parse("package:${activity.packageName}")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivityForResult(intent, 0)
        } catch (e: Exception) {
            Log.e("requestCanWriteSettings", "requestCanWriteSettings " + e)
        }
    }

    fun setScreenBrightness(context: Context, value: Int) {
        try {
            val mode = Settings.System.getInt(
                context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS_MODE
            )
            // Automatic mode overrides manual levels, so it is switched to manual before the level
            // is written.
            if (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                Settings.System.putInt(
                    context.contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
                )
            }
            // The seek bar progress is stored unchanged as the system brightness level.
            Settings.System.putInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, value)
        } catch (e: Exception) {
            Log.e("setupLight", "Exception " + e)
        }
    }
}
