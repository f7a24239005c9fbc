/*
 * Collects free-text feedback from the user and passes it to the injected presenter. The presenter
 * then drives this screen through the view contract. The presenter's onCreated calls initUI, which
 * builds the progress dialog and toolbar and wires up the clicks. Submitting wraps the trimmed
 * text in a Status message and calls saveFeedback. A successful save comes back as a toast with
 * redirect, which closes this screen and opens the home screen. The coupon, issue-spinner, banner
 * and response callbacks do nothing here.
 */
package com.rensabex.saathi.ui.components.signifysaathi.feedback

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar

import com.rensabex.saathi.R
import com.rensabex.saathi.models.CouponResponse
import com.rensabex.saathi.models.Status
import com.rensabex.saathi.ui.base.BaseActivity
import com.rensabex.saathi.ui.components.signifysaathi.common.CustomToolbar
import com.rensabex.saathi.ui.components.signifysaathi.home.SignifyHomeActivity
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.Progress

import javax.inject.Inject

@Suppress("ControlFlowWithEmptyBody")
class FeedbackActivity : BaseActivity<FeedbackContract.View, FeedbackContract.Presenter>(),
    FeedbackContract.View {
    /**
     * Filled by injectDependencies through the application component; initPresenter hands back
     * this same instance, so injection must run before initPresenter is called, or the lateinit
     * access throws.
     */
    @Inject
    lateinit var feedbackPresenter: FeedbackPresenter

    /**
     * Created in initUI; calling showProgress or stopProgress before initUI would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var progress: Progress
    private var issuePhoto = 8
    private var billPhoto = 10
    private val barCodeActivityRequest = 1208

    override fun initUI() {
        progress = Progress(this, R.string.please_wait)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_main))
        findViewById<CustomToolbar>(R.id.customToolbar).updateToolbar("", getString(R.string.feedback), "")
        setClicks()
    }

    private fun setClicks() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }

        // Whitespace-only input only shows a toast without redirect; otherwise the text is trimmed
        // before sending, e.g. "  ok " is sent as "ok".
        findViewById<Button>(R.id.btnSubmit2).setOnClickListener {
            if (findViewById<EditText>(R.id.etFeedback).text.toString().trim().isNotEmpty()) {
                var status = Status()
                status.message = findViewById<EditText>(R.id.etFeedback).text.toString().trim()
                feedbackPresenter.saveFeedback(status)
            } else if (findViewById<EditText>(R.id.etFeedback).text.toString().trim().isEmpty()) {
                showToast("Please provide your feedback", false)
            }

        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initPresenter(): FeedbackPresenter {
        return feedbackPresenter
    }

    override fun showResponse(it: Status) {

    }

    override fun showCouponResponse(errorMsg: String, couponData: CouponResponse) {
    }


    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    /**
     * The presenter passes isRedirect true after a successful save: this screen finishes and the
     * home screen starts, with an extra whose key is "false" and value "true".
     */
    override fun showToast(toast: String, isRedirect: Boolean) {
        AppUtils.showToast(this@FeedbackActivity, toast)
        if (isRedirect) {
            val returnIntent = Intent(this@FeedbackActivity, SignifyHomeActivity::class.java)
            returnIntent.putExtra("false", "true")
            finish()
            startActivity(returnIntent)
        }

    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun getLayoutResId() = R.layout.feedback_layout

    override fun setIssueSpinner(list: MutableList<String>) {
    }

    override fun showBanner(it: Status?) {}

}
