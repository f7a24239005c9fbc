/*
 * Builds the support screen from three parts: a toolbar, a sales contact number and a list of
 * customer care entries. initUI asks the presenter for the sales number and the care data. The
 * presenter answers through setSalesNum and setUI and shows progress and toasts through this view.
 * Tapping the sales row or a care row opens the phone dialer. setUI uses customerCareAdapter,
 * which initUI creates only after making both requests, so the adapter must exist before the care
 * data is delivered.
 */
package com.rensabex.saathi.ui.components.signifysaathi.support

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.saathi.R
import com.rensabex.saathi.models.CustomerCare
import com.rensabex.saathi.models.Status
import com.rensabex.saathi.ui.base.BaseActivity
import com.rensabex.saathi.ui.components.signifysaathi.common.CustomToolbar
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.Progress
import com.valbelix.signifysaathi.extensions.toast
import java.util.ArrayList
import javax.inject.Inject

class SupportActivity : BaseActivity<SupportContract.View, SupportContract.Presenter>(),
    SupportContract.View {
    @Inject
    lateinit var supportPresenter: SupportPresenter

    private lateinit var customerCareAdapter: CustomerCareAdapter

    /**
     * Created in initUI with the "please wait" string, so showProgress and stopProgress need
     * initUI to have run first.
     */
    private lateinit var progress: Progress


    override fun getLayoutResId(): Int {
        return R.layout.activity_support
    }


    override fun initPresenter(): SupportPresenter {
        return supportPresenter
    }

    override fun injectDependencies() {
        getApplicationComponent().inject(this)
    }

    override fun initUI() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_main))

        findViewById<CustomToolbar>(R.id.customToolbar).updateToolbar(
            "", getString(R.string.support), "",
        )


        progress = Progress(this, R.string.please_wait)

        supportPresenter.getSalesNum()

        supportPresenter.getCustomerCareData()

        customerCareAdapter = CustomerCareAdapter {
            if (it.isNotEmpty()) {
                // A value with a leading label keeps the number in its second word
                var number = ""
                // For example, "Phone 9876543210" dials "9876543210", and a value with no space
                // dials the whole value. A number that fails isValidMobileNo is ignored.
                number = if (it.split(" ").size > 1) {
                    it.split(" ")[1]
                } else {
                    it.split(" ")[0]
                }

                if (it.isNotEmpty() && AppUtils.isValidMobileNo(number)) {
                    AppUtils.showPhoneDialer(this, number.trim())
                }
            }
        }

        setClicks()
    }

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String) {
        toast(toast)
    }

    @SuppressLint("SetTextI18n")
    override fun setSalesNum(it: Status) {
        // Passes the status message and the customer care number string to checkNullAndSetText for
        // the sales number view. The sales row's click handler later reads that view's text.
        AppUtils.checkNullAndSetText(
            findViewById(R.id.tv_sales_num),
            it.message,
            getString(R.string.customer_care_num)
        )
    }

    /**
     * Entries whose value is null or empty are dropped, so every row shows a non-empty value. The
     * adapter is reattached to the RecyclerView on each call, then given the filtered list.
     */
    override fun setUI(list: List<CustomerCare>) {

        val careList = ArrayList<CustomerCare>()

        list.forEach {
            if (!it.value.isNullOrEmpty()) {
                careList.add(it)
            }
        }

        findViewById<RecyclerView>(R.id.rcvCustomerCare).adapter = customerCareAdapter

        customerCareAdapter.mList = careList

        customerCareAdapter.notifyDataSetChanged()
    }

    private fun setClicks() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        findViewById<LinearLayout>(R.id.ll_sales_officer).setOnClickListener {
            // Dials whatever text the sales number view shows at the time of the tap, trimmed.
            AppUtils.showPhoneDialer(this, findViewById<TextView>(R.id.tv_sales_num).text.toString().trim())

        }

    }
}
