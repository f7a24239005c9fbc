/*
 * Adds JSON Accept and Content-Type headers plus an authType header to every request through this
 * client. When the server answers 401, it retries once with a digest-authenticated request.
 */
package com.rensabex.saathi.di.modules

import com.burgstaller.okhttp.digest.Credentials

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

class DigestAuthInterceptor(private val okHttpBuilder: OkHttpClient.Builder) : Interceptor {
    private var registrationToken: String? = null
    /**
     * A fresh library DigestAuthenticator replaces this on every intercept call, so challenge
     * state is not kept between requests.
     */
    var authenticator: com.burgstaller.okhttp.digest.DigestAuthenticator? = null

    fun setRegistrationToken(registrationToken: String?) {
        this.registrationToken = registrationToken
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var builder = chain.request().newBuilder()
        builder.addHeader("Accept", "application/json")
        builder.addHeader("Content-Type", "application/json")
        builder.addHeader("authType", "")

        val userName = ""
        val password = ""
        authenticator = com.burgstaller.okhttp.digest.DigestAuthenticator(Credentials(userName, password))

        okHttpBuilder.authenticator(authenticator!!).connectTimeout(2, TimeUnit.MINUTES).readTimeout(120, TimeUnit.SECONDS).build()

        val response = chain.proceed(builder.build())
        // The client was built before this runs, so the authenticator set on its builder above
        // never sees the challenge: it is answered here.
        if (response.code != 401) return response
        // A null result means the challenge could not be answered, so the 401 is handed back
        // unchanged.
        val authenticated = authenticator!!.authenticate(chain.connection()?.route(), response) ?: return response
        // The first response is closed before proceeding again so that its connection is released.
        response.close()
        return chain.proceed(authenticated)
    }
}
