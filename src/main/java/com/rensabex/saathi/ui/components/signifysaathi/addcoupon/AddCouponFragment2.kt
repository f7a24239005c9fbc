/*
 * Shows the spin-the-wheel layout and opens a questions dialog once its activity is created. It
 * first installs the layout's toolbar as the activity's action bar and titles it with the
 * spin_the_wheel string. The companion's start swaps a fresh instance into a container, and
 * finishView optionally takes over back presses.
 */
package com.rensabex.saathi.ui.components.signifysaathi.addcoupon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.rensabex.saathi.R
import com.rensabex.saathi.ui.base.BaseFragment2
import com.rensabex.saathi.ui.components.signifysaathi.common.CustomToolbar

private const val TAG = "ADD COUPON FRAGMENT"

class AddCouponFragment2 : BaseFragment2(), AddCouponContract, AddCouponContract.View {

    override fun getChild() = this
    override fun getLayOutView() = R.layout.layout_spin_wheel
    override fun initUI() {
        TODO("Not yet implemented")
    }

    /**
     * The dialog is shown with this fragment's childFragmentManager and tagged by its class name,
     * so it belongs to this fragment.
     */
    override fun showPopUpForSpinWheels() {
        val fragmentDailog = QuestionsDialogFragment{
        }
        fragmentDailog.show(childFragmentManager, QuestionsDialogFragment::class.java.simpleName)
    }

    /**
     * The view!! lookups below need the fragment's view to exist, which holds here because
     * onCreateView has already run.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
        (activity as AppCompatActivity?)?.setSupportActionBar(
            view!!.findViewById<CustomToolbar>(
                R.id.customToolbar
            )
        )
        view!!.findViewById<CustomToolbar>(R.id.customToolbar)
            .updateToolbar(
                "",
                getString(R.string.spin_the_wheel), ""
            )
        val scanButton = activity!!.findViewById<ImageView>(R.id.ivScan)

        showToast("AddCouponFragment visited!!")

        showPopUpForSpinWheels()

    }

    fun finishView() {
        // Passing this as lifecycle owner makes the dispatcher drop the callback when the fragment
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val intent = Intent(context!!, AddCouponActivity::class.java)
                    startActivity(intent)
                    // Disabling the callback before calling onBackPressed makes the dispatcher
                    // pass that press to the next handler instead of back into this one.
                    if (isEnabled) {
                        isEnabled = false;
                        requireActivity().onBackPressed();
                    }
                }
            }
        )
    }

    companion object {
        fun start(fragmentManager: FragmentManager, container: Int, activity: Activity?) {
            val fragment = newInstance()
                // commit() schedules the transaction rather than running it at once, so the
                // fragment is not yet attached when the next call runs.
                fragmentManager.beginTransaction().replace(container, fragment, TAG).commit()

            try {
                fragment.showPopUpForSpinWheels()
            } catch (e: Exception) {
            }
        }

        /**
         * Arguments are set to an empty Bundle.
         */
        fun newInstance() : AddCouponFragment2 {
            val args = Bundle()
            val fragment = AddCouponFragment2().apply {
                arguments = args
            }
            return fragment
        }
    }
}
