/*
 * Prepares the device around the app before and after App.onCreate. First it clears
 * MusicServiceConnection's static instance, registers the billing service with an intent filter
 * for its bind action, and seeds the brightness settings. After super.onCreate it creates
 * MusicService and makes bindService to that component return the binder for the media browser
 * interface. bridgeSessionService then puts dynamic proxies in place of the binders inside the
 * service's framework MediaSession and its token. Controller calls are posted to the session's
 * callback on the main looper, and session events go to the callbacks on the connection's
 * controller. field is the reflection helper the tests share for private state.
 */
package com.solderio.sleep;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.session.ISession;
import android.media.session.ISessionController;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.os.IInterface;
import android.os.Looper;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import androidx.media.MediaBrowserServiceCompat;
import app.sound.MusicServiceConnection;
import com.solderio.sleep.service.MusicService;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/**
 * Robolectric runs this in place of {@link App} (its Test-prefixed name), in the tests and in the start: it does
 * the part of the device around the app. The store's billing service is installed, the music service is there to
 * be bound as Android binds a media browser service, and the system's media session service (inert under
 * Robolectric) passes a controller's transport calls to the session and the session's events to the controllers.
 */
public class TestApp extends App {
    /**
     * Refilled by each onCreate; Robolectric makes a new application for every test, so this
     * always points at the current test's service.
     */
    public static ServiceController<MusicService> musicService;

    /**
     * The reset and the fake settings are in place before App's own onCreate runs; the service and
     * the bridge are built only after it.
     */
    @Override
    public void onCreate() {
        // Static state of the app lives on across Robolectric's tests: each test starts a new connection.
        field(null, MusicServiceConnection.class, "instance", (Object) null);
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        shadowOf(getPackageManager()).addServiceIfNotPresent(store);
        // The filter lets an intent carrying the bind action resolve to this service component.
        shadowOf(getPackageManager()).addIntentFilterForService(store, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        // A device always holds the screen brightness and its mode (manual here); Robolectric's settings start empty.
        Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        super.onCreate();
        // create runs the service's onCreate only; the service is bound through the binder below
        // and never started.
        musicService = Robolectric.buildService(MusicService.class).create();
        // Any bindService to MusicService's component, from the app or a test, gets the binder
        // that onBind returns for the media browser interface action.
        shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, MusicService.class),
                musicService.get().onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        // Must come after the service exists, since it reads the service's mediaSession field.
        bridgeSessionService();
    }

    /**
     * Reads a declared field of cls on owner, with owner null for a static field; with a value it
     * first writes it. A single (Object) null writes null, while no value only reads. Reflection
     * failures become AssertionError, so the test fails at once.
     */
    public static Object field(Object owner, Class<?> cls, String name, Object... value) {
        try {
            Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            if (value.length > 0) f.set(owner, value[0]);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Implements an AIDL interface with a dynamic proxy. Every call except asBinder goes to
     * handler, whose result is dropped. The proxy then returns a default by return type: false, 0,
     * 0L, 0f, a new Binder, or null for anything else.
     */
    private static <T> T binderProxy(Class<T> type, InvocationHandler handler) {
        Binder binder = new Binder();
        Object proxy = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            if (m.getName().equals("asBinder")) return binder;
            handler.invoke(p, m, a);
            Class<?> r = m.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == android.os.IBinder.class) return new Binder();
            return r == long.class ? (Object) 0L : r == float.class ? (Object) 0f : null;
        });
        // Attaching the proxy under the interface's name lets queryLocalInterface on the binder
        // return the proxy itself, so callers use it in-process.
        binder.attachInterface((IInterface) proxy, type.getName());
        return type.cast(proxy);
    }

    private void bridgeSessionService() {
        // The compat session, its framework MediaSession, and the compat implementation whose
        // getCallback returns the callback the service set.
        MediaSessionCompat session = (MediaSessionCompat) field(musicService.get(), MusicService.class, "mediaSession");
        MediaSession fwk = (MediaSession) session.getMediaSession();
        Object impl = field(session, MediaSessionCompat.class, "mImpl");
        Handler main = new Handler(Looper.getMainLooper());
        // Controllers built from the token talk to this binder. play, pause, playFromMediaId and
        // sendCustomAction are posted to the main handler, so the service's callback runs only
        // when the looper idles. The first argument is skipped, and all other calls do nothing.
        field(fwk.getSessionToken(), MediaSession.Token.class, "mBinder", binderProxy(ISessionController.class, (p, m, a) -> {
            // The callback is looked up on every call, so one set after bridging is still found.
            Method getCallback = impl.getClass().getMethod("getCallback");
            getCallback.setAccessible(true);
            MediaSessionCompat.Callback cb = (MediaSessionCompat.Callback) getCallback.invoke(impl);
            switch (m.getName()) {
                case "play": main.post(cb::onPlay); break;
                case "pause": main.post(cb::onPause); break;
                case "playFromMediaId": main.post(() -> cb.onPlayFromMediaId((String) a[1], (Bundle) a[2])); break;
                case "sendCustomAction": main.post(() -> cb.onCustomAction((String) a[1], (Bundle) a[2])); break;
                default:
            }
            return null;
        }));
        ComponentName component = new ComponentName(this, MusicService.class);
        // Only sendEvent is handled: its name and extras reach every framework callback on the
        // connection's controller, and the event is dropped while the connection has no
        // controller.
        field(fwk, MediaSession.class, "mBinder", binderProxy(ISession.class, (p, m, a) -> {
            if (!m.getName().equals("sendEvent")) return null;
            MusicServiceConnection connection = MusicServiceConnection.Companion.obtain(this, component);
            MediaControllerCompat controller = (MediaControllerCompat) field(connection, MusicServiceConnection.class, "mediaController");
            if (controller == null) return null;
            for (MediaController.Callback cb : shadowOf((MediaController) controller.getMediaController()).getCallbacks()) {
                cb.onSessionEvent((String) a[0], (Bundle) a[1]);
            }
            return null;
        }));
    }
}
