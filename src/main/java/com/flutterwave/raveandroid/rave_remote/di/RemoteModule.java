/*
 * Builds Retrofit clients for the payment service, reading the base URL from the system property
 * each time a client is built, so a value set beforehand applies to it. The scalars converter
 * comes first so String answers stay raw text, while map bodies fall through to Gson and go out as
 * JSON.
 */
package com.flutterwave.raveandroid.rave_remote.di;

import android.os.Handler;
import android.os.Looper;

import com.flutterwave.raveandroid.rave_remote.ApiService;
import com.google.gson.Gson;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The payment service's clients, at the address in the system property rave.baseUrl. Their
 * callbacks arrive on the main thread.
 */
@Module
public class RemoteModule {
    @Singleton
    @Provides
    public Gson gson() {
        return new Gson();
    }

    /**
     * Unscoped, so each injection builds a new client.
     */
    @Provides
    public Retrofit providesRetrofit() {
        return retrofit("");
    }

    @Provides
    @Named("barter")
    public Retrofit providesBarterRetrofit() {
        return retrofit("barter/");
    }

    @Provides
    public ApiService providesApiService() {
        return providesRetrofit().create(ApiService.class);
    }

    @Provides
    @Named("barter")
    public ApiService providesBarterApiService() {
        return providesBarterRetrofit().create(ApiService.class);
    }

    private Retrofit retrofit(String path) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("rave.baseUrl", "http://localhost:8080/") + path)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson()))
                .build();
    }
}
