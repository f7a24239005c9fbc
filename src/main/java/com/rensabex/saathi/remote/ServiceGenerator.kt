package com.rensabex.saathi.remote

import com.burgstaller.okhttp.digest.Credentials
import com.burgstaller.okhttp.digest.DigestAuthenticator

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds an API client whose requests answer the server's digest challenge with the given user
 * name and password.
 */
object ServiceGenerator {

    fun <S> createService(serviceClass: Class<S>, baseUrl: String, userName: String, password: String): S {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(createClient(userName, password))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(serviceClass)
    }

    /**
     * The HTTP client of every call, also used directly for uploads.
     */
    fun createClient(userName: String, password: String): OkHttpClient =
        OkHttpClient.Builder()
            .authenticator(DigestAuthenticator(Credentials(userName, password)))
            .connectTimeout(2, TimeUnit.MINUTES)
            .readTimeout(120, TimeUnit.SECONDS)
            .build()
}
