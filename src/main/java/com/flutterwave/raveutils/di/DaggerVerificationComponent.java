/*
 * Wires the verification fragments to their dependencies through Dagger providers. Builder.build
 * supplies RemoteModule and EventLoggerModule, using a new instance for any not set, and
 * initialize turns them into a provider graph. Gson, LoggerService and RemoteRepository are
 * wrapped in DoubleCheck, so each is created once per component and shared. Each inject call
 * builds a new EventLogger over those shared pieces and sets it on the fragment. plus opens a web
 * subcomponent that reuses this component's RemoteRepository.
 */
package com.flutterwave.raveutils.di;

import com.flutterwave.raveandroid.rave_java_commons.NetworkRequestExecutor;
import com.flutterwave.raveandroid.rave_java_commons.NetworkRequestExecutor_Factory;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_logger.LoggerService;
import com.flutterwave.raveandroid.rave_logger.di.EventLoggerModule;
import com.flutterwave.raveandroid.rave_logger.di.EventLoggerModule_ProvidesLoggerServiceFactory;
import com.flutterwave.raveandroid.rave_remote.ApiService;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository_Factory;
import com.flutterwave.raveandroid.rave_remote.di.RemoteModule;
import com.flutterwave.raveandroid.rave_remote.di.RemoteModule_GsonFactory;
import com.flutterwave.raveandroid.rave_remote.di.RemoteModule_ProvidesApiServiceFactory;
import com.flutterwave.raveandroid.rave_remote.di.RemoteModule_ProvidesBarterApiServiceFactory;
import com.flutterwave.raveandroid.rave_remote.di.RemoteModule_ProvidesBarterRetrofitFactory;
import com.flutterwave.raveandroid.rave_remote.di.RemoteModule_ProvidesRetrofitFactory;
import com.flutterwave.raveutils.verification.AVSVBVFragment;
import com.flutterwave.raveutils.verification.AVSVBVFragment_MembersInjector;
import com.flutterwave.raveutils.verification.OTPFragment;
import com.flutterwave.raveutils.verification.OTPFragment_MembersInjector;
import com.flutterwave.raveutils.verification.PinFragment;
import com.flutterwave.raveutils.verification.PinFragment_MembersInjector;
import com.flutterwave.raveutils.verification.web.WebFragment;
import com.flutterwave.raveutils.verification.web.WebFragment_MembersInjector;
import com.flutterwave.raveutils.verification.web.WebPresenter;
import com.flutterwave.raveutils.verification.web.WebPresenter_Factory;
import com.flutterwave.raveutils.verification.web.WebPresenter_MembersInjector;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerVerificationComponent implements VerificationComponent {
  /**
   * Memoized, so the Gson handed to every NetworkRequestExecutor and to the RemoteRepository is
   * the same instance.
   */
  private Provider<Gson> gsonProvider;

  private Provider<LoggerService> providesLoggerServiceProvider;

  /**
   * Not memoized here, but it is only passed to the RemoteRepository factory, whose result is
   * memoized.
   */
  private Provider<Retrofit> providesRetrofitProvider;

  private Provider<Retrofit> providesBarterRetrofitProvider;

  private Provider<ApiService> providesApiServiceProvider;

  private Provider<ApiService> providesBarterApiServiceProvider;

  /**
   * Only feeds the RemoteRepository; fragment loggers get their executor from
   * getNetworkRequestExecutor instead.
   */
  private Provider<NetworkRequestExecutor> networkRequestExecutorProvider;

  private Provider<RemoteRepository> remoteRepositoryProvider;

  /**
   * Private, so instances come only from Builder.build, which has already replaced absent modules
   * with defaults.
   */
  private DaggerVerificationComponent(
      RemoteModule remoteModuleParam, EventLoggerModule eventLoggerModuleParam) {
    initialize(remoteModuleParam, eventLoggerModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with neither module set, so both modules are default-constructed.
   */
  public static VerificationComponent create() {
    return new Builder().build();
  }

  /**
   * Builds a new executor on every call; only the Gson inside it is shared.
   */
  private NetworkRequestExecutor getNetworkRequestExecutor() {
    return new NetworkRequestExecutor(gsonProvider.get());
  }

  /**
   * Each call yields a new EventLogger, so two fragments injected from one component get distinct
   * loggers over the same LoggerService.
   */
  private EventLogger getEventLogger() {
    return new EventLogger(providesLoggerServiceProvider.get(), getNetworkRequestExecutor());
  }

  /**
   * Order matters: gsonProvider is assigned before networkRequestExecutorProvider and
   * remoteRepositoryProvider capture it, because the factories take the field's value at creation
   * time and would otherwise hold null.
   */
  private void initialize(
      final RemoteModule remoteModuleParam, final EventLoggerModule eventLoggerModuleParam) {
    this.providesLoggerServiceProvider =
        DoubleCheck.provider(
            (Provider) EventLoggerModule_ProvidesLoggerServiceFactory.create(eventLoggerModuleParam));
    this.gsonProvider =
        DoubleCheck.provider((Provider) RemoteModule_GsonFactory.create(remoteModuleParam));
    this.providesRetrofitProvider =
        RemoteModule_ProvidesRetrofitFactory.create(remoteModuleParam);
    this.providesBarterRetrofitProvider =
        RemoteModule_ProvidesBarterRetrofitFactory.create(remoteModuleParam);
    this.providesApiServiceProvider =
        RemoteModule_ProvidesApiServiceFactory.create(remoteModuleParam);
    this.providesBarterApiServiceProvider =
        RemoteModule_ProvidesBarterApiServiceFactory.create(remoteModuleParam);
    this.networkRequestExecutorProvider = NetworkRequestExecutor_Factory.create(gsonProvider);
    // The memoized repository is one instance per component, shared by every WebPresenter built
    // through any WebComponentImpl from this component.
    this.remoteRepositoryProvider =
        DoubleCheck.provider(
            (Provider)
                RemoteRepository_Factory.create(
                    providesRetrofitProvider,
                    providesBarterRetrofitProvider,
                    providesApiServiceProvider,
                    providesBarterApiServiceProvider,
                    gsonProvider,
                    networkRequestExecutorProvider));
  }

  @Override
  public void inject(AVSVBVFragment avsvbvFragment) {
    injectAVSVBVFragment(avsvbvFragment);
  }

  @Override
  public void inject(OTPFragment otpFragment) {
    injectOTPFragment(otpFragment);
  }

  @Override
  public void inject(PinFragment pinFragment) {
    injectPinFragment(pinFragment);
  }

  /**
   * A null module fails here at once; each call returns a new subcomponent bound to the given
   * module.
   */
  @Override
  public WebComponent plus(WebModule webModule) {
    Preconditions.checkNotNull(webModule);
    return new WebComponentImpl(webModule);
  }

  /**
   * The only member set on the fragment is its logger, a fresh EventLogger per call.
   */
  private AVSVBVFragment injectAVSVBVFragment(AVSVBVFragment instance) {
    AVSVBVFragment_MembersInjector.injectLogger(instance, getEventLogger());
    return instance;
  }

  private OTPFragment injectOTPFragment(OTPFragment instance) {
    OTPFragment_MembersInjector.injectLogger(instance, getEventLogger());
    return instance;
  }

  private PinFragment injectPinFragment(PinFragment instance) {
    PinFragment_MembersInjector.injectLogger(instance, getEventLogger());
    return instance;
  }

  /**
   * Both setters reject null; any module left unset is created with its no-arg constructor inside
   * build.
   */
  public static final class Builder {
    private RemoteModule remoteModule;

    private EventLoggerModule eventLoggerModule;

    private Builder() {}

    public Builder remoteModule(RemoteModule remoteModule) {
      // Throws NullPointerException on null right away, so null never reaches build's default
      // branch.
      this.remoteModule = Preconditions.checkNotNull(remoteModule);
      return this;
    }

    public Builder eventLoggerModule(EventLoggerModule eventLoggerModule) {
      this.eventLoggerModule = Preconditions.checkNotNull(eventLoggerModule);
      return this;
    }

    /**
     * build may be called repeatedly: after the first call the fields hold the default modules, so
     * a second build reuses those same module instances in a new component.
     */
    public VerificationComponent build() {
      if (remoteModule == null) {
        this.remoteModule = new RemoteModule();
      }
      if (eventLoggerModule == null) {
        this.eventLoggerModule = new EventLoggerModule();
      }
      return new DaggerVerificationComponent(remoteModule, eventLoggerModule);
    }
  }

  /**
   * Non-static inner class, so it reads the outer component's remoteRepositoryProvider and
   * getEventLogger.
   */
  private final class WebComponentImpl implements WebComponent {
    private final WebModule webModule;

    private WebComponentImpl(WebModule webModuleParam) {
      this.webModule = webModuleParam;
    }

    /**
     * Each call makes a new WebPresenter: the contract comes from the module after a non-null
     * check, then the shared repository is injected.
     */
    private WebPresenter getWebPresenter() {
      return injectWebPresenter(
          WebPresenter_Factory.newInstance(WebModule_ProvidesContractFactory.providesContract(webModule)));
    }

    @Override
    public void inject(WebFragment webFragment) {
      injectWebFragment(webFragment);
    }

    /**
     * The repository is set after construction, through the members injector, not through the
     * constructor.
     */
    private WebPresenter injectWebPresenter(WebPresenter instance) {
      WebPresenter_MembersInjector.injectNetworkRequest(
          instance, DaggerVerificationComponent.this.remoteRepositoryProvider.get());
      return instance;
    }

    /**
     * Sets the presenter, then the logger; every injected WebFragment gets its own presenter and
     * its own EventLogger.
     */
    private WebFragment injectWebFragment(WebFragment instance) {
      WebFragment_MembersInjector.injectPresenter(instance, getWebPresenter());
      WebFragment_MembersInjector.injectLogger(instance, getEventLogger());
      return instance;
    }
  }
}
