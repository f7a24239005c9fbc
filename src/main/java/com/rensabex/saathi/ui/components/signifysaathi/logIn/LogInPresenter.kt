/*
 * Runs the login screen's server calls: password login, an OTP request sent through the
 * forgot-password call, the app-version check and push-token registration. Each is an Rx request
 * that runs on the IO scheduler, delivers its result on the main thread, and is added to
 * disposables so onDestroyed cancels it. Results reach the screen only through view calls, which
 * are skipped once the view has been dropped. A successful login stores the user and the login
 * flags, navigates home, then asks the view for a token.
 */
package com.rensabex.saathi.ui.components.signifysaathi.logIn

import android.content.Context
import android.util.Log

import com.rensabex.saathi.R
import com.rensabex.saathi.domain.AppVersionUseCase
import com.rensabex.saathi.domain.AuthenticateUserCaseCase
import com.rensabex.saathi.domain.NewUserRegisterUseCase
import com.rensabex.saathi.extensions.applySchedulers
import com.rensabex.saathi.models.LoginLogs
import com.rensabex.saathi.models.Notification
import com.rensabex.saathi.models.SignifyUser
import com.rensabex.saathi.models.UserCreds
import com.rensabex.saathi.ui.base.BasePresenter
import com.rensabex.saathi.utils.AppInfo
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.CacheUtils
import com.rensabex.saathi.utils.Constants
import com.rensabex.saathi.utils.PrefUtil

import io.paperdb.Paper

import javax.inject.Inject

class LogInPresenter @Inject constructor(
    private val context: Context,
    private val authenticateUserCaseCase: AuthenticateUserCaseCase,
    private val appVersionUseCase: AppVersionUseCase,
    private val newUserRegisterUseCase: NewUserRegisterUseCase
) : BasePresenter<LogInContract.View>(), LogInContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        // view is null unless attachView ran before onCreated, which is the order BaseActivity
        // keeps; initUI is where the screen sets itself up.
        view?.initUI()
    }

    /**
     * Stores the version the server reports, then lets the view prompt for an update.
     */
    fun getAppVersion() {
        // toIntOrNull keeps only whole-number replies: "42" is cached as 42, while "4.2" caches
        // nothing. Errors are only logged.
        disposables?.add(
            appVersionUseCase.execute()
                .applySchedulers()
                .subscribe(
                    { version ->
                        version.toIntOrNull()?.let { CacheUtils.setDbAppVersion(it) }
                        // Runs after every successful reply, even when no version was cached.
                        view?.showRedirectPlayStore()
                    },
                    { error -> Log.d("LogInPresenter", "app version: ${error.message}") }
                )
        )
    }

    override fun requestOtp(mobileNumber: String) {
        // The user carries only the contact number. The reply status goes to showDialog, and any
        // failure shows the generic error.
        val user = SignifyUser().apply {
            this.contactNo = mobileNumber
        }
        disposables?.add(
            newUserRegisterUseCase.forgotPassword(user)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe(
                    { status -> view?.showDialog(status) },
                    { view?.showToast(context.getString(R.string.something_wrong)) }
                )
        )
    }

    /**
     * Credentials are encrypted and cached before the login call, which authenticates with them.
     */
    fun doLogin(loginId: String, password: String) {
        view?.hideKeyboard()
        val creds = UserCreds()
        creds.userName = AppUtils.encryption.encrypt(loginId)
        creds.password = AppUtils.encryption.encrypt(password)
        creds.authType = Constants.LOGIN_TYPE_PASS
        CacheUtils.writeUserCreds(creds)

        // The log holds the plain login id rather than the encrypted one, along with the version
        // and device model read from AppInfo.
        val appInfo = AppInfo()
        val loginLogs = LoginLogs().apply {
            contactNo = loginId
            appVersion = appInfo.version
            deviceModel = appInfo.deviceModel
        }
        disposables?.add(
            authenticateUserCaseCase.userLoginDetails(loginLogs)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe(
                    { user ->
                        if (user.errorCode == "1") {
                            // Only errorCode "1" counts as success; otherwise the server's
                            // errorMessage is shown, or nothing when it is null.
                            saveUser(user)
                            // Requested after saveUser has already called navigateToHome.
                            view?.getToken()
                        } else {
                            user.errorMessage?.let { view?.showToast(it) }
                        }
                    },
                    { error ->
                        if (error.message?.contains("401") == true)
                            // Only a failure whose message contains "401", such as a Retrofit HTTP
                            // 401 error, is reported as invalid credentials; timeouts and other
                            // errors get the generic message.
                            view?.showToast(context.getString(R.string.invalidCredentials))
                        else
                            view?.showToast(context.getString(R.string.something_wrong))
                    }
                )
        )
    }

    /**
     * A user on a first login is sent to set a password on the next start (see SplashPresenter).
     */
    private fun saveUser(user: SignifyUser) {
        val prefUtil = PrefUtil(context)
        prefUtil.setIsLoggedIn(true)
        // firstLogin 0 marks a first login; any other value sets the flag to false.
        prefUtil.firstLogIn = user.firstLogin == 0
        // A later login writes over the user stored under this key.
        Paper.book().write("key_signify_user", user)
        view?.navigateToHome()
    }

    /**
     * The outcome is only logged; no progress or message is shown.
     */
    fun saveToken(notification: Notification) {
        disposables?.add(
            authenticateUserCaseCase.registerToken(notification)
                .applySchedulers()
                .subscribe(
                    { status -> Log.d("LogInPresenter", "token saved: $status") },
                    { e -> Log.d("LogInPresenter", "token not saved: ${e.message}") }
                )
        )
    }
}
