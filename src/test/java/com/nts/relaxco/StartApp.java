/*
 * Finds the launcher activity through the package manager query, builds it, and follows up to five
 * activity starts. Each hop takes the intent the current activity started and builds that activity
 * in turn. It then draws the last activity's decor view into a PNG under native graphics and
 * prints that activity's name with its visible texts.
 */
package com.nts.relaxco;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric as Android would: the launcher activity named in the manifest, then every
 * activity it starts, until the home screen; writes target/start.png and a line saying what it shows.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        android.content.Context app = ApplicationProvider.getApplicationContext();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        // An empty query result fails here with the message, before get(0) could throw.
        assertTrue("no launcher activity in the manifest", !found.isEmpty());
        // With several launcher matches, only the first is used.
        String name = found.get(0).activityInfo.name;
        Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
        Activity current = Robolectric.buildActivity(cls, launch).setup().get();
        // Five hops at most, so activities that keep starting each other still end; the break
        // leaves current at the first activity that started nothing.
        for (int hops = 0; hops < 5; hops++) {
            // Runs the tasks already due on the main looper before the check, so a start posted
            // from them is seen.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each started intent is
            // followed once.
            Intent next = Shadows.shadowOf(current).getNextStartedActivity();
            if (next == null) break;
            // The intent must name an explicit component, and that class must be an Activity.
            Class<? extends Activity> nextCls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(nextCls, next).setup().visible().get();
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View decor = current.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; at the configured w360dp-h640dp-xhdpi,
        // with density 2, a full-screen decor is 720 by 1280 pixels.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File out = new File("target/start.png");
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect; a false return from compress
            // fails the test.
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        // Keeps the texts in depth-first order and drops repeats.
        java.util.LinkedHashSet<String> texts = new java.util.LinkedHashSet<>();
        collectTexts(decor, texts);
        System.out.println("START: " + current.getClass().getSimpleName() + " is shown, with the texts " + texts
                + "; screenshot " + out.getAbsolutePath());
    }

    private static void collectTexts(View view, java.util.Set<String> texts) {
        // isShown is false when the view or any ancestor is not visible, so that whole subtree is
        // skipped.
        if (!view.isShown()) return;
        // Empty texts are left out; a non-empty text is added in its string form.
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
