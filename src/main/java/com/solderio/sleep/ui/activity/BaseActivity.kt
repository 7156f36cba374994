/*
 * Injects each activity once, before AppCompatActivity.onCreate runs, by matching its class to one
 * of the four inject methods on ActivityComponentBase. An activity that matches none of them gets
 * no injection. View models come from Hilt's default activity factory, which wraps the standard
 * factory.
 */
package com.solderio.sleep.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.core.ActivityComponentBase
import com.solderio.sleep.ui.nightlight.NightLightActivity
import com.solderio.sleep.ui.sleeptip.SleepTipActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/** Base of the app's activities: injected from its activity component before onCreate, with Hilt's view models. */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag stops a second injection if onCreate runs again on the same instance.
        if (!injected) {
            injected = true
            val component = generatedComponent() as ActivityComponentBase
            // The when has no else branch, so an activity type without its own branch here is left
            // uninjected and nothing reports it.
            when (this) {
                is HomeActivity -> component.injectHome(this)
                is NightLightActivity -> component.injectNightLight(this)
                is SplashActivity -> component.injectSplash(this)
                is SleepTipActivity -> component.injectSleepTip(this)
            }
        }
        // Runs after injection, so the fields are already set when super.onCreate restores any
        // saved fragments, which may read from the activity.
        super.onCreate(savedInstanceState)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
