/*
 * Works like the category API factory but for WallsApi: a factory with no inputs whose shared
 * instance, held lazily, delegates to the module's providesWallpapersApi and rejects null.
 */
package com.priveno.unitedwalls.di;

import com.priveno.unitedwalls.network.WallsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesWallpapersApiFactory implements Factory<WallsApi> {
  @Override
  public WallsApi get() {
    return providesWallpapersApi();
  }

  public static AppModule_ProvidesWallpapersApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WallsApi providesWallpapersApi() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesWallpapersApi());
  }

  /**
   * Created once, on the first create() call, through class initialization.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvidesWallpapersApiFactory INSTANCE = new AppModule_ProvidesWallpapersApiFactory();
  }
}
