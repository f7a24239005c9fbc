/*
 * Runs the coupon, issue, banner and feedback requests through the AddCoupon use case and reports
 * results to the attached view. Each Rx request is added to disposables, shows progress on
 * subscribe and stops it in doFinally. The coupon and issue requests turn an error whose message
 * contains "401" into an invalid-credentials toast, and any other error into a generic one.
 * uploadIssue uploads cached photos on an AsyncTask and calls sendIssue only after every present
 * photo uploads. The view may be absent, so each callback uses safe calls.
 */
package com.rensabex.saathi.ui.components.signifysaathi.feedback

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask

import com.rensabex.saathi.R
import com.rensabex.saathi.domain.AddCoupon
import com.rensabex.saathi.extensions.applySchedulers
import com.rensabex.saathi.models.CouponData
import com.rensabex.saathi.models.CouponIssue
import com.rensabex.saathi.models.Status
import com.rensabex.saathi.ui.base.BasePresenter
import com.rensabex.saathi.utils.CacheUtils
import com.rensabex.saathi.utils.Constants
import com.rensabex.saathi.utils.FileUtils

import javax.inject.Inject

class FeedbackPresenter @Inject constructor(
    private val context: Context,
    val addCoupon: AddCoupon
) : BasePresenter<FeedbackContract.View>(), FeedbackContract.Presenter {

    /**
     * Forwarding to the view's initUI means the activity's UI setup is triggered from the
     * presenter's creation step.
     */
    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    /**
     * An empty code shows a toast and sends nothing; otherwise the code goes out marked as coming
     * from "APP". A null result is ignored, and a missing errorMsg is passed as "".
     */
    fun processCoupon(couponCode: String) {
        if (couponCode.isEmpty()) {
            view?.showToast(context.getString(R.string.enter_unique_code), false)
        } else {
            val couponData = CouponData()
            couponData.couponCode = couponCode
            couponData.from = "APP"
            // Because of the safe call, if disposables is null the chain is never built or
            // subscribed, so no request is made.
            disposables?.add(
                addCoupon.execute(couponData)
                    .applySchedulers()
                    .doOnSubscribe { view?.showProgress() }
                    .doFinally { view?.stopProgress() }
                    .subscribe(
                        {
                            if (it == null) {
                            } else view?.showCouponResponse(it.errorMsg ?: "", it)
                        },
                        {
                            // The error is classified only by its message text: any message
                            // containing "401" anywhere counts as bad credentials.
                            if (it.message?.contains("401") == true) {
                                view?.showToast(context.getString(R.string.invalidCredentials), false)
                            } else {
                                view?.showToast(context.getString(R.string.something_wrong), false)
                            }
                        }
                    ))
        }
    }


    fun fetchIssue() {
        disposables?.add(
            addCoupon.fetchIssueList()
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe(
                    {
                        // The returned list is copied into a mutable list before it reaches the
                        // spinner callback.
                        if (it == null) {
                        } else view?.setIssueSpinner(it.toMutableList())

                    },
                    {
                        if (it.message?.contains("401") == true) {
                            view?.showToast(context.getString(R.string.invalidCredentials), false)
                        } else {
                            view?.showToast(context.getString(R.string.something_wrong), false)

                        }
                    }
                ))
    }

    /**
     * Called directly or from uploadIssue after the photo URLs have been written into the issue; a
     * non-null Status reaches showResponse.
     */
    fun sendIssue(issue: CouponIssue) {
        disposables?.add(
            addCoupon.processIssue(issue)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe(
                    {
                        if (it == null) {
                        } else view?.showResponse(it)
                    },
                    {
                        if (it.message?.contains("401") == true) {
                            view?.showToast(context.getString(R.string.invalidCredentials), false)
                        } else {

                            view?.showToast(context.getString(R.string.something_wrong), false)
                        }
                    }
                ))
    }

    // Uploads the attached photos first, then sends the issue with their URLs
    fun uploadIssue(issueModel: CouponIssue) {
        // The anonymous task holds a reference to this presenter and its view; onPreExecute runs
        // on the main thread and shows progress.
        @SuppressLint("StaticFieldLeak")
        val task = object : AsyncTask<Void?, Void?, Status?>() {

            override fun onPreExecute() {
                view?.showProgress()
                super.onPreExecute()
            }

            // Runs off the main thread. Each photo is optional and a null file is skipped. If an
            // upload returns a null or empty URL, the task stops at once with Status(400,
            // "Failed"), so a failed issue photo means the bill photo is never uploaded. With no
            // photos at all it returns 200 and the issue is sent without URLs.
            override fun doInBackground(vararg params: Void?): com.rensabex.saathi.models.Status? {
                val issueFile = CacheUtils.getFileUploader().getIssuePhotoFile()
                val billFile = CacheUtils.getFileUploader().getBillPhotoFile()
                if (issueFile != null) {
                    val url = FileUtils.sendImage(issueFile, Constants.ISSUE, "")
                    if (url == null || url.isEmpty()) {
                        return com.rensabex.saathi.models.Status(400, "Failed")
                    } else
                        issueModel.issuePhoto = url
                }
                if (billFile != null) {
                    val url = FileUtils.sendImage(billFile, Constants.BILL, "")
                    if (url == null || url.isEmpty()) {
                        return com.rensabex.saathi.models.Status(400, "Failed")
                    } else
                        issueModel.billPhoto = url
                }
                return com.rensabex.saathi.models.Status(200, "SUCCESS")

            }

            @SuppressLint("StringFormatInvalid")
            override fun onPostExecute(result: com.rensabex.saathi.models.Status?) {
                view?.stopProgress()
                // Every return path in doInBackground yields a Status, so the result is non-null
                // here. Only code 200 goes on to sendIssue, which shows its own progress after
                // this one is stopped.
                if (result!!.code == null || result.code != 200) {
                    view?.showToast(context.getString(R.string.file_upload_issue), false)
                } else {
                    sendIssue(issueModel)
                }
            }
        }

        task.execute()
    }

    /**
     * A successful result goes to showBanner unchanged. Every error gives the generic toast, with
     * no 401 check.
     */
    fun getFirstScanBanner() {

        disposables?.add(
            addCoupon.getFirstScanBanner()
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe(
                    { view?.showBanner(it) },
                    { view?.showToast(context.getString(R.string.something_wrong), false) }
                ))
    }


    /**
     * On success the server's message is toasted with redirect, which closes the feedback screen
     * for home. On error the generic toast keeps the user on the screen with the text still
     * entered.
     */
    fun saveFeedback(status: Status) {
        disposables?.add(
            addCoupon.saveFeedback(status)
                .applySchedulers()
               .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe(
                    {
                        println("it is -----> " + it.message)
                        view?.showToast(it.message.toString(), true)
                    },{

                        view?.showToast(context.getString(R.string.something_wrong), false)

                    }
                ))
    }
}
