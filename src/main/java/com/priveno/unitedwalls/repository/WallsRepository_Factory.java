/*
 * Constructs WallsRepository through its constructor, pulling a WallsApi and the database access
 * object from their providers each time get() is called.
 */
package com.priveno.unitedwalls.repository;

import com.priveno.unitedwalls.data.UnitedWallsDatabaseDao;
import com.priveno.unitedwalls.network.WallsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WallsRepository_Factory implements Factory<WallsRepository> {
  private final Provider<WallsApi> apiProvider;

  private final Provider<UnitedWallsDatabaseDao> daoProvider;

  public WallsRepository_Factory(Provider<WallsApi> apiProvider,
      Provider<UnitedWallsDatabaseDao> daoProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public WallsRepository get() {
    return newInstance(apiProvider.get(), daoProvider.get());
  }

  public static WallsRepository_Factory create(Provider<WallsApi> apiProvider,
      Provider<UnitedWallsDatabaseDao> daoProvider) {
    return new WallsRepository_Factory(apiProvider, daoProvider);
  }

  /**
   * newInstance skips the providers and takes ready-made arguments; each call yields a fresh
   * repository.
   */
  public static WallsRepository newInstance(WallsApi api, UnitedWallsDatabaseDao dao) {
    return new WallsRepository(api, dao);
  }
}
