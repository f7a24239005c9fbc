package com.rensabex.saathi.custom

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.rensabex.saathi.R

/**
 * Scans one QR or bar code with the camera and finishes with RESULT_OK and the code's text in the
 * extra "extra_scanned_code". Back cancels.
 */
class QRCodeScannerActivity : Activity() {

    private lateinit var scanner: DecoratedBarcodeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_scanner)
        scanner = findViewById(R.id.barcodeScanner)
        scanner.decodeSingle { result ->
            setResult(RESULT_OK, Intent().putExtra("extra_scanned_code", result.text))
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        scanner.resume()
    }

    override fun onPause() {
        super.onPause()
        scanner.pause()
    }
}
