/*
 * Configures the shared form with five address fields and logs submissions as "AVS VBV
 * Authentication"; ids and extra names pair by position, so both lists must keep the same order.
 */
package com.flutterwave.raveutils.verification;

import static com.flutterwave.raveutils.verification.VerificationActivity.*;

import com.flutterwave.raveutils.R;
import com.flutterwave.raveutils.di.VerificationComponent;

/**
 * The billing address that address verification asks for.
 */
public class AVSVBVFragment extends FormFragment {
    public AVSVBVFragment() {
        super(R.layout.fragment_avsvbv, "AVS VBV Authentication",
                new int[] {R.id.addressEt, R.id.cityEt, R.id.stateEt, R.id.zipEt, R.id.countryEt},
                EXTRA_ADDRESS, EXTRA_CITY, EXTRA_STATE, EXTRA_ZIP_CODE, EXTRA_COUNTRY);
    }

    @Override
    void inject(VerificationComponent component) {
        component.inject(this);
    }
}
