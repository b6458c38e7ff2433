/*
 * Writes a RemoteRepository into an existing WebPresenter's networkRequest field: injectMembers
 * takes one value from the stored provider and hands it to the static injectNetworkRequest, which
 * WebPresenter_Factory also calls directly right after constructing a presenter.
 */
package com.flutterwave.raveutils.verification.web;

import com.flutterwave.raveandroid.rave_remote.RemoteRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WebPresenter_MembersInjector implements MembersInjector<WebPresenter> {
  private final Provider<RemoteRepository> networkRequestProvider;

  public WebPresenter_MembersInjector(Provider<RemoteRepository> networkRequestProvider) {
    this.networkRequestProvider = networkRequestProvider;
  }

  public static MembersInjector<WebPresenter> create(
      Provider<RemoteRepository> networkRequestProvider) {
    return new WebPresenter_MembersInjector(networkRequestProvider);
  }

  @Override
  public void injectMembers(WebPresenter instance) {
    injectNetworkRequest(instance, networkRequestProvider.get());
  }

  @InjectedFieldSignature("com.flutterwave.raveutils.verification.web.WebPresenter.networkRequest")
  public static void injectNetworkRequest(WebPresenter instance, RemoteRepository networkRequest) {
    // The plain field write replaces any repository the presenter already held.
    instance.networkRequest = networkRequest;
  }
}
