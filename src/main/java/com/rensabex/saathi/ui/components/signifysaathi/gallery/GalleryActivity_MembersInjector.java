/*
 * Sets the galleryPresenter field on a GalleryActivity that already exists. injectMembers takes
 * one presenter from the stored provider and passes it to the static injectGalleryPresenter, which
 * writes the field.
 */
package com.rensabex.saathi.ui.components.signifysaathi.gallery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryActivity_MembersInjector implements MembersInjector<GalleryActivity> {
  /**
   * Queried again on each injectMembers call.
   */
  private final Provider<GalleryPresenter> galleryPresenterProvider;

  public GalleryActivity_MembersInjector(Provider<GalleryPresenter> galleryPresenterProvider) {
    this.galleryPresenterProvider = galleryPresenterProvider;
  }

  public static MembersInjector<GalleryActivity> create(
      Provider<GalleryPresenter> galleryPresenterProvider) {
    return new GalleryActivity_MembersInjector(galleryPresenterProvider);
  }

  @Override
  public void injectMembers(GalleryActivity instance) {
    injectGalleryPresenter(instance, galleryPresenterProvider.get());
  }

  public static void injectGalleryPresenter(GalleryActivity instance,
      GalleryPresenter galleryPresenter) {
    // A direct field write that replaces any earlier presenter, null included.
    instance.galleryPresenter = galleryPresenter;
  }
}
