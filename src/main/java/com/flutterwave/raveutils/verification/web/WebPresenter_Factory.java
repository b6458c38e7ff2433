/*
 * Builds a WebPresenter in two steps: the view provider's value goes to the constructor, then the
 * repository is written into the presenter's networkRequest field through
 * WebPresenter_MembersInjector.
 */
package com.flutterwave.raveutils.verification.web;

import com.flutterwave.raveandroid.rave_remote.RemoteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebPresenter_Factory implements Factory<WebPresenter> {
  private final Provider<WebContract.View> mViewProvider;

  private final Provider<RemoteRepository> networkRequestProvider;

  public WebPresenter_Factory(Provider<WebContract.View> mViewProvider,
      Provider<RemoteRepository> networkRequestProvider) {
    this.mViewProvider = mViewProvider;
    this.networkRequestProvider = networkRequestProvider;
  }

  @Override
  public WebPresenter get() {
    // Each get call creates a new presenter and queries each provider once, in this order: view
    // first, then repository.
    WebPresenter instance = newInstance(mViewProvider.get());
    WebPresenter_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
    return instance;
  }

  public static WebPresenter_Factory create(Provider<WebContract.View> mViewProvider,
      Provider<RemoteRepository> networkRequestProvider) {
    return new WebPresenter_Factory(mViewProvider, networkRequestProvider);
  }

  /**
   * Passes only the view, so a presenter made here does not receive networkRequest through this
   * factory.
   */
  public static WebPresenter newInstance(WebContract.View mView) {
    return new WebPresenter(mView);
  }
}
