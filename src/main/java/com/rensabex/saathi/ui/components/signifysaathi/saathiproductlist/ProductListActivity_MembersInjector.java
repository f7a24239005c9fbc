/*
 * Fills the productListPresenter field of a ProductListActivity that already exists. injectMembers
 * takes one ProductListPresenter from the provider passed in at construction and assigns it
 * through the static setter.
 */
package com.rensabex.saathi.ui.components.signifysaathi.saathiproductlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListActivity_MembersInjector implements MembersInjector<ProductListActivity> {
  private final Provider<ProductListPresenter> productListPresenterProvider;

  public ProductListActivity_MembersInjector(
      Provider<ProductListPresenter> productListPresenterProvider) {
    this.productListPresenterProvider = productListPresenterProvider;
  }

  public static MembersInjector<ProductListActivity> create(
      Provider<ProductListPresenter> productListPresenterProvider) {
    return new ProductListActivity_MembersInjector(productListPresenterProvider);
  }

  @Override
  public void injectMembers(ProductListActivity instance) {
    // One provider lookup per injection; calling this again on the same activity replaces the
    // presenter it held.
    injectProductListPresenter(instance, productListPresenterProvider.get());
  }

  public static void injectProductListPresenter(ProductListActivity instance,
      ProductListPresenter productListPresenter) {
    // The field is written directly, so it cannot be private in the activity.
    instance.productListPresenter = productListPresenter;
  }
}
