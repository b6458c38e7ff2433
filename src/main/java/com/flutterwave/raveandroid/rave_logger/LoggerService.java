/*
 * Declares a POST to events under the Retrofit base URL, answered as raw text.
 */
package com.flutterwave.raveandroid.rave_logger;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoggerService {
    @POST("events")
    Call<String> logEvent(@Body Map<String, String> body);
}
