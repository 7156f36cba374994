package app.di;

import android.content.ComponentName;
import android.content.Context;

import app.sound.MusicServiceConnection;
import com.solderio.sleep.service.MusicService;

/** Module of the singleton component: the one connection to the music service. */
public final class AppModule {

    public MusicServiceConnection provideSoundPlayer(Context context) {
        // The component is named by class, so the connection always targets this app's
        // MusicService.
        return MusicServiceConnection.Companion.obtain(context, new ComponentName(context, MusicService.class));
    }
}
