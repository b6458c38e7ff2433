/*
 * Shows the authorisation page in a WebView while WebPresenter polls; the presenter reports back
 * through this view, which closes the activity on success or failure and, on a pending answer,
 * schedules the next round on a main-thread handler. onDestroyView cancels scheduled rounds and
 * detaches the presenter so later answers are dropped.
 */
package com.flutterwave.raveutils.verification.web;

import static com.flutterwave.raveutils.verification.VerificationActivity.*;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveutils.R;
import com.flutterwave.raveutils.di.WebModule;
import com.flutterwave.raveutils.verification.VerificationActivity;

import javax.inject.Inject;

/**
 * Shows the bank's page and requeries the transaction until it succeeds or fails.
 */
public class WebFragment extends Fragment implements WebContract.View {
    static final long POLLING_DELAY_MS = 3000;

    @Inject
    WebPresenter presenter;

    @Inject
    EventLogger logger;

    private View progressBar;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web, container, false);
        progressBar = view.findViewById(R.id.progressBar);
        // Must come first: logger and presenter stay null until the subcomponent, carrying this
        // fragment as the view, injects them.
        activity().getComponent().plus(new WebModule(this)).inject(this);
        Bundle args = getArguments();
        String publicKey = args.getString(EXTRA_PUBLIC_KEY);
        logger.logEvent("Web Authentication", publicKey);
        WebView webView = view.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps redirects and link taps inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(args.getString(EXTRA_AUTH_URL));
        presenter.onAttachView(this);
        // Starts the first round at once; isStaging defaults to false, meaning live, when the
        // extra is absent.
        presenter.init(args.getString(EXTRA_FLW_REF), publicKey, args.getBoolean(EXTRA_IS_STAGING));
        return view;
    }

    @Override
    public void onDestroyView() {
        // A null token removes every pending callback, so no scheduled round fires after the view
        // is gone.
        handler.removeCallbacksAndMessages(null);
        presenter.onDetachView();
        super.onDestroyView();
    }

    @Override
    public void showProgressIndicator(boolean active) {
        progressBar.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPaymentSuccessful(String flwRef) {
        activity().finish(Activity.RESULT_OK, new Intent().putExtra(EXTRA_FLW_REF, flwRef));
    }

    @Override
    public void onPaymentFailed(String flwRef, String error) {
        activity().finish(Activity.RESULT_CANCELED, new Intent().putExtra(EXTRA_ERROR, error));
    }

    @Override
    public void onPollingRoundComplete(String flwRef, String message) {
        // Each pending answer schedules exactly one further round; the server message is not
        // shown, and the arguments are read again when the round fires.
        handler.postDelayed(() -> presenter.requeryTx(flwRef,
                getArguments().getString(EXTRA_PUBLIC_KEY),
                getArguments().getBoolean(EXTRA_IS_STAGING)), POLLING_DELAY_MS);
    }

    private VerificationActivity activity() {
        return (VerificationActivity) getActivity();
    }
}
