/*
 * Runs the coupon entry screen: it checks the typed code, gives it to the view for location, then
 * submits it through AddCoupon and picks the next screen from the reply. The reply can lead to a
 * PAN update, a spin wheel, a scratch card or a plain result; the two reward paths save the reward
 * with Paper before the view moves on. Issue reports take two steps: photo files are uploaded on
 * an AsyncTask, then the issue is sent. Every Rx call shows progress on subscribe and hides it in
 * doFinally, and its subscription goes into the base presenter's disposables.
 */
package com.rensabex.saathi.ui.components.signifysaathi.addcoupon

import android.content.Context
import android.os.AsyncTask
import com.rensabex.saathi.R
import com.rensabex.saathi.domain.AddCoupon
import com.rensabex.saathi.extensions.applySchedulers
import com.rensabex.saathi.models.CouponData
import com.rensabex.saathi.models.CouponIssue
import com.rensabex.saathi.models.SpinWheelReward
import com.rensabex.saathi.models.Status
import com.rensabex.saathi.ui.base.BasePresenter
import com.rensabex.saathi.utils.CacheUtils
import com.rensabex.saathi.utils.Constants
import com.rensabex.saathi.utils.FileUtils
import com.rensabex.saathi.utils.GPSTracker
import io.paperdb.Paper
import java.io.File
import javax.inject.Inject

