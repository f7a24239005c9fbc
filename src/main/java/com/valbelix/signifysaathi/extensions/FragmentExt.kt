/*
 * Extension helpers for centered toasts, one-call fragment transactions and typed activity
 * launches. Both fragment helpers go through inTransaction, which begins, configures and commits
 * in one step. addFragment records a back-stack entry and replaceFragment does not, so Back pops
 * an addFragment call but not a replaceFragment call.
 */
package com.valbelix.signifysaathi.extensions

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Resource toasts default to short, unlike the string overload's long default, because this one
 * always passes its own length on.
 */
fun FragmentActivity.toast(resourceId: Int, length: Int = Toast.LENGTH_SHORT) {
    toast(getString(resourceId), length)
}

fun FragmentActivity.toast(message: String, length: Int = Toast.LENGTH_LONG) {
    val toast = Toast.makeText(this, message, length)
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.show()
}

/**
 * The lambda must return the transaction, as each FragmentTransaction builder call does, so the
 * chain ends in commit.
 */
inline fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    beginTransaction().func().commit()
}

fun AppCompatActivity.addFragment(fragment: Fragment,frameId: Int){
    supportFragmentManager.inTransaction {
            addToBackStack(fragment::class.java.name)
        add(frameId,fragment)
    }
}

/**
 * The target and request code are set before the add so they travel with the fragment.
 */
fun AppCompatActivity.addFragment(fragment: Fragment,frameId: Int, targetFragment: Fragment, requestCode: Int){
    fragment.setTargetFragment(targetFragment,requestCode)
    addFragment(fragment, frameId)
}

fun AppCompatActivity.replaceFragment(fragment: Fragment,frameId: Int, tag: String = ""){
    supportFragmentManager.inTransaction {
        replace(frameId,fragment, tag)
    }
}

/**
 * Starts activity T with an intent that init may fill with extras.
 */
inline fun <reified T : Any> Context.launchActivity(noinline init: Intent.() -> Unit = {}) {
    startActivity(Intent(this, T::class.java).apply(init))
}
