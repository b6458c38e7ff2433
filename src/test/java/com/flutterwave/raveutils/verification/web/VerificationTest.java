/*
 * Drives the real screens and presenter under Robolectric against a MockWebServer whose address
 * goes into rave.baseUrl before each test, so clients built during injection talk to it. Form
 * tests check that empty fields are refused and values come back under the right extras; the web
 * test checks the loaded page and success on the second requery; the presenter test uses a
 * recording view for pending, failed, detached and network-error rounds on both environments.
 */
package com.flutterwave.raveutils.verification.web;

import static android.app.Activity.RESULT_OK;
import static com.flutterwave.raveutils.verification.VerificationActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.flutterwave.raveutils.R;
import com.flutterwave.raveutils.di.DaggerVerificationComponent;
import com.flutterwave.raveutils.di.WebModule;
import com.flutterwave.raveutils.verification.*;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VerificationTest {
    /**
     * The rule starts the server before each test and shuts it down after.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    private VerificationActivity activity;

    private final List<String> calls = new ArrayList<>();

    /**
     * Records each call as text so tests compare the presenter's output as strings, e.g. "failed
     * FLW-1 m"; it schedules nothing, so a pending answer ends polling here.
     */
    private final WebContract.View view = new WebContract.View() {
        @Override
        public void showProgressIndicator(boolean active) {
            calls.add("progress " + active);
        }

        @Override
        public void onPaymentSuccessful(String flwRef) {
            calls.add("successful " + flwRef);
        }

        @Override
        public void onPaymentFailed(String flwRef, String error) {
            calls.add("failed " + flwRef + " " + error);
        }

        @Override
        public void onPollingRoundComplete(String flwRef, String message) {
            calls.add("round complete " + flwRef + " " + message);
        }
    };

    @Before
    public void pointAtServer() {
        // Has to run before an activity or component is built, since each client reads the
        // property when created.
        System.setProperty("rave.baseUrl", server.url("/").toString());
    }

    /** Runs the main looper, where network answers arrive, a second a step, until done. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 100 steps; the 50 ms sleep gives OkHttp's thread time to answer, and the
        // one-second clock advance lets a 3000 ms polling delay pass in three steps. Giving up is
        // silent, leaving the check to the caller.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    private static Map<?, ?> body(RecordedRequest request) {
        // JSON bodies here hold only strings, so the parsed map compares equal to Map.of.
        return new Gson().fromJson(request.getBody().readUtf8(), Map.class);
    }

    private static MockResponse answer(String status) {
        return new MockResponse().setBody("{\"status\": \"" + status + "\", \"message\": \"m\"}");
    }

    static VerificationActivity start(Class<?> screen, Intent intent) {
        // Every screen gets public key "pk", which form screens log and the web screen sends with
        // requeries.
        intent.putExtra(EXTRA_SCREEN, screen.getName()).putExtra(EXTRA_PUBLIC_KEY, "pk");
        // setup() drives the activity through creation to the resumed state, so the screen's views
        // exist.
        return Robolectric.buildActivity(VerificationActivity.class, intent).setup().get();
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    /** Presses the button; an empty field must get an error and leave the screen open. */
    private void submitEmpty(int id) {
        activity.findViewById(R.id.submitButton).performClick();
        assertNotNull(field(id).getError());
        assertFalse(activity.isFinishing());
    }

    private Intent submit() {
        activity.findViewById(R.id.submitButton).performClick();
        return result();
    }

    private Intent result() {
        assertTrue(activity.isFinishing());
        assertEquals(RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void pinScreenRefusesEmptyPinThenHandsPinBackAndLogsEvent() throws Exception {
        // Answers the event post sent on submit; the PIN itself never goes to the server.
        server.enqueue(new MockResponse().setBody("{}"));
        activity = start(PinFragment.class, new Intent());
        submitEmpty(R.id.pinEt);
        field(R.id.pinEt).setText("1234");
        assertEquals("1234", submit().getStringExtra(EXTRA_PIN));

        // The post is asynchronous, so this waits up to five seconds; the path is /events because
        // the base URL is the server root.
        RecordedRequest event = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/events", event.getPath());
        assertEquals(Map.of("publicKey", "pk", "title", "Pin Authentication"), body(event));
    }

    @Test
    public void otpScreenRefusesEmptyOtpThenHandsOtpBack() {
        activity = start(OTPFragment.class, new Intent());
        submitEmpty(R.id.otpEt);
        field(R.id.otpEt).setText("12345");
        assertEquals("12345", submit().getStringExtra(EXTRA_OTP));
    }

    @Test
    public void avsScreenRefusesAnEmptyFieldThenHandsAddressBack() {
        activity = start(AVSVBVFragment.class, new Intent());
        int[] ids = {R.id.addressEt, R.id.cityEt, R.id.stateEt, R.id.zipEt, R.id.countryEt};
        String[] extras = {EXTRA_ADDRESS, EXTRA_CITY, EXTRA_STATE, EXTRA_ZIP_CODE, EXTRA_COUNTRY};
        for (int id : ids) {
            // Every field but zip gets "v" plus its id, e.g. "v42" for id 42, so each returned
            // extra traces to its field.
            field(id).setText(id == R.id.zipEt ? "" : "v" + id);
        }
        submitEmpty(R.id.zipEt);

        field(R.id.zipEt).setText("v" + R.id.zipEt);
        Intent data = submit();
        for (int i = 0; i < ids.length; i++) {
            assertEquals("v" + ids[i], data.getStringExtra(extras[i]));
        }
    }

    @Test
    public void webScreenShowsAuthPageAndPollsUntilRequerySucceeds() throws Exception {
        // Replaces the queue: the event post and page load get pending bodies, and && evaluates
        // ++rounds only for requery paths, so the first requery gets pending (rounds 1) and the
        // second success (rounds 2).
        server.setDispatcher(new Dispatcher() {
            private int rounds;

            @Override
            public MockResponse dispatch(RecordedRequest request) {
                boolean second = request.getPath().endsWith("requery") && ++rounds > 1;
                return answer(second ? "success" : "pending");
            }
        });
        String authUrl = server.url("/auth/FLW-1").toString();
        activity = start(WebFragment.class,
                new Intent().putExtra(EXTRA_FLW_REF, "FLW-1").putExtra(EXTRA_AUTH_URL, authUrl));
        WebView webView = activity.findViewById(R.id.webView);
        // Robolectric's WebView records the address instead of fetching it.
        assertEquals(authUrl, shadowOf(webView).getLastLoadedUrl());

        // The first round's pending answer schedules a second after 3000 ms; idling advances the
        // clock past it, and the success closes the activity.
        idleUntil(activity::isFinishing);
        assertEquals("FLW-1", result().getStringExtra(EXTRA_FLW_REF));
    }

    /** One round; returns what the view was told after the progress indicator. */
    private String round(WebPresenter presenter, boolean isStaging) throws Exception {
        // Exactly three calls are expected: progress true at once, then progress false and the
        // outcome once the answer reaches the main looper.
        calls.clear();
        presenter.requeryTx("FLW-1", "pk", isStaging);
        assertEquals("progress true", calls.get(0));
        idleUntil(() -> calls.size() == 3);
        assertEquals("progress false", calls.get(1));
        return calls.get(2);
    }

    @Test
    public void presenterReportsPendingFailedDetachedAndNetworkErrorOnLiveAndStaging()
            throws Exception {
        WebFragment fragment = new WebFragment();
        // Builds the presenter through the same subcomponent as WebFragment but with the recording
        // view; the fragment only receives injection and is never shown.
        DaggerVerificationComponent.create().plus(new WebModule(view)).inject(fragment);
        WebPresenter presenter = fragment.presenter;

        server.enqueue(answer("pending"));
        assertEquals("round complete FLW-1 m", round(presenter, false));
        // isStaging false sends to /live/requery.
        assertEquals("/live/requery", server.takeRequest().getPath());

        server.enqueue(answer("failed"));
        assertEquals("failed FLW-1 m", round(presenter, true));
        RecordedRequest request = server.takeRequest();
        assertEquals("/staging/requery", request.getPath());
        assertEquals(Map.of("flwRef", "FLW-1", "publicKey", "pk"), body(request));

        server.enqueue(answer("success"));
        calls.clear();
        presenter.requeryTx("FLW-1", "pk", false);
        // Detaching right after the send: takeRequest waits until the request arrives, then all
        // 100 steps run so the answer is surely delivered, yet only the synchronous progress call
        // is recorded.
        presenter.onDetachView();
        server.takeRequest();
        idleUntil(() -> false);
        assertEquals(List.of("progress true"), calls);

        presenter.onAttachView(view);
        // With the server down the connection fails, so onError reports failure; only the prefix
        // is checked because the message text varies.
        server.shutdown();
        assertTrue(round(presenter, false).startsWith("failed FLW-1 "));
    }
}
