/*
 * Runs a raw-text Retrofit call, parses a successful body into the requested type with the
 * injected Gson, and reports either that object or an error text to the callback.
 */
package com.flutterwave.raveandroid.rave_java_commons;

import com.google.gson.Gson;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs a call asynchronously and hands its body, parsed with Gson, or an error message to a
 * callback.
 */
public class NetworkRequestExecutor {
    private final Gson gson;

    @Inject
    public NetworkRequestExecutor(Gson gson) {
        this.gson = gson;
    }

    public <T> void execute(Call<String> call, final Class<T> type,
            final ExecutorCallback<T> callback) {
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A non-2xx status skips parsing; a 404, for example, is reported as "HTTP 404".
                if (!response.isSuccessful()) {
                    callback.onError("HTTP " + response.code());
                    return;
                }
                T body;
                // Malformed JSON becomes an error report; an empty body parses to null and reaches
                // onSuccess as null.
                try {
                    body = gson.fromJson(response.body(), type);
                } catch (RuntimeException e) {
                    callback.onError(e.getMessage());
                    return;
                }
                callback.onSuccess(body);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }
}
