/*
 * Receives the outcome of one asynchronous request: a parsed response or an error text.
 */
package com.flutterwave.raveandroid.rave_java_commons;

public interface ExecutorCallback<T> {
    void onSuccess(T response);

    void onError(String message);
}