class AddCouponPresenter @Inject constructor(private val context: Context, val addCoupon: AddCoupon)
    : BasePresenter<AddCouponContract.View>(), AddCouponContract.Presenter {

  lateinit var gpsTracker: GPSTracker

  override fun onCreated() {
    super.onCreated()
    view?.initUI()
  }

  /**
   * An empty code only shows a toast. Otherwise the code goes into a new CouponData marked as
   * coming from "APP", which is handed to the view's fetchLocation; this method does not submit
   * anything itself.
   */
  fun processCoupon(couponCode: String) {

    if (couponCode.isEmpty()) {
      view?.showToast(context.getString(R.string.enter_unique_code))
      return
    }

    val couponData = CouponData()
    couponData.couponCode = couponCode
    couponData.from = "APP"

    println("couponData 1 -----> " + couponData)
    view?.fetchLocation(couponData)
    println("couponData 2 -----> " + couponData)
  }

  /**
   * Submits the coupon and picks exactly one outcome from the reply: PAN update, spin wheel,
   * scratch card or the plain bumper offer response.
   */
  fun fetchBumperOffer(couponData: CouponData) {
    println("couponData 3 -----> " + couponData)
    disposables?.add(addCoupon.fetchBumperOffer(couponData)
        .applySchedulers()
        .doOnSubscribe { view?.showProgress() }
        .doFinally { view?.stopProgress() }
        .subscribe({
          if (it != null) {

            // Error status "15" goes to the PAN update screen with the server's message, and no
            // reward flags are checked.
            if (it.errorStatus.equals("15")) {
              view?.navigatePanUpdate(it.errorMessage)
            } else {
              // spin wheel takes precedence over the scratch card
              if (!it.spinFlag.isNullOrEmpty() && !it.spinFlag.equals("null", true) && it.spinFlag.equals("1")) {
                fetchSpinWheelReward()
              } else {
                if (!it.scratchFlag.isNullOrEmpty() && !it.scratchFlag.equals("null", true) && it.scratchFlag.equals("1")) {
                  // The scratch card needs a usable transaction id; with scratchFlag "1" but an
                  // empty or "null" id, control falls through to the plain response below.
                  if (!it.intTransId.isNullOrEmpty() && !it.intTransId.equals("null", true)) {
                    fetchScratchFlagReward(it.intTransId!!)
                    // Returning here keeps showBumperOfferResponse from also running after the
                    // scratch card starts.
                    return@subscribe
                  }
                }
                // Reached when spinFlag is not "1" and either scratchFlag is not "1" or there is
                // no transaction id.
                view?.showBumperOfferResponse(it)
              }
            }
          }
        },
            {
              // A 401 is found only by the text of the error message; every other failure gets the
              // generic message.
              if (it.message?.contains("401") == true)
                view?.showToast(context.getString(R.string.invalidCredentials))
              else
                view?.showToast(context.getString(R.string.something_wrong))
            }))
  }


  /**
   * Sends the transaction id in the reward field of a SpinWheelReward. The reply's reward is
   * written to Paper under "reward" before the scratch card is shown.
   */
  fun fetchScratchFlagReward(intTransId: String) {
    val rewardModel = SpinWheelReward()
    rewardModel.reward = intTransId
    disposables?.add(addCoupon.scratchCardReward(rewardModel)
        .applySchedulers()
        .doOnSubscribe { view?.showProgress() }
        .doFinally { view?.stopProgress() }
        .subscribe({
          if (it != null) {
            println("it is -----> " + it)
            // An empty reward becomes the "Better Luck Next Time" text, so the non-null assertion
            // below holds.
            if (it.reward.isNullOrEmpty()) it.reward = "Better Luck Next Time"
            Paper.book().write("reward", it.reward!!)
            view?.showNormalScratchCard()
          }
        },
            {
              if (it.message?.contains("401") == true)
                view?.showToast(context.getString(R.string.invalidCredentials))
              else
                view?.showToast(context.getString(R.string.something_wrong))
            }))
  }


  /**
   * Before redirecting, stores the reply's colour combo list in CacheUtils and its reward in
   * Paper, where an empty reward becomes the fallback text.
   */
  fun fetchSpinWheelReward() {
    disposables?.add(addCoupon.spinWheelReward()
        .applySchedulers()
        .doOnSubscribe { view?.showProgress() }
        .doFinally { view?.stopProgress() }
        .subscribe({
          if (it != null) {
            println("it is -----> " + it)
            CacheUtils.setPointsColorCombo(it.comboList)
            if (it.reward.isNullOrEmpty()) it.reward = "Better Luck Next Time"
            Paper.book().write("reward", it.reward!!)
            view?.redirectToFragment()
          }
        },
            {
              if (it.message?.contains("401") == true)
                view?.showToast(context.getString(R.string.invalidCredentials))
              else
                view?.showToast(context.getString(R.string.something_wrong))
            }))
  }


  /**
   * Loads the list of issue types and gives it to the view's spinner; a null reply does nothing.
   */
  fun fetchIssue() {
    disposables?.add(addCoupon.fetchIssueList()
        .applySchedulers()
        .doOnSubscribe { view?.showProgress() }
        .doFinally { view?.stopProgress() }
        .subscribe({
          if (it != null)
            view?.setIssueSpinner(it)
        },
            {
              if (it.message?.contains("401") == true)
                view?.showToast(context.getString(R.string.invalidCredentials))
              else
                view?.showToast(context.getString(R.string.something_wrong))
            }))
  }

  /**
   * Submits an issue whose photo URLs, if any, were already set by uploadIssue.
   */
  fun sendIssue(issue: CouponIssue) {
    disposables?.add(addCoupon.processIssue(issue)
        .applySchedulers()
        .doOnSubscribe { view?.showProgress() }
        .doFinally { view?.stopProgress() }
        .subscribe({
          if (it != null)
            view?.showResponse(it)
        },
            {
              if (it.message?.contains("401") == true)
                view?.showToast(context.getString(R.string.invalidCredentials))
              else
                view?.showToast(context.getString(R.string.something_wrong))
            }))
  }


  /**
   * Uploads the cached issue and bill photos off the main thread, then sends the issue only if
   * every upload worked.
   */
  fun uploadIssue(issueModel: CouponIssue) {
    object : AsyncTask<Void, Void, Status>() {
      override fun onPreExecute() {
        view?.showProgress()
        super.onPreExecute()
      }

      override fun doInBackground(vararg p0: Void?): com.rensabex.saathi.models.Status {
        var selfieUrl: String?
        var billUrl: String?
        val fileSelfie: File? = CacheUtils.getFileUploader().getIssuePhotoFile()
        val fileBill: File? = CacheUtils.getFileUploader().getBillPhotoFile()
        // Each file that is present is uploaded, and its URL is written into issueModel. Any null
        // or empty URL returns a 400 status at once. For example, if the selfie upload works and
        // the bill upload fails, issuePhoto is already set but the issue is not sent.
        if (fileSelfie != null) {
          selfieUrl = FileUtils.sendImage(fileSelfie, Constants.ISSUE, "")
          if (selfieUrl == null || selfieUrl.isEmpty())
            return com.rensabex.saathi.models.Status(400, "Failed")
          issueModel.issuePhoto = selfieUrl
        }
        if (fileBill != null) {
          billUrl = FileUtils.sendImage(fileBill, Constants.BILL, "")
          if (billUrl == null || billUrl.isEmpty())
            return com.rensabex.saathi.models.Status(400, "Failed")
          issueModel.billPhoto = billUrl
        }
        return com.rensabex.saathi.models.Status(200, "SUCCESS")
      }

      override fun onPostExecute(result: com.rensabex.saathi.models.Status?) {
        view?.stopProgress()
        // A null code and any code other than 200 both show the upload failure toast.
        if (result!!.code == null || result.code != 200)
          view?.showToast(context.getString(R.string.file_upload_issue))
        else {
          sendIssue(issueModel)
        }
      }
    }.execute()
  }

  /**
   * Unlike the other calls, every failure here shows the generic message, with no 401 check.
   */
  fun getFirstScanBanner() {
    disposables?.add(addCoupon.getFirstScanBanner()
        .applySchedulers()
        .doOnSubscribe { view?.showProgress() }
        .doFinally { view?.stopProgress() }
        .subscribe({view?.showBanner(it)},
            { view?.showToast(context.getString(R.string.something_wrong)) }))
  }

}
