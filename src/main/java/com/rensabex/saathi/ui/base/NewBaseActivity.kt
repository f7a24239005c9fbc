/*
 * Abstract activity base whose onCreate requests the mandatory permissions, sets the subclass
 * layout and fetches the application's Dagger component, then calls the subclass hooks to inject
 * dependencies and build the presenter.
 */
package com.rensabex.saathi.ui.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.rensabex.saathi.App
import com.rensabex.saathi.di.components.ApplicationComponent
import com.rensabex.saathi.utils.PermissionUtils

abstract class NewBaseActivity : AppCompatActivity() {

    protected lateinit var mApplicationComponent: ApplicationComponent

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initDagger()
    abstract fun initPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            PermissionUtils(this).requestForAllMandatoryPermissions()
        } catch (e: Exception) {
            // Permission request failures are ignored
        }
        setContentView(getLayoutId())
        // This must be set before initDagger, because subclasses inject through this component,
        // and the cast throws unless the application is an App.
        mApplicationComponent = (application as App).applicationComponent
        initDagger()
        initPresenter()
    }
}
