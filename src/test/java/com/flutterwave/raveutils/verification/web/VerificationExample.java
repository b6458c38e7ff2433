/*
 * Manual run against a real server at rave.baseUrl: launches each screen as a caller would, fills
 * and submits the forms, and prints the result code and extras. The web screen has no fields, so
 * the run waits until someone approves or declines at the printed address while polling continues.
 */
package com.flutterwave.raveutils.verification.web;

import static com.flutterwave.raveutils.verification.VerificationActivity.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.flutterwave.raveutils.R;
import com.flutterwave.raveutils.verification.*;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts each screen as a calling app does, against rave.baseUrl, and prints what comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationExample {
    private void show(Class<?> screen, Intent intent, int[] fields, String... values)
            throws InterruptedException {
        VerificationActivity activity = VerificationTest.start(screen, intent);
        for (int i = 0; i < fields.length; i++) {
            ((EditText) activity.findViewById(fields[i])).setText(values[i]);
        }
        // Only form screens have a submit button to press.
        if (fields.length > 0) {
            activity.findViewById(R.id.submitButton).performClick();
        }
        // No timeout: each pass sleeps for network threads and advances the main looper by 500 ms,
        // so a 3000 ms polling delay passes in six passes.
        while (!activity.isFinishing()) {
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        System.out.println(screen.getSimpleName() + ": " + shadowOf(activity).getResultCode()
                + " " + shadowOf(activity).getResultIntent().getExtras());
    }

    @Test
    public void run() throws InterruptedException {
        show(PinFragment.class, new Intent(), new int[] {R.id.pinEt}, "3310");
        show(OTPFragment.class, new Intent(), new int[] {R.id.otpEt}, "12345");
        show(AVSVBVFragment.class, new Intent(),
                new int[] {R.id.addressEt, R.id.cityEt, R.id.stateEt, R.id.zipEt, R.id.countryEt},
                "1 Main Street", "Lagos", "Lagos", "100001", "NG");
        // A timestamp keeps each run's reference distinct.
        String flwRef = "FLW-" + System.currentTimeMillis();
        // Same default as RemoteModule, so the page and the requeries share one server.
        String authUrl = System.getProperty("rave.baseUrl", "http://localhost:8080/") + "auth/" + flwRef;
        System.out.println("Approve or decline at " + authUrl);
        show(WebFragment.class,
                new Intent().putExtra(EXTRA_FLW_REF, flwRef).putExtra(EXTRA_AUTH_URL, authUrl), new int[0]);
    }
}
