/*
 * One-field form for the one-time password, logged as "OTP Authentication" on submit; the base
 * class does checking and returns the result.
 */
package com.flutterwave.raveutils.verification;

import com.flutterwave.raveutils.R;
import com.flutterwave.raveutils.di.VerificationComponent;

/**
 * The one-time password, handed back as EXTRA_OTP.
 */
public class OTPFragment extends FormFragment {
    public OTPFragment() {
        super(R.layout.fragment_otp, "OTP Authentication", new int[] {R.id.otpEt},
                VerificationActivity.EXTRA_OTP);
    }

    @Override
    void inject(VerificationComponent component) {
        component.inject(this);
    }
}
