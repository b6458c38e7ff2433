/*
 * Declares the requery POST; env fills the first path segment, so "staging" yields staging/requery
 * under the base URL.
 */
package com.flutterwave.raveandroid.rave_remote;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiService {
    /**
     * env is "live" or "staging".
     */
    @POST("{env}/requery")
    Call<String> requeryTx(@Path("env") String env, @Body Map<String, String> body);
}
