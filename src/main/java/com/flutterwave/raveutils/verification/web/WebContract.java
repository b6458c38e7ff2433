/*
 * Pairs a view that shows progress and hears of a transaction's success, failure or finished
 * polling round, with a listener that attaches the view and starts or requeries transactions.
 */
package com.flutterwave.raveutils.verification.web;

public interface WebContract {

    interface View {

      void  showProgressIndicator(boolean active);

      void onPaymentSuccessful(String flwRef);

      void onPaymentFailed(String flwRef, String error);

      void onPollingRoundComplete(String flwRef, String message);
    }
    interface UserActionsListener {

        void onAttachView(View view);

        void onDetachView();

        void init(String flwRef, String publicKey, Boolean isStaging);

        void requeryTx(String flwRef, String publicKey, Boolean isStaging);
    }
}
