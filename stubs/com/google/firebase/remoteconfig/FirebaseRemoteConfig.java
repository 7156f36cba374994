// Stand-in for Firebase Remote Config: fetch reads the app's asset remote_config.json (a JSON object of key -> value) if present, else every value is empty.
package com.google.firebase.remoteconfig;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;
import org.json.JSONObject;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private JSONObject fetched;
    private JSONObject active = new JSONObject();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Ignores the settings, which the real call applies.
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> fetch() {
        try {
            // Rereads each call; the real fetch honours a minimum interval.
            fetched = readLocalFile();
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public synchronized Task<Boolean> activate() {
        boolean changed = fetched != null;
        if (changed) active = fetched;
        fetched = null;
        return Tasks.forResult(changed);
    }

    public synchronized String getString(String key) {
        return active.optString(key, "");
    }

    private static JSONObject readLocalFile() throws Exception {
        // There is no FirebaseApp here to hold the context, so the running application's assets are used.
        Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        try (InputStream in = app.getAssets().open("remote_config.json")) {
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException absent) {
            return new JSONObject();
        }
    }
}
