/*
 * Sends a requery through the main ApiService and lets NetworkRequestExecutor parse the answer
 * into RequeryResponse for the caller's callback.
 */
package com.flutterwave.raveandroid.rave_remote;

import com.flutterwave.raveandroid.rave_java_commons.ExecutorCallback;
import com.flutterwave.raveandroid.rave_java_commons.NetworkRequestExecutor;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@Singleton
public class RemoteRepository {
    private final ApiService service;
    private final NetworkRequestExecutor executor;

    @Inject
    public RemoteRepository(Retrofit mainRetrofit, @Named("barter") Retrofit barterRetrofit,
            ApiService service, @Named("barter") ApiService barterService, Gson gson,
            NetworkRequestExecutor executor) {
        this.service = service;
        this.executor = executor;
    }

    /**
     * Asks for a transaction's status by flwRef, on staging or live.
     */
    public void requeryTx(String flwRef, String publicKey, boolean isStaging,
            ExecutorCallback<RequeryResponse> callback) {
        // The Gson converter serialises this map as a JSON object with just these two keys.
        Map<String, String> body = new HashMap<>();
        body.put("flwRef", flwRef);
        body.put("publicKey", publicKey);
        // isStaging true posts to staging/requery and false to live/requery; the answer arrives
        // later through the callback, not as a return value.
        executor.execute(service.requeryTx(isStaging ? "staging" : "live", body),
                RequeryResponse.class, callback);
    }
}
