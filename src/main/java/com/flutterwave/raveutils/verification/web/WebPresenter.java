/*
 * Runs the requery polling loop for a WebContract.View: each round shows progress, asks
 * RemoteRepository, then hides progress and turns the answer into success, a completed round or
 * failure. Pacing between rounds is left to the view, and answers are dropped while no view is
 * attached.
 */
package com.flutterwave.raveutils.verification.web;

import com.flutterwave.raveandroid.rave_java_commons.ExecutorCallback;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.rave_remote.RequeryResponse;

import javax.inject.Inject;

public class WebPresenter implements WebContract.UserActionsListener {
    private WebContract.View mView;

    @Inject
    RemoteRepository networkRequest;

    @Inject
    public WebPresenter(WebContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void onAttachView(WebContract.View view) {
        mView = view;
    }

    @Override
    public void onDetachView() {
        mView = null;
    }

    @Override
    public void init(String flwRef, String publicKey, Boolean isStaging) {
        requeryTx(flwRef, publicKey, isStaging);
    }

    /**
     * One polling round. A view that has gone when the answer arrives is not told.
     */
    @Override
    public void requeryTx(final String flwRef, String publicKey, Boolean isStaging) {
        // No null check here, so a view must be attached when a round starts; the callbacks check
        // because detach can happen while the request is out, and both run on the main thread, as
        // detach does.
        mView.showProgressIndicator(true);
        networkRequest.requeryTx(flwRef, publicKey, isStaging,
                new ExecutorCallback<RequeryResponse>() {
                    @Override
                    public void onSuccess(RequeryResponse response) {
                        if (mView == null) {
                            return;
                        }
                        mView.showProgressIndicator(false);
                        // Any status other than success or pending, including a null or missing
                        // one, fails the payment; equals on the literal tolerates null.
                        if ("success".equals(response.status)) {
                            mView.onPaymentSuccessful(flwRef);
                        } else if ("pending".equals(response.status)) {
                            mView.onPollingRoundComplete(flwRef, response.message);
                        } else {
                            mView.onPaymentFailed(flwRef, response.message);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (mView == null) {
                            return;
                        }
                        mView.showProgressIndicator(false);
                        // HTTP errors, parse errors and connection failures all end the payment at
                        // once, without another round.
                        mView.onPaymentFailed(flwRef, message);
                    }
                });
    }
}
