/*
 * Implements OkHttp's Authenticator, whose authenticate receives the route and the challenge
 * response and returns a retry request or null.
 */
package com.rensabex.saathi.di.modules

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class DigestAuthenticator : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        TODO("not implemented")
    }
}
