/*
 * Creates WallsViewModel for Dagger by combining a wallpaper repository with the system
 * WallpaperManager. Each get() asks both providers for values and calls the constructor, so a new
 * view model results every time; newInstance does the same for callers that already hold the
 * arguments.
 */
package com.priveno.unitedwalls.viewmodel;

import android.app.WallpaperManager;

import com.priveno.unitedwalls.repository.WallsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WallsViewModel_Factory implements Factory<WallsViewModel> {
  private final Provider<WallsRepository> wallsRepositoryProvider;

  private final Provider<WallpaperManager> wallpaperManagerProvider;

  public WallsViewModel_Factory(Provider<WallsRepository> wallsRepositoryProvider,
      Provider<WallpaperManager> wallpaperManagerProvider) {
    this.wallsRepositoryProvider = wallsRepositoryProvider;
    this.wallpaperManagerProvider = wallpaperManagerProvider;
  }

  @Override
  public WallsViewModel get() {
    // The repository is requested before the WallpaperManager, following the order of the
    // arguments.
    return newInstance(wallsRepositoryProvider.get(), wallpaperManagerProvider.get());
  }

  public static WallsViewModel_Factory create(Provider<WallsRepository> wallsRepositoryProvider,
      Provider<WallpaperManager> wallpaperManagerProvider) {
    return new WallsViewModel_Factory(wallsRepositoryProvider, wallpaperManagerProvider);
  }

  public static WallsViewModel newInstance(WallsRepository wallsRepository,
      WallpaperManager wallpaperManager) {
    return new WallsViewModel(wallsRepository, wallpaperManager);
  }
}
