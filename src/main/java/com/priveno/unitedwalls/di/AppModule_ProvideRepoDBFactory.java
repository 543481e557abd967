/*
 * Builds the app database for Dagger by taking a Context from the injected provider and passing it
 * to the module's provideRepoDB; a null result is turned into an exception.
 */
package com.priveno.unitedwalls.di;

import android.content.Context;

import com.priveno.unitedwalls.data.UnitedWallsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRepoDBFactory implements Factory<UnitedWallsDatabase> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideRepoDBFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UnitedWallsDatabase get() {
    // This runs again on every get(), because the factory itself keeps no database instance.
    return provideRepoDB(contextProvider.get());
  }

  public static AppModule_ProvideRepoDBFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideRepoDBFactory(contextProvider);
  }

  public static UnitedWallsDatabase provideRepoDB(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRepoDB(context));
  }
}
