/*
 * Sets AVSVBVFragment's logger field in one of two ways. injectMembers pulls a logger from the
 * stored provider. The static injectLogger takes one directly and is what
 * DaggerVerificationComponent calls, passing a fresh EventLogger.
 */
package com.flutterwave.raveutils.verification;

import com.flutterwave.raveandroid.rave_logger.EventLogger;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AVSVBVFragment_MembersInjector implements MembersInjector<AVSVBVFragment> {
  private final Provider<EventLogger> loggerProvider;

  public AVSVBVFragment_MembersInjector(Provider<EventLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<AVSVBVFragment> create(Provider<EventLogger> loggerProvider) {
    return new AVSVBVFragment_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(AVSVBVFragment instance) {
    // The provider is read on each call, so the fragment gets whatever logger the provider yields
    // at that moment.
    injectLogger(instance, loggerProvider.get());
  }

  @InjectedFieldSignature("com.flutterwave.raveutils.verification.AVSVBVFragment.logger")
  public static void injectLogger(AVSVBVFragment instance, EventLogger logger) {
    // Assigns the field directly, so the fragment's logger field must not be private.
    instance.logger = logger;
  }
}
