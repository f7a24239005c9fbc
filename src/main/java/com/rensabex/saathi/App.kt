/*
 * Process-wide setup that runs before any screen. It initialises Paper storage, keeps the
 * application in the static context, and builds the Dagger component that screens reach through
 * applicationComponent to inject themselves.
 */
package com.rensabex.saathi

import android.app.Application
import android.content.Context
import android.util.Log

import com.rensabex.saathi.di.components.ApplicationComponent
import com.rensabex.saathi.di.components.DaggerApplicationComponent
import com.rensabex.saathi.di.modules.ApplicationModule

import io.paperdb.Paper

class App : Application() {

    lateinit var applicationComponent: ApplicationComponent

    override fun onCreate() {
        super.onCreate()
        // Must come before every Paper.book() read or write elsewhere, such as storing the
        // logged-in user.
        Paper.init(this)
        context = this
        applicationComponent = DaggerApplicationComponent.builder()
            .applicationModule(ApplicationModule(this))
            .build()
    }

    companion object {
        var context: Context? = null

        /**
         * No analytics service is linked in; screen views are logged.
         */
        fun logScreenEvent(screenName: String, className: String) {
            Log.i("ScreenEvent", "$screenName ($className)")
        }
    }
}
