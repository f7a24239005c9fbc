/*
 * Provides the network stack to Dagger: Gson, a disk cache under the app cache directory, an
 * OkHttpClient using that cache and the digest interceptor, and Retrofit with RxJava2 and Gson
 * support. It also provides the ApiService proxy. Dagger resolves them in the order cache, client,
 * Retrofit, service, and creates each one once per component.
 */
package com.rensabex.saathi.di.modules

import android.app.Application

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.rensabex.saathi.di.scope.ApplicationScope
import com.rensabex.saathi.remote.ApiService

import dagger.Module
import dagger.Provides

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule(private val baseUrl: String, private val application: Application) {
    @ApplicationScope
    @Provides
    fun provideGson(): Gson {
        return GsonBuilder().create()
    }

    @ApplicationScope
    @Provides
    fun provideOkHttpCache(): Cache {
        return Cache(application.cacheDir, CACHE_SIZE)
    }

    @ApplicationScope
    @Provides
    fun provideOkHttpClient(cache: Cache): OkHttpClient {
        val builder = OkHttpClient.Builder()

        builder.cache(cache)
        // cache() returns the same builder, so the interceptor keeps a reference to the very
        // builder this client is built from.
        builder.addInterceptor(DigestAuthInterceptor(builder.cache(cache)))

        return builder.build()
    }

    @ApplicationScope
    @Provides
    fun provideRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit {
        // Retrofit rejects a baseUrl whose path does not end in a slash.
        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
    }

    @ApplicationScope
    @Provides
    fun provideApiService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }

    companion object {
        /**
         * 10 × 1024 × 1024 = 10,485,760 bytes; the L suffix makes it the Long that Cache expects.
         */
        const val CACHE_SIZE = 10 * 1024 * 1024L
    }
}
