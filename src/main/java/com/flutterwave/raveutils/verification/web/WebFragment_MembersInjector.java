/*
 * Fills a WebFragment's presenter and logger fields from two providers: the constructor or create
 * stores the providers, and injectMembers takes one value from each and passes it to the static
 * setters, which write the fields directly.
 */
package com.flutterwave.raveutils.verification.web;

import com.flutterwave.raveandroid.rave_logger.EventLogger;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WebFragment_MembersInjector implements MembersInjector<WebFragment> {
  private final Provider<WebPresenter> presenterProvider;

  private final Provider<EventLogger> loggerProvider;

  public WebFragment_MembersInjector(Provider<WebPresenter> presenterProvider,
      Provider<EventLogger> loggerProvider) {
    this.presenterProvider = presenterProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<WebFragment> create(Provider<WebPresenter> presenterProvider,
      Provider<EventLogger> loggerProvider) {
    return new WebFragment_MembersInjector(presenterProvider, loggerProvider);
  }

  @Override
  public void injectMembers(WebFragment instance) {
    // The presenter is set before the logger, and each injectMembers call asks both providers
    // again, so whether a fragment gets a fresh or a shared object depends on how those providers
    // are scoped.
    injectPresenter(instance, presenterProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  @InjectedFieldSignature("com.flutterwave.raveutils.verification.web.WebFragment.presenter")
  public static void injectPresenter(WebFragment instance, WebPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.flutterwave.raveutils.verification.web.WebFragment.logger")
  public static void injectLogger(WebFragment instance, EventLogger logger) {
    // The plain assignment replaces any logger the fragment already held.
    instance.logger = logger;
  }
}
