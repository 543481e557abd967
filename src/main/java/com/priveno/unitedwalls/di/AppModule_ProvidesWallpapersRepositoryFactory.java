/*
 * Wires a wallpaper repository for Dagger: each get() fetches a WallsApi and a database access
 * object from their providers, in that order, and passes them to the module's
 * providesWallpapersRepository. A null from the module raises an exception.
 */
package com.priveno.unitedwalls.di;

import com.priveno.unitedwalls.data.UnitedWallsDatabaseDao;
import com.priveno.unitedwalls.network.WallsApi;
import com.priveno.unitedwalls.repository.WallsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesWallpapersRepositoryFactory implements Factory<WallsRepository> {
  private final Provider<WallsApi> apiProvider;

  private final Provider<UnitedWallsDatabaseDao> daoProvider;

  public AppModule_ProvidesWallpapersRepositoryFactory(Provider<WallsApi> apiProvider,
      Provider<UnitedWallsDatabaseDao> daoProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public WallsRepository get() {
    return providesWallpapersRepository(apiProvider.get(), daoProvider.get());
  }

  public static AppModule_ProvidesWallpapersRepositoryFactory create(
      Provider<WallsApi> apiProvider, Provider<UnitedWallsDatabaseDao> daoProvider) {
    return new AppModule_ProvidesWallpapersRepositoryFactory(apiProvider, daoProvider);
  }

  /**
   * This static form lets callers that already hold both dependencies build the repository without
   * a factory instance; the module, not this class, decides whether a new repository is made.
   */
  public static WallsRepository providesWallpapersRepository(WallsApi api, UnitedWallsDatabaseDao dao) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesWallpapersRepository(api, dao));
  }
}
