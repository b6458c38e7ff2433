/*
 * Provides one LoggerService per component, built on a new RemoteModule's main Retrofit, so events
 * go to the same base URL as requeries.
 */
package com.flutterwave.raveandroid.rave_logger.di;

import com.flutterwave.raveandroid.rave_logger.LoggerService;
import com.flutterwave.raveandroid.rave_remote.di.RemoteModule;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class EventLoggerModule {
    @Singleton
    @Provides
    public LoggerService providesLoggerService() {
        return new RemoteModule().providesRetrofit().create(LoggerService.class);
    }
}
