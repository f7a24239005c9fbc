/*
 * Shows an account-deletion web page in a screen with a toolbar and a back button. The presenter's
 * onCreated calls initUI, which sets up the toolbar title and a Progress dialog and then loads a
 * fixed link into the WebView through openDeleteAccountLink. The presenter can call showProgress,
 * stopProgress and showError, and the first two rely on the progress object that initUI creates.
 */
package com.rensabex.saathi.ui.components.signifysaathi.deleteAccount

import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.rensabex.saathi.R
import com.rensabex.saathi.ui.base.BaseActivity
import com.rensabex.saathi.ui.components.signifysaathi.common.CustomToolbar
import com.rensabex.saathi.utils.Progress
import com.valbelix.signifysaathi.extensions.toast
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import javax.inject.Inject

class DeleteAccountActivity : BaseActivity<DeleteAccountContract.View, DeleteAccountContract.Presenter>(),
    DeleteAccountContract.View {

    /**
     * initPresenter returns this field, so it must be injected through injectDependencies before
     * initPresenter is read, or Kotlin throws for the uninitialized lateinit.
     */
    @Inject
    lateinit var deleteAccountPresenter: DeleteAccountPresenter

    /**
     * Assigned only in initUI, so showProgress or stopProgress called before initUI would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var progress: Progress
    override fun initPresenter(): DeleteAccountContract.Presenter = deleteAccountPresenter

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initUI() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_main))
        // Only the middle slot of the custom toolbar gets text, the localized delete-account
        // title; the other two slots get empty strings.
        findViewById<CustomToolbar>(R.id.customToolbar).updateToolbar("", getString(R.string.delete_account), "")
        progress = Progress(this,R.string.please_wait)
        openDeleteAccountLink("https://account-portal.example/DeleteAccount.aspx")

        findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }
    }

    /**
     * Turns on JavaScript, DOM storage, wide viewport and overview mode so the page runs its
     * scripts and fits the screen width, then loads the link exactly as passed in.
     */
    fun openDeleteAccountLink(link : String){
        try {
            URLEncoder.encode(link, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        findViewById<WebView>(R.id.deleteAccountWebView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.deleteAccountWebView).settings.allowFileAccessFromFileURLs = true
        findViewById<WebView>(R.id.deleteAccountWebView).settings.allowUniversalAccessFromFileURLs = true
        findViewById<WebView>(R.id.deleteAccountWebView).settings.builtInZoomControls = false
        findViewById<WebView>(R.id.deleteAccountWebView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.deleteAccountWebView).settings.pluginState = WebSettings.PluginState.ON
        findViewById<WebView>(R.id.deleteAccountWebView).settings.domStorageEnabled = true
        findViewById<WebView>(R.id.deleteAccountWebView).settings.loadWithOverviewMode = true
        findViewById<WebView>(R.id.deleteAccountWebView).settings.useWideViewPort = true
        findViewById<WebView>(R.id.deleteAccountWebView).loadUrl(link)
    }

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    /**
     * Shows a generic localized error toast and leaves the page as it is.
     */
    override fun showError() {
        toast(R.string.something_wrong)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_delete_account
    }
}
