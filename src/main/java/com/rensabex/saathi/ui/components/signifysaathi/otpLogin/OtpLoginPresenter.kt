/*
 * Runs an OTP sign-in screen. It asks the backend to send a code to a mobile number, checks and
 * submits the code, stores the signed-in user, and registers a notification token. Each request
 * goes through applySchedulers and is added to the disposables set that onCreated creates. Because
 * of the safe call in disposables?.add(...), no request is built or subscribed while that set is
 * null. Outcomes go back to the view as progress, toasts, the resend timer and navigation.
 */
package com.rensabex.saathi.ui.components.signifysaathi.otpLogin

import android.content.Context
import android.util.Log

import com.rensabex.saathi.R
import com.rensabex.saathi.domain.AuthenticateUserCaseCase
import com.rensabex.saathi.domain.NewUserRegisterUseCase
import com.rensabex.saathi.extensions.applySchedulers
import com.rensabex.saathi.models.Notification
import com.rensabex.saathi.models.SignifyUser
import com.rensabex.saathi.models.Status
import com.rensabex.saathi.models.UserCreds
import com.rensabex.saathi.ui.base.BasePresenter
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.CacheUtils
import com.rensabex.saathi.utils.PrefUtil

import io.paperdb.Paper
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class OtpLoginPresenter @Inject constructor(
    private val context: Context,
    private val newUserRegisterUseCase: NewUserRegisterUseCase,
    private val authenticateUserCaseCase: AuthenticateUserCaseCase
) : BasePresenter<OtpLoginContract.View>(), OtpLoginContract.Presenter {

    /**
     * Creates a fresh disposables set after the view builds its UI. Until this runs, the request
     * methods below do nothing.
     */
    override fun onCreated() {
        super.onCreated()
        view?.initUI()
        disposables = CompositeDisposable()
    }

    /**
     * Sends a SignifyUser with only contactNo set through the forgotPassword use case. The
     * progress indicator starts on subscribe and stops in doFinally, whether the call succeeds or
     * fails.
     */
    fun requestOtp(mobileNumber: String) {
        val user = SignifyUser().apply {
            this.contactNo = mobileNumber
        }
        disposables?.add(
            newUserRegisterUseCase.forgotPassword(user)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe(
                    { status ->
                        if (status != null) {
                            // Only code 1 starts the resend timer. Any other code, including null,
                            // just shows the message, or an empty toast if the message is null.
                            if (status.code != null && status.code == 1) {
                                view?.startTimer()
                            }
                            view?.showToast(status.message ?: "")
                        }
                    },
                    { error ->
                        view?.showToast(context.getString(R.string.something_wrong))
                    }
                )
        )
    }

    /**
     * Checks the OTP, stores encrypted credentials, then logs in by sending only the OTP. The
     * mobile number is used only in the stored credentials.
     */
    fun verifiedOtp(otp: String, mobileNumber: String) {
        if (otp.isEmpty()) {
            view?.showToast(context.getString(R.string.enter_otp))
            return
        } else if (otp.length != 4) {
            view?.showToast(context.getString(R.string.enter_valid_otp))
            return
        }

        view?.hideKeyboard()
        val creds = UserCreds()

        AppUtils.hideKeyboard(view?.getActivity()!!)
        creds.userName = AppUtils.encryption.encrypt(mobileNumber)
        creds.password = AppUtils.encryption.encrypt(otp)
        creds.authType = "otp"

        // Credentials are cached before the login call, so they stay stored even if the login then
        // fails.
        CacheUtils.writeUserCreds(creds)

        disposables?.add(
            newUserRegisterUseCase.loginWithOtp(otp)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe(
                    { user ->
                        if (user != null) {
                            // The string "1" marks success. saveUser navigates home first, and
                            // only then is the view asked for a token. A non-null errorMessage is
                            // shown as a toast, and a null one shows nothing.
                            if (user.errorCode == "1") {
                                saveUser(user)
                                view?.getToken()
                            } else {
                                user.errorMessage?.let { view?.showToast(it) }

                            }
                        }
                    },
                    { error ->
                        if (error.message?.contains("401") == true)
                            view?.showToast(context.getString(R.string.invalid_otp))
                        else
                            view?.showToast(context.getString(R.string.something_wrong))
                    }
                )
        )
    }

    /**
     * Sets the logged-in flag, writes the user to Paper under "key_signify_user", then moves the
     * view to home.
     */
    private fun saveUser(user: SignifyUser) {
        PrefUtil(context).setIsLoggedIn(true)
        Paper.book().write("key_signify_user", user)
        view?.navigateToHome()
    }

    /**
     * Sends the device id and saves the user only when the returned code is 0, unlike requestOtp,
     * which treats 1 as success. Any other code shows the server message, and a null Status shows
     * the generic error.
     */
    private fun saveDeviceId(user: SignifyUser) {
        val deviceId = AppUtils.getDeviceId(context)
        disposables?.add(
            newUserRegisterUseCase.saveDeviceId(deviceId)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe(
                    { data: Status? ->
                        data.let {
                            if (it != null) {
                                if (it.code != null && it.code == 0) {
                                    saveUser(user)
                                } else {
                                    view?.showToast(it.message ?: "")
                                }
                            } else {
                                view?.showToast(context.getString(R.string.something_wrong))
                            }
                        }
                    },
                    { error ->
                        if (error.message?.contains("401") == true)
                            view?.showToast(context.getString(R.string.invalid_otp))
                        else
                            view?.showToast(context.getString(R.string.something_wrong))
                    }
                )
        )
    }

    /**
     * Registers the notification token with no progress shown. Both success and failure are only
     * logged, so the user sees neither.
     */
    fun saveToken(request: Notification) {
        Log.d("LoginPresenter", "From line 111 saveToken() invoked...")
        Log.d("LoginPresenter", "From line 112 request.toString() : $request")
        disposables?.add(
            authenticateUserCaseCase.registerToken(request)
                .applySchedulers()
                .doOnSubscribe { }
                .doFinally { }
                .subscribe(
                    { status ->
                        Log.d(
                            "LoginPresenter",
                            "From line 116 it is : $status"
                        )
                    },
                    { e ->
                        Log.d(
                            "LoginPresenter",
                            "From line 118 error is : ${e.message}"
                        )
                    }
                )
        )
    }
}
