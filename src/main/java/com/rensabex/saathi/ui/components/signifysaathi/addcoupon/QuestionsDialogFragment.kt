package com.rensabex.saathi.ui.components.signifysaathi.addcoupon

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import io.paperdb.Paper

/**
 * The spin-the-wheel pop-up: shows the reward fetched for this spin (kept under "reward") and
 * calls onDone when it is closed with OK.
 */
class QuestionsDialogFragment(private val onDone: () -> Unit = {}) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(Paper.book().read("reward", "Better Luck Next Time"))
            .setPositiveButton(android.R.string.ok) { _, _ -> onDone() }
            .create()
}
