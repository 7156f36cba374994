/*
 * Checks under Robolectric, with a plain Application in place of the app's own, that the package
 * name and the app name string resolve, and that an attribute id from the Material library's R
 * maps to the entry named colorPrimary.
 */
package com.nts.relaxco;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcesTest {
    @Test
    public void appAndLibraryResourcesResolveFromTheBuiltApk() {
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals("com.nts.relaxco", context.getPackageName());
        assertEquals("Sleep Sounds", context.getString(R.string.app_name));
        // a library's own R points at the same ids as the app's merged resources
        assertEquals(context.getResources().getResourceEntryName(com.google.android.material.R.attr.colorPrimary), "colorPrimary");
    }
}
