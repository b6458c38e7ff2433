/*
 * Posts an analytics event without waiting on it: the title and public key become a JSON body sent
 * through LoggerService, and both the success and error callbacks do nothing, so the outcome never
 * reaches the caller.
 */
package com.flutterwave.raveandroid.rave_logger;

import com.flutterwave.raveandroid.rave_java_commons.ExecutorCallback;
import com.flutterwave.raveandroid.rave_java_commons.NetworkRequestExecutor;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class EventLogger {
    private final LoggerService loggerService;
    private final NetworkRequestExecutor executor;

    @Inject
    public EventLogger(LoggerService loggerService, NetworkRequestExecutor executor) {
        this.loggerService = loggerService;
        this.executor = executor;
    }

    /**
     * Posts an event's title with the merchant's public key. The answer is not awaited.
     */
    public void logEvent(String title, String publicKey) {
        Map<String, String> body = new HashMap<>();
        body.put("publicKey", publicKey);
        body.put("title", title);
        // Object.class lets any JSON answer parse, even "{}", since the result is discarded.
        executor.execute(loggerService.logEvent(body), Object.class, new ExecutorCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
            }

            @Override
            public void onError(String message) {
            }
        });
    }
}
