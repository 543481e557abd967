/*
 * Builds CategoryRepository by calling its constructor directly, with a CategoryApi and a database
 * access object taken from providers, rather than going through AppModule.
 */
package com.priveno.unitedwalls.repository;

import com.priveno.unitedwalls.data.UnitedWallsDatabaseDao;
import com.priveno.unitedwalls.network.CategoryApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryRepository_Factory implements Factory<CategoryRepository> {
  private final Provider<CategoryApi> apiProvider;

  private final Provider<UnitedWallsDatabaseDao> daoProvider;

  public CategoryRepository_Factory(Provider<CategoryApi> apiProvider,
      Provider<UnitedWallsDatabaseDao> daoProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public CategoryRepository get() {
    // A new repository object is constructed on every get(); no null check is needed, because a
    // constructor call cannot return null.
    return newInstance(apiProvider.get(), daoProvider.get());
  }

  public static CategoryRepository_Factory create(Provider<CategoryApi> apiProvider,
      Provider<UnitedWallsDatabaseDao> daoProvider) {
    return new CategoryRepository_Factory(apiProvider, daoProvider);
  }

  public static CategoryRepository newInstance(CategoryApi api, UnitedWallsDatabaseDao dao) {
    return new CategoryRepository(api, dao);
  }
}
