/*
 * Declares the Dagger component that owns the app-wide object graph built from ApplicationModule
 * and NetworkModule, with one members-injection method per screen. A caller builds the component
 * once. Each activity then passes itself to the matching inject overload, which fills that
 * activity's @Inject members from the graph. Bindings marked @ApplicationScope are created once
 * and shared by every activity injected through the same component instance, so the network stack
 * from NetworkModule is not rebuilt for each screen.
 */
package com.rensabex.saathi.di.components

import com.rensabex.saathi.di.modules.ApplicationModule
import com.rensabex.saathi.di.modules.NetworkModule
import com.rensabex.saathi.di.scope.ApplicationScope
import com.rensabex.saathi.ui.components.dashboard.DashboardActivity
import com.rensabex.saathi.ui.components.signifysaathi.addcoupon.AddCouponActivity
import com.rensabex.saathi.ui.components.signifysaathi.addcoupon.AddCouponActivity2
import com.rensabex.saathi.ui.components.signifysaathi.changePassword.ChangePasswordActivity
import com.rensabex.saathi.ui.components.signifysaathi.deleteAccount.DeleteAccountActivity
import com.rensabex.saathi.ui.components.signifysaathi.faq.FAQActivity
import com.rensabex.saathi.ui.components.signifysaathi.favouriteFestival.FavouriteFestivalActivity
import com.rensabex.saathi.ui.components.signifysaathi.feedback.FeedbackActivity
import com.rensabex.saathi.ui.components.signifysaathi.forgotPassword.ForgotPasswordActivity
import com.rensabex.saathi.ui.components.signifysaathi.gallery.GalleryActivity
import com.rensabex.saathi.ui.components.signifysaathi.home.SignifyHomeActivity
import com.rensabex.saathi.ui.components.signifysaathi.ioclcard.IoclTransactionActivity
import com.rensabex.saathi.ui.components.signifysaathi.kycUpdate.KycUpdateActivity
import com.rensabex.saathi.ui.components.signifysaathi.logIn.LogInActivity
import com.rensabex.saathi.ui.components.signifysaathi.notification.NotificationActivity
import com.rensabex.saathi.ui.components.signifysaathi.otpLogin.OtpLoginActivity
import com.rensabex.saathi.ui.components.signifysaathi.redeemProduct.RedeemProductActivity
import com.rensabex.saathi.ui.components.signifysaathi.redemption.DigitalGiftVoucherActivity
import com.rensabex.saathi.ui.components.signifysaathi.redemption.RedemptionActivity
import com.rensabex.saathi.ui.components.signifysaathi.redemption.TravelGiftVoucherActivity
import com.rensabex.saathi.ui.components.signifysaathi.redemptionHistory.RedemptionHistoryActivity
import com.rensabex.saathi.ui.components.signifysaathi.saathiproductlist.ProductListActivity
import com.rensabex.saathi.ui.components.signifysaathi.scanHistory.ScanHistoryActivity
import com.rensabex.saathi.ui.components.signifysaathi.schemesandoffers.SchemesOffersActivity
import com.rensabex.saathi.ui.components.signifysaathi.splash.SplashActivity
import com.rensabex.saathi.ui.components.signifysaathi.support.SupportActivity
import com.rensabex.saathi.ui.components.signifysaathi.tds.TDS194RActivity
import com.rensabex.saathi.ui.components.signifysaathi.tds.TDSActivity
import com.rensabex.saathi.ui.components.signifysaathi.tds.TDSPointBreakActivity
import com.rensabex.saathi.ui.components.signifysaathi.updateBankDetails.UpdateBankDetailsActivity
import com.rensabex.saathi.ui.components.signifysaathi.updateProfile.UpdateProfileActivity

import dagger.Component

@ApplicationScope
@Component(modules = [ApplicationModule::class, NetworkModule::class])
interface ApplicationComponent {
    /**
     * Each overload is chosen by the static type of its argument. Dagger injects members declared
     * on that type and its supertypes, so a subclass of a listed activity gets its own fields
     * injected only if it has its own overload. The call must happen before the activity reads any
     * injected field.
     */
    fun inject(splashActivity: SplashActivity)
    fun inject(ioclTransactionActivity: IoclTransactionActivity)
    fun inject(signifyHomeActivity: SignifyHomeActivity)
    fun inject(galleryActivity: GalleryActivity)
    fun inject(productListActivity: ProductListActivity)
    fun inject(scanHistoryActivity: ScanHistoryActivity)
    fun inject(supportActivity: SupportActivity)
    fun inject(changePasswordActivity: ChangePasswordActivity)
    fun inject(forgotPasswordActivity: ForgotPasswordActivity)
    fun inject(favouriteFestivalActivity: FavouriteFestivalActivity)
    fun inject(notificationActivity: NotificationActivity)
    fun inject(otpLoginActivity: OtpLoginActivity)
    fun inject(redemptionActivity: RedemptionActivity)
    fun inject(travelGiftVoucherActivity: TravelGiftVoucherActivity)
    fun inject(redeemProductActivity: RedeemProductActivity)
    fun inject(digitalGiftVoucherActivity: DigitalGiftVoucherActivity)
    fun inject(updateProfileActivity: UpdateProfileActivity)
    fun inject(kycUpdateActivity: KycUpdateActivity)
    fun inject(updateBankDetailsActivity: UpdateBankDetailsActivity)
    fun inject(tdsActivity: TDSActivity)
    fun inject(logInActivity: LogInActivity)
    /**
     * AddCouponActivity and AddCouponActivity2 each get their own entry, since Dagger generates a
     * separate members injector for each listed type.
     */
    fun inject(addCouponActivity: AddCouponActivity)
    fun inject(addCouponActivity2: AddCouponActivity2)
    /**
     * DashboardActivity sits outside the signifysaathi package but is injected from the same
     * graph, so it receives the same scoped instances.
     */
    fun inject(dashboardActivity: DashboardActivity)
    fun inject(schemesOffersActivity: SchemesOffersActivity)
    fun inject(deleteAccountActivity: DeleteAccountActivity)
    fun inject(faqActivity: FAQActivity)
    fun inject(redemptionHistoryActivity: RedemptionHistoryActivity)
    fun inject(feedbackActivity: FeedbackActivity)
    /**
     * The three TDS screens are distinct types, each with its own generated injector.
     */
    fun inject(tdspointBreakActivity: TDSPointBreakActivity)
    fun inject(tds194rActivity: TDS194RActivity)
}
