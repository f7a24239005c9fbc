/*
 * Sends either a regular password change or a forgot-password reset through the use case on the
 * configured schedulers, and shows progress on the view until the call ends. Each request method
 * stores the trimmed new password before subscribing, because its result handler encrypts that
 * value into the cached user credentials when the code is 200. Code 400 shows the returned message
 * in a dialog, and other codes do nothing. A null status or an error shows a toast.
 */
package com.rensabex.saathi.ui.components.signifysaathi.changePassword

import android.content.Context
import com.rensabex.saathi.R
import com.rensabex.saathi.domain.AddCoupon
import com.rensabex.saathi.domain.AuthenticateUserCaseCase
import com.rensabex.saathi.extensions.applySchedulers
import com.rensabex.saathi.models.ChangePassword
import com.rensabex.saathi.models.Status
import com.rensabex.saathi.ui.base.BasePresenter
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.CacheUtils
import com.rensabex.saathi.utils.PrefUtil
import javax.inject.Inject

class ChangePasswordPresenter @Inject constructor(val context: Context,
                                                  val authenticateUserCaseCase: AuthenticateUserCaseCase, private val addCoupon: AddCoupon) : BasePresenter<ChangePasswordContract.View>(), ChangePasswordContract.Presenter {
    /**
     * Both request methods write this before their call starts, and only the result handlers read
     * it, so it holds the password of the latest request.
     */
    private lateinit var password: String

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    fun changePassword(changepass: ChangePassword) {
        password = changepass.newPassword.toString().trim()
        // If disposables is null, the safe call skips its whole argument and no request is sent;
        // otherwise the subscription is tracked for disposal.
        disposables?.add(
            authenticateUserCaseCase.changePassword(changepass)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({ status ->
                    processResult(status)
                }, { t -> view?.showToast(context.getString(R.string.something_wrong)) })
        )

    }

    private fun processResult(status: Status?) {
        if (status == null) {
            view?.showToast(context.getString(R.string.problem_occurred))

        } else
            when (status.code) {
                // On success the cached credentials are read, given the encrypted new password and
                // written back, so the cache matches the changed password.
                200 -> {
                    val userCreds = CacheUtils.getUserCreds()
                    userCreds.password = AppUtils.encryption.encrypt(password)
                    CacheUtils.writeUserCreds(userCreds)

                    view?.showMsgDialogWithFinish(status.message!!)
                }
                400 -> {
                    view?.showMsgDialog(status.message!!)
                }
            }
    }


    fun changeForgotPassword(changepass: ChangePassword) {
        password = changepass.newPassword.toString().trim()
        disposables?.add(
            authenticateUserCaseCase.changeForgotPassword(changepass)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({ status ->

                    processResultForgotPass(status)
                }, { t -> view?.showToast(context.getString(R.string.something_wrong)) })
        )

    }

    private fun processResultForgotPass(status: Status?) {
        if (status == null) {
            view?.showToast(context.getString(R.string.problem_occurred))

        } else
            when (status.code) {
                200 -> {
                    // When the screen was opened from the splash screen, only the first-login flag
                    // is cleared; other callers get the same credential update as a regular
                    // change.
                    if (view?.getFrom() == "splash") {
                        PrefUtil(context).firstLogIn = false
                        view?.showMsgDialogWithFinish(status.message!!)
                    } else {
                        val userCreds = CacheUtils.getUserCreds()
                        userCreds.password = AppUtils.encryption.encrypt(password)
                        CacheUtils.writeUserCreds(userCreds);
                        view?.showMsgDialogWithFinish(status.message!!)
                    }
                }
                400 -> {
                    view?.showMsgDialog(status.message!!)
                }
            }
    }


}
