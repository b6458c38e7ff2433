/*
 * Sets OTPFragment's logger field in one of two ways. injectMembers pulls a logger from the stored
 * provider. The static injectLogger takes one directly and is what DaggerVerificationComponent
 * uses with a fresh EventLogger.
 */
package com.flutterwave.raveutils.verification;

import com.flutterwave.raveandroid.rave_logger.EventLogger;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OTPFragment_MembersInjector implements MembersInjector<OTPFragment> {
  private final Provider<EventLogger> loggerProvider;

  public OTPFragment_MembersInjector(Provider<EventLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<OTPFragment> create(Provider<EventLogger> loggerProvider) {
    return new OTPFragment_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(OTPFragment instance) {
    // Reads the provider again on every call, not once when the injector is built.
    injectLogger(instance, loggerProvider.get());
  }

  @InjectedFieldSignature("com.flutterwave.raveutils.verification.OTPFragment.logger")
  public static void injectLogger(OTPFragment instance, EventLogger logger) {
    // Direct field write, which requires the logger field to be non-private.
    instance.logger = logger;
  }
}
