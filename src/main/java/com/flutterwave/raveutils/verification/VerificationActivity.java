/*
 * Hosts one verification screen picked by class name at launch and gives it a fresh injection
 * component; the screen ends the flow by calling finish(int, Intent). The intent extras serve both
 * as the screen's arguments and, through the same key names, as result extras.
 */
package com.flutterwave.raveutils.verification;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.flutterwave.raveutils.di.DaggerVerificationComponent;
import com.flutterwave.raveutils.di.VerificationComponent;

/**
 * Shows the screen whose fragment class EXTRA_SCREEN names, with this intent's extras as its
 * arguments. A caller starts it for a result.
 */
public class VerificationActivity extends Activity {
    public static final String EXTRA_SCREEN = "screen";
    public static final String EXTRA_PUBLIC_KEY = "publicKey";
    public static final String EXTRA_IS_STAGING = "isStaging";
    public static final String EXTRA_FLW_REF = "flwRef";
    public static final String EXTRA_AUTH_URL = "authUrl";
    public static final String EXTRA_PIN = "pin";
    public static final String EXTRA_OTP = "otp";
    public static final String EXTRA_ADDRESS = "address";
    public static final String EXTRA_CITY = "city";
    public static final String EXTRA_STATE = "state";
    public static final String EXTRA_ZIP_CODE = "zipCode";
    public static final String EXTRA_COUNTRY = "country";
    public static final String EXTRA_ERROR = "error";

    /**
     * Rebuilt in every onCreate, so a recreated activity and its restored screen get a new
     * component.
     */
    private VerificationComponent component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        component = DaggerVerificationComponent.create();
        // After recreation the fragment manager restores the screen itself; adding again would
        // stack a second copy.
        if (savedInstanceState == null) {
            // The named class must be a Fragment with a public no-argument constructor; otherwise
            // instantiate throws.
            Fragment screen = Fragment.instantiate(this, getIntent().getStringExtra(EXTRA_SCREEN),
                    getIntent().getExtras());
            getFragmentManager().beginTransaction().add(android.R.id.content, screen).commit();
        }
    }

    public VerificationComponent getComponent() {
        return component;
    }

    /**
     * Hands a screen's result back to the caller and closes.
     */
    public void finish(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }
}
