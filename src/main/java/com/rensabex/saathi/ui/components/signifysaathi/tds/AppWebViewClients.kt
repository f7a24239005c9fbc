package com.rensabex.saathi.ui.components.signifysaathi.tds

import android.webkit.WebViewClient

/**
 * Keeps the pages the web view navigates to inside it, instead of handing them to a browser.
 */
class AppWebViewClients : WebViewClient()
