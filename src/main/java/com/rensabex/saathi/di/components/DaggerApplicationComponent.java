/*
 * Wires presenters into activities by hand, using an ApplicationModule to supply the two shared
 * objects: the application Context and the DataRepository. A caller gets a Builder, sets the
 * module and calls build, which creates the component and fills both memoized provider fields
 * through initialize. Each public inject method hands its activity to a private inject helper.
 * That helper asks a private getter for a new presenter and sets it on the activity through that
 * activity's MembersInjector class. Getters build presenters from use cases, and every use case
 * wraps the one repository, so screens share the Context and DataRepository but never share
 * presenter or use case objects.
 */
package com.rensabex.saathi.di.components;

import android.content.Context;

import com.rensabex.saathi.data.DataRepository;
import com.rensabex.saathi.di.modules.ApplicationModule;
import com.rensabex.saathi.di.modules.ApplicationModule_ProviderDataRepositoryFactory;
import com.rensabex.saathi.di.modules.ApplicationModule_ProvidesApplicationContextFactory;
import com.rensabex.saathi.di.modules.NetworkModule;
import com.rensabex.saathi.domain.AddCoupon;
import com.rensabex.saathi.domain.AppVersionUseCase;
import com.rensabex.saathi.domain.AuthenticateUserCaseCase;
import com.rensabex.saathi.domain.BankTransferUseCase;
import com.rensabex.saathi.domain.FestivalUseCase;
import com.rensabex.saathi.domain.KycUseCase;
import com.rensabex.saathi.domain.NewUserRegisterUseCase;
import com.rensabex.saathi.domain.RedemptionUserUseCase;
import com.rensabex.saathi.domain.TransactionHistoryUseCase;
import com.rensabex.saathi.remote.RemoteDataSource_Factory;
import com.rensabex.saathi.ui.components.dashboard.DashboardActivity;
import com.rensabex.saathi.ui.components.dashboard.DashboardActivity_MembersInjector;
import com.rensabex.saathi.ui.components.dashboard.DashboardPresenter;
import com.rensabex.saathi.ui.components.signifysaathi.addcoupon.AddCouponActivity;
import com.rensabex.saathi.ui.components.signifysaathi.addcoupon.AddCouponActivity2;
import com.rensabex.saathi.ui.components.signifysaathi.addcoupon.AddCouponActivity2_MembersInjector;
import com.rensabex.saathi.ui.components.signifysaathi.addcoupon.AddCouponActivity_MembersInjector;
import com.rensabex.saathi.ui.components.signifysaathi.addcoupon.AddCouponPresenter;
import com.rensabex.saathi.ui.components.signifysaathi.changePassword.ChangePasswordActivity;
import com.rensabex.saathi.ui.components.signifysaathi.changePassword.ChangePasswordActivity_MembersInjector;
import com.rensabex.saathi.ui.components.signifysaathi.changePassword.ChangePasswordPresenter;
import com.rensabex.saathi.ui.components.signifysaathi.deleteAccount.DeleteAccountActivity;
import com.rensabex.saathi.ui.components.signifysaathi.deleteAccount.DeleteAccountActivity_MembersInjector;
import com.rensabex.saathi.ui.components.signifysaathi.deleteAccount.DeleteAccountPresenter;
import com.rensabex.saathi.ui.components.signifysaathi.faq.FAQActivity;
import com.rensabex.saathi.ui.components.signifysaathi.faq.FAQActivity_MembersInjector;
import com.rensabex.saathi.ui.components.signifysaathi.faq.FAQPresenter;
import com.rensabex.saathi.ui.components.signifysaathi.favouriteFestival.FavouriteFestivalActivity;
import com.rensabex.saathi.ui.components.signifysaathi.favouriteFestival.FavouriteFestivalActivity_MembersInjector;
import com.rensabex.saathi.ui.components.signifysaathi.favouriteFestival.FavouriteFestivalPresenter;
import com.rensabex.saathi.ui.components.signifysaathi.feedback.FeedbackActivity;
import com.rensabex.saathi.ui.components.signifysaathi.feedback.FeedbackActivity_MembersInjector;
import com.rensabex.saathi.ui.components.signifysaathi.feedback.FeedbackPresenter;
import com.rensabex.saathi.ui.components.signifysaathi.forgotPassword.ForgotPasswordActivity;
import com.rensabex.saathi.ui.components.signifysaathi.forgotPassword.ForgotPasswordActivity_MembersInjector;
import com.rensabex.saathi.ui.components.signifysaathi.forgotPassword.ForgotPasswordPresenter;
import com.rensabex.saathi.ui.components.signifysaathi.gallery.GalleryActivity;
import com.rensabex.saathi.ui.components.signifysaathi.gallery.GalleryActivity_MembersInjector;
import com.rensabex.saathi.ui.components.signifysaathi.gallery.GalleryPresenter;
import com.rensabex.saathi.ui.components.signifysaathi.home.HomePresenter;
import com.rensabex.saathi.ui.components.signifysaathi.home.SignifyHomeActivity;
import com.rensabex.saathi.ui.components.signifysaathi.home.SignifyHomeActivity_MembersInjector;
import com.rensabex.saathi.ui.components.signifysaathi.ioclcard.IoclTransactionActivity;
import com.rensabex.saathi.ui.components.signifysaathi.ioclcard.IoclTransactionActivity_MembersInjector;
import com.rensabex.saathi.ui.components.signifysaathi.ioclcard.IoclTransactionPresenter;
import com.rensabex.saathi.ui.components.signifysaathi.kycUpdate.KycUpdateActivity;
import com.rensabex.saathi.ui.components.signifysaathi.kycUpdate.KycUpdateActivity_MembersInjector;
import com.rensabex.saathi.ui.components.signifysaathi.kycUpdate.KycUpdatePresenter;
import com.rensabex.saathi.ui.components.signifysaathi.logIn.LogInActivity;
import com.rensabex.saathi.ui.components.signifysaathi.logIn.LogInActivity_MembersInjector;
import com.rensabex.saathi.ui.components.signifysaathi.logIn.LogInPresenter;
import com.rensabex.saathi.ui.components.signifysaathi.notification.NotificationActivity;
import com.rensabex.saathi.ui.components.signifysaathi.notification.NotificationActivity_MembersInjector;
import com.rensabex.saathi.ui.components.signifysaathi.notification.NotificationPresenter;
import com.rensabex.saathi.ui.components.signifysaathi.otpLogin.OtpLoginActivity;
import com.rensabex.saathi.ui.components.signifysaathi.otpLogin.OtpLoginActivity_MembersInjector;
import com.rensabex.saathi.ui.components.signifysaathi.otpLogin.OtpLoginPresenter;
import com.rensabex.saathi.ui.components.signifysaathi.redeemProduct.RedeemProductActivity;
import com.rensabex.saathi.ui.components.signifysaathi.redeemProduct.RedeemProductActivity_MembersInjector;
import com.rensabex.saathi.ui.components.signifysaathi.redeemProduct.RedeemProductPresenter;
import com.rensabex.saathi.ui.components.signifysaathi.redemption.DigitalGiftVoucherActivity;
import com.rensabex.saathi.ui.components.signifysaathi.redemption.DigitalGiftVoucherActivity_MembersInjector;
import com.rensabex.saathi.ui.components.signifysaathi.redemption.RedemptionActivity;
import com.rensabex.saathi.ui.components.signifysaathi.redemption.RedemptionActivity_MembersInjector;
import com.rensabex.saathi.ui.components.signifysaathi.redemption.RedemptionPresenter;
import com.rensabex.saathi.ui.components.signifysaathi.redemption.TravelGiftVoucherActivity;
import com.rensabex.saathi.ui.components.signifysaathi.redemption.TravelGiftVoucherActivity_MembersInjector;
import com.rensabex.saathi.ui.components.signifysaathi.redemptionHistory.RedemptionHistoryActivity;
import com.rensabex.saathi.ui.components.signifysaathi.redemptionHistory.RedemptionHistoryActivity_MembersInjector;
import com.rensabex.saathi.ui.components.signifysaathi.redemptionHistory.RedemptionHistoryPresenter;
import com.rensabex.saathi.ui.components.signifysaathi.saathiproductlist.ProductListActivity;
import com.rensabex.saathi.ui.components.signifysaathi.saathiproductlist.ProductListActivity_MembersInjector;
import com.rensabex.saathi.ui.components.signifysaathi.saathiproductlist.ProductListPresenter;
import com.rensabex.saathi.ui.components.signifysaathi.scanHistory.ScanHistoryActivity;
import com.rensabex.saathi.ui.components.signifysaathi.scanHistory.ScanHistoryActivityPresenter;
import com.rensabex.saathi.ui.components.signifysaathi.scanHistory.ScanHistoryActivity_MembersInjector;
import com.rensabex.saathi.ui.components.signifysaathi.schemesandoffers.SchemesOffersActivity;
import com.rensabex.saathi.ui.components.signifysaathi.schemesandoffers.SchemesOffersActivity_MembersInjector;
import com.rensabex.saathi.ui.components.signifysaathi.schemesandoffers.SchemesOffersPresenter;
import com.rensabex.saathi.ui.components.signifysaathi.splash.SplashActivity;
import com.rensabex.saathi.ui.components.signifysaathi.splash.SplashActivity_MembersInjector;
import com.rensabex.saathi.ui.components.signifysaathi.splash.SplashPresenter;
import com.rensabex.saathi.ui.components.signifysaathi.support.SupportActivity;
import com.rensabex.saathi.ui.components.signifysaathi.support.SupportActivity_MembersInjector;
import com.rensabex.saathi.ui.components.signifysaathi.support.SupportPresenter;
import com.rensabex.saathi.ui.components.signifysaathi.tds.TDS194RActivity;
import com.rensabex.saathi.ui.components.signifysaathi.tds.TDS194RActivity_MembersInjector;
import com.rensabex.saathi.ui.components.signifysaathi.tds.TDSActivity;
import com.rensabex.saathi.ui.components.signifysaathi.tds.TDSActivity_MembersInjector;
import com.rensabex.saathi.ui.components.signifysaathi.tds.TDSPointBreakActivity;
import com.rensabex.saathi.ui.components.signifysaathi.tds.TDSPointBreakActivity_MembersInjector;
import com.rensabex.saathi.ui.components.signifysaathi.tds.TDSPresenter;
import com.rensabex.saathi.ui.components.signifysaathi.updateBankDetails.UpdateBankDetailsActivity;
import com.rensabex.saathi.ui.components.signifysaathi.updateBankDetails.UpdateBankDetailsActivity_MembersInjector;
import com.rensabex.saathi.ui.components.signifysaathi.updateBankDetails.UpdateBankDetailsPresenter;
import com.rensabex.saathi.ui.components.signifysaathi.updateProfile.UpdateProfileActivity;
import com.rensabex.saathi.ui.components.signifysaathi.updateProfile.UpdateProfileActivity_MembersInjector;
import com.rensabex.saathi.ui.components.signifysaathi.updateProfile.UpdateProfilePresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances exist only through Builder.build because the constructor is private. Each built
 * component owns its own pair of memoized providers, so two components would hold two separate
 * DataRepository objects.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Wrapped by DoubleCheck in initialize. The first get() asks the module for the Context, and
   * every later get() returns that same object. The field is null until initialize has run.
   */
  private Provider<Context> providesApplicationContextProvider;

  /**
   * Memoized the same way. The repository is built once, on the first get(), and then handed to
   * every use case this component creates.
   */
  private Provider<DataRepository> providerDataRepositoryProvider;

  /**
   * Private so that only Builder.build can call it, after it has checked that a module is present.
   * Both provider fields must be filled here, before any inject call reads them.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam) {

    initialize(applicationModuleParam);
  }

  /**
   * Returns a new, empty Builder each time. applicationModule must be set on it before build, or
   * build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new use case on every call with no caching. Presenters that each need one therefore
   * get separate instances, all wrapping the same repository.
   */
  private AuthenticateUserCaseCase getAuthenticateUserCaseCase() {
    return new AuthenticateUserCaseCase(providerDataRepositoryProvider.get());
  }

  private AppVersionUseCase getAppVersionUseCase() {
    return new AppVersionUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Used by the login, forgot-password, profile, FAQ, bank-details, OTP-login and TDS presenters.
   * Each call still returns a fresh object around the shared repository.
   */
  private NewUserRegisterUseCase getNewUserRegisterUseCase() {
    return new NewUserRegisterUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Building one LogInPresenter creates three use case objects, all holding the single
   * DataRepository. The argument order follows the LogInPresenter constructor.
   */
  private LogInPresenter getLogInPresenter() {
    return new LogInPresenter(
        providesApplicationContextProvider.get(),
        getAuthenticateUserCaseCase(),
        getAppVersionUseCase(),
        getNewUserRegisterUseCase());
  }

  /**
   * Needs only the Context, so building this presenter never touches the DataRepository provider.
   * A splash screen injected first therefore does not create the repository.
   */
  private SplashPresenter getSplashPresenter() {
    return new SplashPresenter(providesApplicationContextProvider.get());
  }

  /**
   * Reuses the registration use case type rather than one of its own. The instance is still new,
   * not shared with the login presenter.
   */
  private ForgotPasswordPresenter getForgotPasswordPresenter() {
    return new ForgotPasswordPresenter(
        providesApplicationContextProvider.get(), getNewUserRegisterUseCase());
  }

  /**
   * Feeds the home, scan-history, redeem-product, redemption-history and transaction presenters.
   * Each receives its own instance.
   */
  private TransactionHistoryUseCase getTransactionHistoryUseCase() {
    return new TransactionHistoryUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Passed to the home, add-coupon, feedback, change-password and gallery presenters. Each getter
   * call makes a new one.
   */
  private AddCoupon getAddCoupon() {
    return new AddCoupon(providerDataRepositoryProvider.get());
  }

  /**
   * The Context is the third argument here, not the first as in most getters below. The
   * constructor's parameter order decides this.
   */
  private HomePresenter getHomePresenter() {
    return new HomePresenter(
        getAuthenticateUserCaseCase(),
        getTransactionHistoryUseCase(),
        providesApplicationContextProvider.get(),
        getAddCoupon());
  }

  /**
   * Combines authentication and registration use cases, each built fresh for this presenter.
   */
  private UpdateProfilePresenter getUpdateProfilePresenter() {
    return new UpdateProfilePresenter(
        providesApplicationContextProvider.get(),
        getAuthenticateUserCaseCase(),
        getNewUserRegisterUseCase());
  }

  /**
   * Support reuses the authentication use case; no support-specific use case exists in this
   * component.
   */
  private SupportPresenter getSupportPresenter() {
    return new SupportPresenter(
        providesApplicationContextProvider.get(), getAuthenticateUserCaseCase());
  }

  /**
   * Context first, then a fresh transaction-history use case. The repository behind it is the
   * shared one.
   */
  private ScanHistoryActivityPresenter getScanHistoryActivityPresenter() {
    return new ScanHistoryActivityPresenter(
        providesApplicationContextProvider.get(), getTransactionHistoryUseCase());
  }

  /**
   * Takes the same dependencies as SupportPresenter: the Context and a new authentication use
   * case.
   */
  private SchemesOffersPresenter getSchemesOffersPresenter() {
    return new SchemesOffersPresenter(
        providesApplicationContextProvider.get(), getAuthenticateUserCaseCase());
  }

  /**
   * Called by two activity injectors, AddCouponActivity and AddCouponActivity2. Each injection
   * gets its own presenter and its own AddCoupon use case.
   */
  private AddCouponPresenter getAddCouponPresenter() {
    return new AddCouponPresenter(providesApplicationContextProvider.get(), getAddCoupon());
  }

  /**
   * The only consumer of this use case is the favourite-festival presenter below.
   */
  private FestivalUseCase getFestivalUseCase() {
    return new FestivalUseCase(providerDataRepositoryProvider.get());
  }

  private FavouriteFestivalPresenter getFavouriteFestivalPresenter() {
    return new FavouriteFestivalPresenter(providesApplicationContextProvider.get(), getFestivalUseCase());
  }

  /**
   * Feedback goes through the AddCoupon use case rather than a dedicated one, so any repository
   * call it makes uses that type.
   */
  private FeedbackPresenter getFeedbackPresenter() {
    return new FeedbackPresenter(providesApplicationContextProvider.get(), getAddCoupon());
  }

  /**
   * FAQ content is reached through the registration use case type, built fresh on each call.
   */
  private FAQPresenter getFAQPresenter() {
    return new FAQPresenter(providesApplicationContextProvider.get(), getNewUserRegisterUseCase());
  }

  /**
   * Bank details are updated through the registration use case, not through BankTransferUseCase.
   * BankTransferUseCase is given only to the transaction and KYC presenters.
   */
  private UpdateBankDetailsPresenter getUpdateBankDetailsPresenter() {
    return new UpdateBankDetailsPresenter(providesApplicationContextProvider.get(),getNewUserRegisterUseCase());
  }

  private ChangePasswordPresenter getChangePasswordPresenter() {
    // Needs two use cases, so one injection creates two objects, both wrapping the same
    // repository.
    return new ChangePasswordPresenter(providesApplicationContextProvider.get(),getAuthenticateUserCaseCase(),getAddCoupon());
  }

  private GalleryPresenter getGalleryPresenter() {
    return new GalleryPresenter(providesApplicationContextProvider.get(),getAuthenticateUserCaseCase(), getAddCoupon());
  }

  /**
   * Redeem-product data comes through the transaction-history use case.
   */
  private RedeemProductPresenter getRedeemProductPresenter() {
    return new RedeemProductPresenter(providesApplicationContextProvider.get(),getTransactionHistoryUseCase());
  }

  /**
   * Shared by two presenters below, each getting its own instance.
   */
  private BankTransferUseCase getBankTransferUseCase() {
    return new BankTransferUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * One call creates two use cases here: transaction history and bank transfer.
   */
  private IoclTransactionPresenter getIoclTransactionPresenter() {
    return new IoclTransactionPresenter(providesApplicationContextProvider.get(),getTransactionHistoryUseCase(),getBankTransferUseCase());
  }

  private RedemptionHistoryPresenter getRedemptionHistoryPresenter() {
    return new RedemptionHistoryPresenter(providesApplicationContextProvider.get(),getTransactionHistoryUseCase());
  }

  /**
   * Used only by RedemptionPresenter. Because three activities inject that presenter, three
   * separate use case objects can exist at once.
   */
  private RedemptionUserUseCase getRedemptionUserUseCase() {
    return new RedemptionUserUseCase(providerDataRepositoryProvider.get());
  }

  private RedemptionPresenter getRedemptionPresenter() {
    return new RedemptionPresenter(providesApplicationContextProvider.get(), getAuthenticateUserCaseCase(), getRedemptionUserUseCase());
  }

  /**
   * The constructor takes the use case first and the Context second, the reverse of most getters.
   */
  private NotificationPresenter getNotificationPresenter() {
    return new NotificationPresenter(getAuthenticateUserCaseCase(),providesApplicationContextProvider.get());
  }

  private ProductListPresenter getProductListPresenter() {
    return new ProductListPresenter(providesApplicationContextProvider.get(),getAuthenticateUserCaseCase());
  }

  /**
   * The use case order is registration then authentication, the reverse of the login presenter's
   * order.
   */
  private OtpLoginPresenter getOtpLoginPresenter() {
    return new OtpLoginPresenter(providesApplicationContextProvider.get(),getNewUserRegisterUseCase(),getAuthenticateUserCaseCase());
  }

  /**
   * Serves three TDS activities. Each injection gets a separate presenter, so the activities share
   * no presenter state.
   */
  private TDSPresenter getTDSPresenter() {
    return new TDSPresenter(providesApplicationContextProvider.get(),getNewUserRegisterUseCase());
  }

  private KycUseCase getKycUseCase() {
    return new KycUseCase(providerDataRepositoryProvider.get());
  }

  private KycUpdatePresenter getKycUpdatePresenter() {
    // KYC updates combine the KYC use case with the bank-transfer use case, both created anew per
    // injection.
    return new KycUpdatePresenter(providesApplicationContextProvider.get(),getKycUseCase(),getBankTransferUseCase());
  }

  /**
   * DoubleCheck.provider makes each factory's value lazy and single. It is created on the first
   * get(), guarded against concurrent first calls, and then returned for the life of this
   * component.
   */
  private void initialize(final ApplicationModule applicationModuleParam) {
    this.providesApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvidesApplicationContextFactory.create(applicationModuleParam));
    // The repository factory receives the module and a RemoteDataSource factory, so it can supply
    // a remote data source when the repository is first built.
    this.providerDataRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProviderDataRepositoryFactory.create(applicationModuleParam, RemoteDataSource_Factory.create()));
  }

  /**
   * Sets the activity's presenter field, which stays unset until this runs. The activity must call
   * it before using its presenter.
   */
  public void inject(LogInActivity target) {
    injectLogInActivity(target);
  }

  public void inject(SplashActivity target) {
    injectSplashActivity(target);
  }

  /**
   * Delegates like every inject overload. Unlike most, the presenter it sets takes nothing from
   * this component.
   */
  public void inject(DeleteAccountActivity target) {
    injectDeleteAccountActivity(target);
  }

  public void inject(DashboardActivity target) {
    injectDashboardActivity(target);
  }

  public void inject(ForgotPasswordActivity target) {
    injectForgotPasswordActivity(target);
  }

  /**
   * The home screen gets a HomePresenter with two use cases plus AddCoupon, built on each call.
   */
  public void inject(SignifyHomeActivity target) {
    injectSignifyHomeActivity(target);
  }

  public void inject(UpdateProfileActivity target) {
    injectUpdateProfileActivity(target);
  }

  public void inject(SupportActivity target) {
    injectSupportActivity(target);
  }

  public void inject(ScanHistoryActivity target) {
    injectScanHistoryActivity(target);
  }

  public void inject(SchemesOffersActivity target) {
    injectSchemesOffersActivity(target);
  }

  public void inject(AddCouponActivity target) {
    injectAddCouponActivity(target);
  }

  /**
   * Although its presenter type matches AddCouponActivity's, this activity receives a separate
   * instance.
   */
  public void inject(AddCouponActivity2 target) {
    injectAddCouponActivity2(target);
  }

  public void inject(FavouriteFestivalActivity target) {
    injectFavouriteFestivalActivity(target);
  }

  public void inject(FeedbackActivity target) {
    injectFeedbackActivity(target);
  }

  public void inject(FAQActivity target) {
    injectFAQActivity(target);
  }

  public void inject(UpdateBankDetailsActivity target) {
    injectUpdateBankDetailsActivity(target);
  }

  public void inject(ChangePasswordActivity target) {
    injectChangePasswordActivity(target);
  }

  public void inject(GalleryActivity target) {
    injectGalleryActivity(target);
  }

  public void inject(RedeemProductActivity target) {
    injectRedeemProductActivity(target);
  }

  public void inject(IoclTransactionActivity target) {
    injectIoclTransactionActivity(target);
  }

  public void inject(RedemptionHistoryActivity target) {
    injectRedemptionHistoryActivity(target);
  }

  /**
   * RedemptionActivity and both voucher activities below share a presenter type but not a
   * presenter object.
   */
  public void inject(RedemptionActivity target) {
    injectRedemptionActivity(target);
  }

  public void inject(NotificationActivity target) {
    injectNotificationActivity(target);
  }

  public void inject(ProductListActivity target) {
    injectProductListActivity(target);
  }

  public void inject(OtpLoginActivity target) {
    injectOtpLoginActivity(target);
  }

  /**
   * TDSActivity, TDSPointBreakActivity and TDS194RActivity all call the same TDS getter.
   */
  public void inject(TDSActivity target) {
    injectTDSActivity(target);
  }

  public void inject(TDSPointBreakActivity target) {
    injectTDSPointBreakActivity(target);
  }

  public void inject(TDS194RActivity target) {
    injectTDS194RActivity(target);
  }

  public void inject(DigitalGiftVoucherActivity target) {
    injectDigitalGiftVoucherActivity(target);
  }

  public void inject(TravelGiftVoucherActivity target) {
    injectTravelGiftVoucherActivity(target);
  }

  public void inject(KycUpdateActivity target) {
    injectKycUpdateActivity(target);
  }

  /**
   * Returns the instance, but the public inject ignores it. Each call makes a new presenter, so
   * injecting the same activity twice replaces its presenter.
   */
  private LogInActivity injectLogInActivity(LogInActivity instance) {
    LogInActivity_MembersInjector.injectLogInPresenter(instance, getLogInPresenter());
    return instance;
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectSplashPresenter(instance, getSplashPresenter());
    return instance;
  }

  private DeleteAccountActivity injectDeleteAccountActivity(DeleteAccountActivity instance) {
    // DeleteAccountPresenter is built with its no-argument constructor. It receives neither the
    // Context nor any use case or repository from this component.
    DeleteAccountActivity_MembersInjector.injectDeleteAccountPresenter(instance, new DeleteAccountPresenter());
    return instance;
  }

  private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
    // Same pattern as the delete-account case: a bare new DashboardPresenter with no injected
    // dependencies.
    DashboardActivity_MembersInjector.injectDashboardPresenter(instance, new DashboardPresenter());
    return instance;
  }

  private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
    ForgotPasswordActivity_MembersInjector.injectForgotPasswordPresenter(instance, getForgotPasswordPresenter());
    return instance;
  }

  private SignifyHomeActivity injectSignifyHomeActivity(SignifyHomeActivity instance) {
    // The setter is injectHomePresenter; the presenter comes from getHomePresenter.
    SignifyHomeActivity_MembersInjector.injectHomePresenter(instance, getHomePresenter());
    return instance;
  }

  private UpdateProfileActivity injectUpdateProfileActivity(UpdateProfileActivity instance) {
    UpdateProfileActivity_MembersInjector.injectUpdateProfilePresenter(instance, getUpdateProfilePresenter());
    return instance;
  }

  private SupportActivity injectSupportActivity(SupportActivity instance) {
    SupportActivity_MembersInjector.injectSupportPresenter(instance, getSupportPresenter());
    return instance;
  }

  private ScanHistoryActivity injectScanHistoryActivity(ScanHistoryActivity instance) {
    ScanHistoryActivity_MembersInjector.injectScanHistoryActivityPresenter(instance, getScanHistoryActivityPresenter());
    return instance;
  }

  private SchemesOffersActivity injectSchemesOffersActivity(SchemesOffersActivity instance) {
    SchemesOffersActivity_MembersInjector.injectSchemesOffersPresenter(instance, getSchemesOffersPresenter());
    return instance;
  }

  private AddCouponActivity injectAddCouponActivity(AddCouponActivity instance) {
    AddCouponActivity_MembersInjector.injectAddCouponPresenter(instance, getAddCouponPresenter());
    return instance;
  }

  private AddCouponActivity2 injectAddCouponActivity2(AddCouponActivity2 instance) {
    // Uses AddCouponActivity2's own injector class but the same presenter getter as
    // AddCouponActivity.
    AddCouponActivity2_MembersInjector.injectAddCouponPresenter(instance, getAddCouponPresenter());
    return instance;
  }

  private FavouriteFestivalActivity injectFavouriteFestivalActivity(FavouriteFestivalActivity instance) {
    FavouriteFestivalActivity_MembersInjector.injectFavouriteFestivalPresenter(instance, getFavouriteFestivalPresenter());
    return instance;
  }

  private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
    FeedbackActivity_MembersInjector.injectFeedbackPresenter(instance, getFeedbackPresenter());
    return instance;
  }

  private FAQActivity injectFAQActivity(FAQActivity instance) {
    FAQActivity_MembersInjector.injectFaqPresenter(instance, getFAQPresenter());
    return instance;
  }

  private UpdateBankDetailsActivity injectUpdateBankDetailsActivity(UpdateBankDetailsActivity instance) {
    UpdateBankDetailsActivity_MembersInjector.injectUpdateBankDetailsPresenter(instance, getUpdateBankDetailsPresenter());
    return instance;
  }

  private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
    // Passes a ChangePasswordPresenter that carries both the authentication and AddCoupon use
    // cases.
    ChangePasswordActivity_MembersInjector.injectMChangePasswordPresenter(instance, getChangePasswordPresenter());
    return instance;
  }

  private GalleryActivity injectGalleryActivity(GalleryActivity instance) {
    GalleryActivity_MembersInjector.injectGalleryPresenter(instance, getGalleryPresenter());
    return instance;
  }

  private RedeemProductActivity injectRedeemProductActivity(RedeemProductActivity instance) {
    // Sets a RedeemProductPresenter through the setter named injectVoucherPresenter.
    RedeemProductActivity_MembersInjector.injectVoucherPresenter(instance, getRedeemProductPresenter());
    return instance;
  }

  private IoclTransactionActivity injectIoclTransactionActivity(IoclTransactionActivity instance) {
    IoclTransactionActivity_MembersInjector.injectIoclPresenter(instance, getIoclTransactionPresenter());
    return instance;
  }

  private RedemptionHistoryActivity injectRedemptionHistoryActivity(RedemptionHistoryActivity instance) {
    RedemptionHistoryActivity_MembersInjector.injectRedemptionHistoryPresenter(instance, getRedemptionHistoryPresenter());
    return instance;
  }

  private RedemptionActivity injectRedemptionActivity(RedemptionActivity instance) {
    // Sets a RedemptionPresenter through injectRedeemPointsPresenter. The two voucher activities
    // use a setter of the same name on their own injector classes.
    RedemptionActivity_MembersInjector.injectRedeemPointsPresenter(instance, getRedemptionPresenter());
    return instance;
  }

  private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
    NotificationActivity_MembersInjector.injectNotificationPresenter(instance, getNotificationPresenter());
    return instance;
  }

  private ProductListActivity injectProductListActivity(ProductListActivity instance) {
    ProductListActivity_MembersInjector.injectProductListPresenter(instance, getProductListPresenter());
    return instance;
  }

  private OtpLoginActivity injectOtpLoginActivity(OtpLoginActivity instance) {
    OtpLoginActivity_MembersInjector.injectOtpLoginPresenter(instance, getOtpLoginPresenter());
    return instance;
  }

  private TDSActivity injectTDSActivity(TDSActivity instance) {
    // TDSActivity gets its own presenter; the next two helpers call getTDSPresenter again rather
    // than reusing this one.
    TDSActivity_MembersInjector.injectTdsPresenter(instance, getTDSPresenter());
    return instance;
  }

  private TDSPointBreakActivity injectTDSPointBreakActivity(TDSPointBreakActivity instance) {
    TDSPointBreakActivity_MembersInjector.injectTdsPresenter(instance, getTDSPresenter());
    return instance;
  }

  private TDS194RActivity injectTDS194RActivity(TDS194RActivity instance) {
    TDS194RActivity_MembersInjector.injectTdsPresenter(instance, getTDSPresenter());
    return instance;
  }

  private DigitalGiftVoucherActivity injectDigitalGiftVoucherActivity(DigitalGiftVoucherActivity instance) {
    // The digital voucher screen gets a new RedemptionPresenter, separate from the one on
    // RedemptionActivity.
    DigitalGiftVoucherActivity_MembersInjector.injectRedeemPointsPresenter(instance, getRedemptionPresenter());
    return instance;
  }

  private TravelGiftVoucherActivity injectTravelGiftVoucherActivity(TravelGiftVoucherActivity instance) {
    // The travel voucher screen is wired the same way as the digital one, with its own
    // RedemptionPresenter.
    TravelGiftVoucherActivity_MembersInjector.injectRedeemPointsPresenter(instance, getRedemptionPresenter());
    return instance;
  }

  private KycUpdateActivity injectKycUpdateActivity(KycUpdateActivity instance) {
    // The KYC presenter arrives with a new KYC use case and a new bank-transfer use case.
    KycUpdateActivity_MembersInjector.injectKycUpdatePresenter(instance, getKycUpdatePresenter());
    return instance;
  }

  /**
   * Collects the one required module before build. It is reached only through
   * DaggerApplicationComponent.builder because its constructor is private.
   */
  public static final class Builder {
    /**
     * Null until applicationModule is called. build refuses to proceed while it is still null.
     */
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null argument throws NullPointerException at once. A second call simply replaces the
      // earlier module.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      // Null is still rejected here even though the argument is otherwise ignored, so passing null
      // throws.
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    public ApplicationComponent build() {
      // Throws IllegalStateException if applicationModule was never set.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // Each build call creates a new component with its own memoized Context and DataRepository.
      return new DaggerApplicationComponent(applicationModule);
    }
  }
}
