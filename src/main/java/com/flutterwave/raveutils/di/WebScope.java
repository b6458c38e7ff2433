/*
 * Runtime-retained Dagger scope annotation that marks the WebComponent lifetime.
 */
package com.flutterwave.raveutils.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface WebScope {
}
