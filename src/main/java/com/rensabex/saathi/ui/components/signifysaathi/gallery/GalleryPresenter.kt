/*
 * Loads gallery images through the use case and reports the outcome to the attached view. It shows
 * progress while the request runs, the list or a no-data notice on success, and a toast on
 * failure. Every view call is null-safe, so nothing is shown if no view is attached.
 */
package com.rensabex.saathi.ui.components.signifysaathi.gallery

import android.content.Context
import com.rensabex.saathi.R
import com.rensabex.saathi.domain.AddCoupon
import com.rensabex.saathi.domain.AuthenticateUserCaseCase
import com.rensabex.saathi.extensions.applySchedulers
import com.rensabex.saathi.ui.base.BasePresenter
import javax.inject.Inject

class GalleryPresenter @Inject constructor(val context: Context, val authenticateUserCaseCase: AuthenticateUserCaseCase,
                                           private val addCoupon: AddCoupon) : BasePresenter<GalleryContract.View>(),GalleryContract.Presenter {


    override fun onCreated() {
        super.onCreated()
        view?.initUI()

    }


    fun getImages() {
        disposables?.add(
            authenticateUserCaseCase.getImages()
                .applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }
                .doFinally {
                    view?.stopProgress()
                }
                .subscribe({
                    // An empty list is not passed to the view; the no-data view shows instead.
                    if (it.isNotEmpty()){
                        view?.setAnnouncements(it)
                    } else view?.showNoData()

                }, {
                    // Only the error message text is checked: a message such as "HTTP 401
                    // Unauthorized" gives the credentials toast, while a null message falls to the
                    // generic one.
                    if (it.message?.contains("401") == true) {
                        view?.showToast(context.getString(R.string.invalidCredentials))

                    } else {
                        view?.showToast(context.getString(R.string.something_wrong))

                    }
                })

        )
    }

}
