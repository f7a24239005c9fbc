/*
 * Presenter for the home screen that turns use-case calls into view updates. Each request method
 * builds an Rx stream from a use case, runs it through applySchedulers, shows or hides progress
 * around it, and adds the subscription to the shared disposables container. Results go to the
 * nullable view, and most failures are sorted by whether the exception message contains "401".
 * Coupon submission and preference submission both finish by calling getUserDetails, which either
 * forces a logout or writes the fresh user to Paper. The profile photo flow uploads on an
 * AsyncTask first and only then calls the server through updatePhoto.
 */
package com.rensabex.saathi.ui.components.signifysaathi.home

import android.content.Context
import android.content.res.Configuration
import android.os.AsyncTask
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager

import com.rensabex.saathi.R
import com.rensabex.saathi.domain.AddCoupon
import com.rensabex.saathi.domain.AuthenticateUserCaseCase
import com.rensabex.saathi.domain.TransactionHistoryUseCase
import com.rensabex.saathi.extensions.applySchedulers
import com.rensabex.saathi.models.CouponData
import com.rensabex.saathi.models.CouponResponse
import com.rensabex.saathi.models.PdfData
import com.rensabex.saathi.models.SignifyUser
import com.rensabex.saathi.models.Status
import com.rensabex.saathi.ui.base.BasePresenter
import com.rensabex.saathi.utils.CacheUtils
import com.rensabex.saathi.utils.FileUtils

import io.paperdb.Paper

import javax.inject.Inject

/**
 * Context is used only for string resources and the window service. Every view call is a safe
 * call, so a result that arrives while no view is attached is dropped without error.
 */
