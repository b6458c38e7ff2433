/*
 * One-field form for the card PIN, logged as "Pin Authentication" on submit; the base class does
 * checking and returns the result.
 */
package com.flutterwave.raveutils.verification;

import com.flutterwave.raveutils.R;
import com.flutterwave.raveutils.di.VerificationComponent;

/**
 * The card's PIN, handed back as EXTRA_PIN.
 */
public class PinFragment extends FormFragment {
    public PinFragment() {
        super(R.layout.fragment_pin, "Pin Authentication", new int[] {R.id.pinEt},
                VerificationActivity.EXTRA_PIN);
    }

    @Override
    void inject(VerificationComponent component) {
        component.inject(this);
    }
}
