/*
 * Declares the singleton-scoped Dagger component, built from RemoteModule and EventLoggerModule.
 * It injects loggers into the PIN, OTP and AVSVBVFragment screens and opens the web subcomponent
 * for a given WebModule.
 */
package com.flutterwave.raveutils.di;

import com.flutterwave.raveandroid.rave_logger.di.EventLoggerModule;
import com.flutterwave.raveandroid.rave_remote.di.RemoteModule;
import com.flutterwave.raveutils.verification.AVSVBVFragment;
import com.flutterwave.raveutils.verification.OTPFragment;
import com.flutterwave.raveutils.verification.PinFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {RemoteModule.class, EventLoggerModule.class})
public interface VerificationComponent {
    void inject(PinFragment pinFragment);

    // The returned WebComponent can use this component's bindings, including the shared
    // repository.
    WebComponent plus(WebModule webModule);

    void inject(OTPFragment otpFragment);

    void inject(AVSVBVFragment avsvbvFragment);
}
