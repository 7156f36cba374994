package com.solderio.sleep

import app.common.AppPreferences
import app.core.BillingHelper
import app.core.ComponentApplication

/** The application named in the manifest: the app's graph, its preferences and the one billing helper. */
open class App : ComponentApplication() {

    override fun onCreate() {
        super.onCreate()
        AppPreferences.init(this)
        // Called only for its side effect, so the one helper exists from app start.
        BillingHelper.getInstance(this)
    }
}
