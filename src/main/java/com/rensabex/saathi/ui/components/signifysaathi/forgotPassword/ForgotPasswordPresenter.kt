/*
 * Validates input for the forgot-password screen and runs two network steps through
 * NewUserRegisterUseCase: forgotPassword sends an OTP to a mobile number, and verifyForgotPassOTP
 * checks it. The number accepted in the first step is kept in mobileno and reused in the second.
 * For that reason validateMobileNumber must succeed before verifyMobile. Each call shows progress
 * while it runs, then passes the resulting Status to the view, or shows a generic error toast on
 * failure.
 */
package com.rensabex.saathi.ui.components.signifysaathi.forgotPassword

import android.content.Context
import com.rensabex.saathi.R
import com.rensabex.saathi.domain.NewUserRegisterUseCase
import com.rensabex.saathi.extensions.applySchedulers
import com.rensabex.saathi.models.SignifyUser
import com.rensabex.saathi.ui.base.BasePresenter
import com.rensabex.saathi.utils.AppUtils
import javax.inject.Inject

class ForgotPasswordPresenter @Inject constructor(
    private val context: Context,
    private val newUserRegisterUseCase: NewUserRegisterUseCase
) : BasePresenter<ForgotPasswordContract.View>(), ForgotPasswordContract.Presenter {
    private var mobileno = ""
    override fun onCreated() {
        super.onCreated()
        // The view builds its UI only after the presenter reports that it has been created.
        view?.initUI()

    }

    override fun validateMobileNumber(mobileNo: String) {
        when {
            mobileNo.isEmpty() -> view?.showToast(context.getString(R.string.enter_mobileNo))
            !AppUtils.isValidMobileNo(mobileNo) -> view?.showToast(context.getString(R.string.enter_valid_mobileNo))
            else -> {
                view?.hideKeyboard()
                // Kept for verifyMobile, which receives only the OTP.
                mobileno = mobileNo
                val user = SignifyUser().apply {
                    contactNo = mobileNo
                }
                generateOTP(user)
            }
        }
    }

    private fun generateOTP(user: SignifyUser) {
        // With a safe call, the argument is not evaluated when disposables is null, so in that
        // case no request is made. Otherwise the subscription is added to the composite.
        disposables?.add(
            newUserRegisterUseCase.forgotPassword(user)
                .applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }
                .doFinally {
                    // doFinally runs after success, error or disposal, so the progress dialog is
                    // dismissed in every case.
                    view?.stopProgress()
                }
                .subscribe(
                    {
                        it?.let {
                            view?.showResponse(it)
                        }
                    },
                    {
                        // On error the view gets only a toast and no showResponse call, so the
                        // form stays in its current stage.
                        view?.showToast(context.getString(R.string.something_wrong))
                    }
                )
        )
    }

    fun verifyMobile(otp: String) {
        when {
            otp.isEmpty() -> view?.showToast(context.getString(R.string.enter_otp))
            // Only the length is checked: "12a4" passes, while "123" and "12345" are rejected.
            otp.length != 4 -> view?.showToast(context.getString(R.string.enter_valid_otp))
            else -> {
                view?.hideKeyboard()
                val user = SignifyUser().apply {
                    // Uses the number stored by the last validateMobileNumber call that passed
                    // both checks.
                    contactNo = mobileno
                    this.otp = otp
                }
                verifyOTP(user)
            }
        }
    }

    private fun verifyOTP(user: SignifyUser) {
        disposables?.add(
            newUserRegisterUseCase.verifyForgotPassOTP(user)
                .applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }
                .doFinally {
                    view?.stopProgress()

                }
                .subscribe(
                    {
                        it?.let {
                            view?.showResponseverify(it)
                        }
                    },
                    {
                        view?.showToast(context.getString(R.string.something_wrong))
                    }
                )
        )
    }
}
