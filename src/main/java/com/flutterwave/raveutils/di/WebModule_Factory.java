/*
 * Dagger factory that builds a WebModule around a WebContract.View. get reads the view provider on
 * every call, so each call returns a new module. newInstance builds one straight from a view,
 * without going through a provider.
 */
package com.flutterwave.raveutils.di;

import com.flutterwave.raveutils.verification.web.WebContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebModule_Factory implements Factory<WebModule> {
  private final Provider<WebContract.View> viewProvider;

  public WebModule_Factory(Provider<WebContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WebModule get() {
    return newInstance(viewProvider.get());
  }

  public static WebModule_Factory create(Provider<WebContract.View> viewProvider) {
    return new WebModule_Factory(viewProvider);
  }

  public static WebModule newInstance(WebContract.View view) {
    return new WebModule(view);
  }
}
