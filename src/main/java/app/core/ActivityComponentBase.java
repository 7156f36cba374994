/*
 * Declares the activity component's injection methods, one for each of four activity types.
 * BaseActivity casts the component it gets from its ActivityComponentManager to this type and,
 * before onCreate, calls the method that matches its own class.
 */
package app.core;

import com.solderio.sleep.ui.activity.HomeActivity;
import com.solderio.sleep.ui.activity.SplashActivity;
import com.solderio.sleep.ui.nightlight.NightLightActivity;
import com.solderio.sleep.ui.sleeptip.SleepTipActivity;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/** The activity component as Hilt's managers look it up, with the activities' injections. */
public abstract class ActivityComponentBase implements ActivityComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, DefaultViewModelFactories.ActivityEntryPoint {

    /**
     * BaseActivity calls this only for a HomeActivity, before that activity's super.onCreate runs.
     */
    public abstract void injectHome(HomeActivity activity);

    public abstract void injectNightLight(NightLightActivity activity);

    public abstract void injectSplash(SplashActivity activity);

    public abstract void injectSleepTip(SleepTipActivity activity);
}
