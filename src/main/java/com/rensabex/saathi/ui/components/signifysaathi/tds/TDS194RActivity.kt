/*
 * Shows one fixed PDF inside a WebView, by loading a document viewer page that points at the PDF
 * link. The injected TDSPresenter is handed to the base activity through initPresenter. When the
 * base activity calls initUI, it sets the toolbar, creates the progress dialog and starts loading
 * the PDF. The remaining view methods hand their work to Progress, AppUtils or finish. Both
 * lateinit fields throw UninitializedPropertyAccessException if they are read before they are set.
 */
package com.rensabex.saathi.ui.components.signifysaathi.tds

import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.rensabex.saathi.R
import com.rensabex.saathi.ui.base.BaseActivity
import com.rensabex.saathi.ui.components.signifysaathi.common.CustomToolbar
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.Progress
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import javax.inject.Inject

class TDS194RActivity : BaseActivity<TDSContract.View, TDSContract.Presenter>(), TDSContract.View {

    @Inject
    lateinit var tdsPresenter: TDSPresenter
    /**
     * This is assigned only in initUI, so showProgress or stopProgress called before then throws.
     */
    private lateinit var progress: Progress
    override fun initPresenter(): TDSContract.Presenter {
        return tdsPresenter
    }

    override fun injectDependencies() {
        // tdsPresenter is lateinit, so injection must happen before initPresenter returns it.
        applicationComponent.inject(this)
    }

    override fun initUI() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_main))
        findViewById<CustomToolbar>(R.id.customToolsBar).updateToolbar(
            "",
            getString(R.string.tds_194_r),
            ""
        )
        progress = Progress(this, R.string.please_wait)

        // The same PDF link is loaded each time initUI runs.
        showPdf("http://www.loyaltyportal.example/Images/Download/TDS.pdf")
        // Back goes through the dispatcher, so any registered back callbacks run before the
        // activity closes.
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    override fun getLayoutResId(): Int = R.layout.activity_tds194_ractivity

    /**
     * This holds the last viewer URL passed to loadUrl and is written only by showPdf.
     */
    private var pdfViewerUrl = ""

    // Shows the PDF through the Google Docs viewer
    fun showPdf(link: String) {

        try {
            URLEncoder.encode(link, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        // The WebView is looked up again for each setting, and every setting is applied before the
        // client is set and the page loads.
        findViewById<WebView>(R.id.wvTdsR).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.wvTdsR).settings.allowFileAccessFromFileURLs = true
        findViewById<WebView>(R.id.wvTdsR).settings.allowUniversalAccessFromFileURLs = true
        findViewById<WebView>(R.id.wvTdsR).settings.builtInZoomControls = false
        findViewById<WebView>(R.id.wvTdsR).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.wvTdsR).settings.pluginState = WebSettings.PluginState.ON
        findViewById<WebView>(R.id.wvTdsR).settings.domStorageEnabled = true
        // Together with useWideViewPort, this zooms the page out so its width fits the screen.
        findViewById<WebView>(R.id.wvTdsR).settings.loadWithOverviewMode = true
        findViewById<WebView>(R.id.wvTdsR).settings.useWideViewPort = true

        // The client is set before loadUrl, so this load is handled by AppWebViewClients.
        findViewById<WebView>(R.id.wvTdsR).webViewClient = AppWebViewClients()
        // The PDF link becomes the url query parameter, and embedded=true asks for the embeddable
        // viewer page.
        pdfViewerUrl = "https://docs.google.com/gview?embedded=true&url=$link"
        findViewById<WebView>(R.id.wvTdsR).loadUrl(pdfViewerUrl)
    }

    override fun showProgress() {
        progress.show()
    }

    /**
     * This returns the activity itself, which satisfies the contract's Activity accessor.
     */
    override fun getActivity() = this

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String) {
        AppUtils.showToast(this, toast)
    }

    override fun finishView() {
        finish()
    }

    override fun hideKeyboard() {
        AppUtils.hideKeyboard(this)
    }
}
