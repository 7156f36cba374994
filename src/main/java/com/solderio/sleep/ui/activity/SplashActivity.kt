package com.solderio.sleep.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import app.common.AppPreferences
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.nts.relaxco.R

class SplashActivity : BaseActivity() {

    private fun openHome() {
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().build())
        // Home opens whether or not the fetch succeeds; on failure the previously active config is
        // read.
        // Activation is awaited, so the value read below is the one just fetched.
        remoteConfig.fetch().continueWithTask { task ->
            if (task.isSuccessful) remoteConfig.activate() else Tasks.forResult(false)
        }.addOnCompleteListener {
            // An empty value keeps the saved config, so an older config stays in effect.
            val config = remoteConfig.getString("android_config")
            if (!TextUtils.isEmpty(config)) {
                AppPreferences.saveRemoteConfig(config)
                if (!AppPreferences.isPromptDue)
                    // The 120 second default applies only when remote config was found and no
                    // prompt is due.
                    AppPreferences.setPlayerDuration(120L)
            }
            openHome()
        }
    }
}
