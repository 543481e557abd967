/*
 * Supplies the database access object to Dagger: each get() pulls a database from the injected
 * provider and hands it to the module's provideRepoDBDao, and a null result is rejected rather
 * than injected.
 */
package com.priveno.unitedwalls.di;

import com.priveno.unitedwalls.data.UnitedWallsDatabase;
import com.priveno.unitedwalls.data.UnitedWallsDatabaseDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRepoDBDaoFactory implements Factory<UnitedWallsDatabaseDao> {
  private final Provider<UnitedWallsDatabase> unitedWallsDatabaseProvider;

  public AppModule_ProvideRepoDBDaoFactory(Provider<UnitedWallsDatabase> unitedWallsDatabaseProvider) {
    this.unitedWallsDatabaseProvider = unitedWallsDatabaseProvider;
  }

  @Override
  public UnitedWallsDatabaseDao get() {
    // Nothing is cached here, so every call asks the provider again; any reuse of one instance has
    // to come from the provider passed in.
    return provideRepoDBDao(unitedWallsDatabaseProvider.get());
  }

  public static AppModule_ProvideRepoDBDaoFactory create(
      Provider<UnitedWallsDatabase> unitedWallsDatabaseProvider) {
    return new AppModule_ProvideRepoDBDaoFactory(unitedWallsDatabaseProvider);
  }

  public static UnitedWallsDatabaseDao provideRepoDBDao(UnitedWallsDatabase unitedWallsDatabase) {
    // checkNotNullFromProvides throws if the module method returns null instead of passing null
    // on.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRepoDBDao(unitedWallsDatabase));
  }
}
