/*
 * Exposes WebModule.providesContract as a Dagger factory for WebContract.View. The static
 * providesContract is the form that WebComponentImpl calls directly when it builds a presenter.
 */
package com.flutterwave.raveutils.di;

import com.flutterwave.raveutils.verification.web.WebContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebModule_ProvidesContractFactory implements Factory<WebContract.View> {
  private final WebModule module;

  public WebModule_ProvidesContractFactory(WebModule module) {
    this.module = module;
  }

  @Override
  public WebContract.View get() {
    return providesContract(module);
  }

  public static WebModule_ProvidesContractFactory create(WebModule module) {
    return new WebModule_ProvidesContractFactory(module);
  }

  /**
   * If the module's method returns null, this throws NullPointerException with the message, so no
   * presenter is built around a null view.
   */
  public static WebContract.View providesContract(WebModule instance) {
    return Preconditions.checkNotNull(
        instance.providesContract(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
