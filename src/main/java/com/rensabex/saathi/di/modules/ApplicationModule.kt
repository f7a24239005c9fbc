/*
 * Supplies app-wide objects to the Dagger component: the Application as Context, its display
 * metrics, and new RxBus, AppInfo and DataRepository instances, the repository wrapping the
 * injected RemoteDataSource.
 */
package com.rensabex.saathi.di.modules

import android.app.Application
import android.content.Context
import android.util.DisplayMetrics

import com.rensabex.saathi.data.DataRepository
import com.rensabex.saathi.remote.RemoteDataSource
import com.rensabex.saathi.utils.RxBus

import dagger.Module
import dagger.Provides

@Module
class ApplicationModule(private val application: Application) {

    @Provides
    fun providesApplicationContext(): Context = application

    /**
     * There is no scope annotation here, so each injection gets a new repository around the
     * injected RemoteDataSource.
     */
    @Provides
    fun providerDataRepository(remoteDataSource: RemoteDataSource): DataRepository = DataRepository(remoteDataSource)

    @Provides
    fun providerDisplayMetrics(): DisplayMetrics = application.resources.displayMetrics

    @Provides
    fun providerRxBus(): RxBus = RxBus()

    @Provides
    fun provideAppInfo(): com.rensabex.saathi.utils.AppInfo = com.rensabex.saathi.utils.AppInfo()
}
