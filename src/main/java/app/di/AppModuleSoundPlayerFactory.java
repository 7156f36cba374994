/*
 * Supplies the music service connection from AppModule. It throws instead of returning null if the
 * module ever yields null.
 */
package app.di;

import android.content.Context;

import app.sound.MusicServiceConnection;
import dagger.internal.Preconditions;

public final class AppModuleSoundPlayerFactory {

    public static MusicServiceConnection provideSoundPlayer(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideSoundPlayer(context));
    }
}