class HomePresenter @Inject constructor(
    val authenticateUserCaseCase: AuthenticateUserCaseCase,
    val transactionHistoryUseCase: TransactionHistoryUseCase,
    val context: Context,
    val addCoupon: AddCoupon
) : BasePresenter<HomeContract.View>(), HomeContract.Presenter {


    /**
     * The base setup runs before the view is asked to build its UI.
     */
    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun getHomeBanners() {
        // Because this is a Kotlin safe call, the argument is not evaluated when disposables is
        // null, so in that case no request is built or subscribed. The same holds for every
        // request method below.
        disposables?.add(
            authenticateUserCaseCase.getHomeBanners().applySchedulers()
                .doOnSubscribe {

                }.doFinally {

                }
                .subscribe({
                    // A null result is ignored and no message is shown.
                    it?.let { list ->
                        view?.setBanners(list)
                    }
                }, {
                    // A 401 is recognised only from the exception text. For example, "HTTP 401
                    // Unauthorized" matches. An exception with a null message falls through to the
                    // generic error.
                    if (it.message?.contains("401") == true) {
                        view?.showToast(
                            context.getString(
                                R.string.invalidCredentials
                            )
                        )
                    } else {
                        view?.showToast(context.getString(R.string.something_wrong))
                    }
                })
        )
    }

    override fun getUserDetails() {
        disposables?.add(
            authenticateUserCaseCase.userDetails().applySchedulers()
                .doOnSubscribe {

                }.doFinally {

                }
                .subscribe({
                    // The session is ended when logout is "1" or statusFlag is "D" or "R". For
                    // example, logout "0" with statusFlag "A" keeps the session and caches the
                    // user instead.
                    it?.let { user ->
                        if (user.logout == "1" || user.statusFlag == "D" || user.statusFlag == "R") {
                            view?.logout()
                        } else {
                            // The user is stored under "key_signify_user" before the view is told
                            // to refresh, so any read of that key after the refresh call sees the
                            // new data.
                            Paper.book().write("key_signify_user", user)
                            view?.refreshUserDet()
                        }
                    }
                }, {
                    if (it.message?.contains("401") == true) {
                        view?.showToast(
                            context.getString(
                                R.string.invalidCredentials
                            )
                        )
                        // This is the only handler in this class where a 401 also sends the user
                        // back to login, not just a toast.
                        view?.reLogin()
                    } else {
                        view?.showToast(context.getString(R.string.something_wrong))
                    }
                })
        )
    }

    override fun getPreferredType() {
        disposables?.add(
            authenticateUserCaseCase.getPreferredType().applySchedulers()
                .doOnSubscribe {

                }.doFinally {

                }
                .subscribe({
                    it?.let { type ->
                        if (type.isNotEmpty()) {
                            view?.setPreferredDialog(type)
                        }
                    }
                }, {
                    if (it.message?.contains("401") == true) {
                        view?.showToast(
                            context.getString(
                                R.string.invalidCredentials
                            )
                        )
                    } else {
                        view?.showToast(context.getString(R.string.something_wrong))
                    }
                })
        )
    }

    override fun logoutUser() {
        disposables?.add(
            authenticateUserCaseCase.logoutUser().applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }.doFinally {
                    view?.stopProgress()
                }
                .subscribe({
                    // The local logout happens on success and on every failure path. A failed
                    // server call therefore never keeps the user signed in; only a non-401 failure
                    // adds a toast first.
                    view?.logoutUser()
                }, {
                    if (it.message?.contains("401") == true) {
                        view?.logoutUser()
                    } else {
                        view?.showToast(context.getString(R.string.something_wrong))
                        view?.logoutUser()
                    }
                })
        )
    }

    override fun processCoupon(couponCode: String) {

        // An empty code stops here without a request.
        if (couponCode.isEmpty()) {
            view?.showToast(context.getString(R.string.enter_unique_code))
            return
        } else if (couponCode.length in 9..10) {
            val couponData = CouponData()
            couponData.couponCode = couponCode
            // Marks the submission as coming from the app.
            couponData.from = "APP"

            disposables?.add(addCoupon.execute(couponData).applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }.doFinally {
                    view?.stopProgress()
                }
                .subscribe({
                    it?.let { response ->
                        view?.showErrorDialog(response.errorMsg ?: "", response)
                        getUserDetails()
                    }
                }, {
                    if (it.message?.contains("401") == true) {
                        view?.showToast(context.getString(R.string.invalidCredentials))
                    } else {
                        view?.showToast(context.getString(R.string.something_wrong))
                    }
                })
            )
        } else {
            view?.showErrorDialog(context.getString(R.string.please_enter_valid_9_digit), null)
        }
    }

    /**
     * Unlike processCoupon, this path does no empty or length check before sending the code.
     */
    override fun processRetailerCoupon(code: String) {
        val couponData = CouponData()
        couponData.couponCode = code
        couponData.from = "APP"

        disposables?.add(addCoupon.sendRetailerCoupon(couponData).applySchedulers()
            .doOnSubscribe {
                view?.showProgress()
            }.doFinally {
                view?.stopProgress()
            }
            .subscribe({
                it?.let { response ->
                    view?.showErrorDialog(response.errorMsg ?: "", response)
                    getUserDetails()
                }
            }, {
                if (it.message?.contains("401") == true) {
                    view?.showToast(context.getString(R.string.invalidCredentials))
                } else {
                    view?.showToast(context.getString(R.string.something_wrong))
                }
            })
        )
    }

    override fun getCount() {
        disposables?.add(
            authenticateUserCaseCase.getCount().applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }.doFinally {
                    view?.stopProgress()
                }
                .subscribe({
                    // Failures here always show the generic message; there is no 401 branch.
                    view?.showCount(it)
                }, {
                    view?.showToast(context.getString(R.string.something_wrong))
                })
        )
    }

    override fun getPopUpBanners() {
        disposables?.add(authenticateUserCaseCase.getPopUpBanners().applySchedulers()
            .doOnSubscribe {
                view?.showProgress()
            }.doFinally {
                view?.stopProgress()
            }
            .subscribe({
                // The popup is shown only when the response carries a non-empty message.
                if (!it.message.isNullOrEmpty()) {
                    view?.showGenericBanners(it.message!!)
                }
            }, {
                view?.showToast(context.getString(R.string.something_wrong))
            })
        )
    }


    override fun determineScreenSize(): String {
        // The mask isolates the size bits of screenLayout from the other layout flags in the same
        // int.
        val screenSize = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return when (screenSize) {
            Configuration.SCREENLAYOUT_SIZE_LARGE -> "Large screen"
            Configuration.SCREENLAYOUT_SIZE_NORMAL -> "Normal screen"
            Configuration.SCREENLAYOUT_SIZE_SMALL -> "Small screen"
            else -> "Screen size is neither large, normal or small"
        }
    }

    /**
     * Returns pixel dimensions with literal braces, for example "{1080,2088}" for a width of 1080
     * and a height of 2088.
     */
    override fun getScreenResolution(): String {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        return "{$width,$height}"
    }

    override fun getFirstLoginPopup() {
        disposables?.add(authenticateUserCaseCase.getFirstLoginPopUp().applySchedulers()
            .doOnSubscribe {
                view?.showProgress()
            }.doFinally {
                view?.stopProgress()
            }
            .subscribe({
                view?.showBanner(it)
            }, {
                view?.showToast(context.getString(R.string.something_wrong))
            })
        )
    }

    // Uploads the cached profile photo in the background, then sends the resulting URL to the server
    fun updateProfilePhoto() {
        // Created outside the task so that doInBackground can set profilePhoto and onPostExecute
        // can pass the same object on. No other field is filled.
        val gajraUser = SignifyUser()
        object : AsyncTask<Void, Void, Status>() {
            override fun onPreExecute() {
                view?.showProgress()
                super.onPreExecute()
            }

            override fun doInBackground(vararg voids: Void): com.rensabex.saathi.models.Status? {
                // When there is no cached photo file, the upload is skipped and success is still
                // returned. In that case updatePhoto runs with profilePhoto left unset.
                val photoFile = CacheUtils.getFileUploader().getProfilePhotoFile()
                if (photoFile != null) {
                    val url = FileUtils.sendImage(photoFile, "PROFILE", "")
                    // A null or empty URL counts as a failed upload and yields code 400.
                    if (url == null || url.isEmpty()) {
                        return com.rensabex.saathi.models.Status(
                            400,
                            "Failed"
                        )
                    }
                    gajraUser.profilePhoto = url
                }
                return com.rensabex.saathi.models.Status(
                    200,
                    "SUCCESS"
                )
            }

            override fun onPostExecute(status: com.rensabex.saathi.models.Status?) {
                view?.stopProgress()
                status!!.let {
                    // Any code other than 200 is treated as an upload failure, and the server
                    // update is not attempted.
                    if (it.code != 200) {
                        view?.showToast(context.getString(R.string.file_upload_issue))
                    } else {
                        updatePhoto(gajraUser)
                    }
                }
            }
        }.execute()
    }

    /**
     * Sends the user carrying the new photo URL. A response code of 0 counts as success and its
     * message is shown through showResponse. Any other code shows the message as a toast. Both
     * branches assert that the message is non-null.
     */
    private fun updatePhoto(signifyUser: SignifyUser) {
        disposables?.add(
            authenticateUserCaseCase.updatePhoto(signifyUser).applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }.doFinally {
                    view?.stopProgress()
                }
                .subscribe({
                    if (it.code != 0) {
                        view?.showToast(it.message!!)
                    } else {
                        view?.showResponse(it.message!!)
                    }
                }, {
                    view?.showToast(context.getString(R.string.something_wrong))
                })
        )
    }

    fun getProductLink() {
        disposables?.add(
            authenticateUserCaseCase.getProductLink().applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }.doFinally {
                    view?.stopProgress()
                }
                .subscribe({
                    // A null link is not passed to the view.
                    it?.let {
                        view?.saveProductLink(it)
                    }
                }, {
                    if (it.message?.contains("401") == true) {
                        view?.showToast(
                            context.getString(
                                R.string.invalidCredentials
                            )
                        )
                    } else {
                        view?.showToast(context.getString(R.string.something_wrong))
                    }
                })
        )
    }

    fun getCatalogueList() {
        disposables?.add(
            authenticateUserCaseCase.getCatalogueList().applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }.doFinally {
                    view?.stopProgress()
                }
                .subscribe({
                    // An empty catalogue is not handed to the view.
                    if (it.isNotEmpty()) {
                        view?.saveCatalogueList(it)
                    }
                }, {
                    if (it.message?.contains("401") == true) {
                        view?.showToast(
                            context.getString(
                                R.string.invalidCredentials
                            )
                        )
                    } else {
                        view?.showToast(context.getString(R.string.something_wrong))
                    }
                })
        )
    }

    fun getPetrolBalance() {
        disposables?.add(
            transactionHistoryUseCase.getBalance().applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }.doFinally {
                    view?.stopProgress()
                }
                .subscribe({
                    it?.let {
                        // A non-zero errorCode shows errorMsg when one is present. With a null
                        // message nothing is shown and the balance is not set.
                        if (it.errorCode != 0) {
                            it.errorMsg?.let { errorMsg ->
                                view?.showToast(errorMsg)
                            }
                        } else {
                            view?.let { v ->
                                v.setBalance(it)
                            }
                        }
                    }
                }, {
                    view?.showToast(context.getString(R.string.something_wrong))

                })
        )
    }

    /**
     * The chosen value travels in the name field of a PdfData. On success the response body is
     * ignored and the user details are reloaded, so the cached user picks up the new preference.
     */
    fun submitPreference(value: String) {
        val pdfData = PdfData()
        pdfData.name = value
        disposables?.add(
            authenticateUserCaseCase.setPreference(pdfData).applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }.doFinally {
                    view?.stopProgress()
                }
                .subscribe({
                    getUserDetails()
                }, {
                    if (it.message?.contains("401") == true) {
                        view?.showToast(
                            context.getString(
                                R.string.invalidCredentials
                            )
                        )
                    } else {
                        view?.showToast(context.getString(R.string.something_wrong))
                    }
                })
        )
    }

    fun getKycUpdateDetails() {
        disposables?.add(authenticateUserCaseCase.getKycUpdateDetails().applySchedulers()
            .doOnSubscribe {
                view?.showProgress()
            }.doFinally {
                view?.stopProgress()
            }
            .subscribe({
                // The prompt appears only when status is non-empty, not "0", and a message is
                // present. For example, status "1" with a message shows it, while status "0" or a
                // null status shows nothing.
                if (!it.status.isNullOrEmpty() && it.status != "0") {
                    if (it.message != null) {
                        view?.showProfileIncomplete(it.message!!)
                    }
                }
            }, {
                view?.showToast(context.getString(R.string.something_wrong))
            })
        )
    }

    /**
     * A successful response only logs its message. Failures call showError instead of the toast
     * used elsewhere.
     */
    fun updatePopUpStatus() {
        disposables?.add(authenticateUserCaseCase.updatePopUpStatus().applySchedulers()
            .doOnSubscribe {
                view?.showProgress()
            }.doFinally {
                view?.stopProgress()
            }
            .subscribe({
                if (!it.message.isNullOrEmpty()) {
                    Log.i("message", it.message!!)
                }
            }, {
                view?.showError()
            })
        )
    }

}
