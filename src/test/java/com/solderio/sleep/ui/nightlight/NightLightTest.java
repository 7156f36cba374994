/*
 * Tests the night light screen: swatch taps set the screen background and move the selection, and
 * reset animates the colours and is stopped with the screen. The brightness slider writes the
 * system brightness only while the write-settings app op allows it. The background colour is read
 * from the ColorDrawable behind the back button. The brightness test starts from the 128 and
 * manual mode that TestApp seeds.
 */
package com.solderio.sleep.ui.nightlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.AppOpsManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;
import androidx.recyclerview.widget.RecyclerView;
import com.nts.relaxco.R;
import com.solderio.sleep.TestApp;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NightLightTest {
    private static int background(NightLightActivity activity) {
        // Expects a plain ColorDrawable on the back button's parent; any other drawable would
        // throw ClassCastException.
        return ((ColorDrawable) ((View) activity.findViewById(R.id.backButton).getParent()).getBackground()).getColor();
    }

    private static View swatch(RecyclerView list, int position) {
        // Measures and lays the list out at a fixed 1080 by 1000 px on every call, so view holders
        // are bound for the current data; a position outside that area would give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void swatchesSetTheBackgroundAndResetAnimatesTheColours() {
        NightLightActivity activity = Robolectric.buildActivity(NightLightActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.colorList);
        assertEquals(5, list.getAdapter().getItemCount());
        // Five swatches, with position 1 selected at start.
        assertTrue(swatch(list, 1).findViewById(R.id.colorContainer).isSelected());

        // Taken before the click, so it is a view of the list as laid out before the refresh.
        View other = swatch(list, 2).findViewById(R.id.colorImage);
        swatch(list, 3).findViewById(R.id.colorImage).performClick();
        // A second tap before the refreshed list is laid out again has no position and is ignored.
        other.performClick();
        // Only the tap on 3 counted: the background is light_ocean, and the selection moved from 1
        // to 3.
        assertEquals(activity.getColor(R.color.light_ocean), background(activity));
        assertTrue(swatch(list, 3).findViewById(R.id.colorContainer).isSelected());
        assertFalse(swatch(list, 1).findViewById(R.id.colorContainer).isSelected());

        // Robolectric plays the colour loop through at once: it starts and ends on light blue.
        activity.findViewById(R.id.resetButton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(activity.getColor(R.color.light_blue), background(activity));
        // After reset, no swatch is selected.
        for (int i = 0; i < 5; i++) assertFalse(swatch(list, i).findViewById(R.id.colorContainer).isSelected());

        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resetAnimationEndsWithTheScreen() {
        ActivityController<NightLightActivity> controller = Robolectric.buildActivity(NightLightActivity.class).setup();
        controller.get().findViewById(R.id.resetButton).performClick();
        // colorAnimator is private and read by reflection; it runs after the click, and destroying
        // the screen must end it.
        ValueAnimator animator = (ValueAnimator) TestApp.field(controller.get(), NightLightActivity.class, "colorAnimator");
        assertTrue(animator.isRunning());
        controller.pause().stop().destroy();
        assertFalse(animator.isRunning());
    }

    private static void writeSettings(NightLightActivity activity, int mode) {
        // Sets the shadow AppOpsManager's mode for WRITE_SETTINGS for this app's uid and package.
        shadowOf(activity.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), activity.getPackageName(), mode);
    }

    @Test
    public void brightnessIsWrittenOnlyWithTheWriteSettingsPermission() throws Exception {
        NightLightActivity activity = Robolectric.buildActivity(NightLightActivity.class).setup().get();
        SeekBar slider = activity.findViewById(R.id.brightnessSeekBar);
        // The listener is called directly, so each call chooses its progress and its fromUser
        // flag.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(slider).getOnSeekBarChangeListener();
        writeSettings(activity, AppOpsManager.MODE_ERRORED);
        listener.onProgressChanged(slider, 120, true);
        // While the op is errored, a user change starts the manage-write-settings screen for a
        // result and leaves brightness at the seeded 128.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        assertEquals(128, Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));

        writeSettings(activity, AppOpsManager.MODE_ALLOWED);
        listener.onProgressChanged(slider, 60, true);
        listener.onProgressChanged(slider, 90, false);
        // Once allowed, the user's 60 is written, but 90 with fromUser false is not, so 60
        // remains.
        assertEquals(60, Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        listener.onProgressChanged(slider, 120, true);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // Even with automatic mode set, a user change writes 120 without asking again and switches
        // the mode back to manual.
        assertEquals(120, Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL,
                Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE));
    }
}
