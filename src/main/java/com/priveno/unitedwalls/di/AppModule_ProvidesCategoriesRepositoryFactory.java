/*
 * Produces the category repository for Dagger from two inputs, a category API and the database
 * access object, each fetched from its own provider when get() runs. Both are handed to the
 * module's providesCategoriesRepository, and a null return becomes an exception rather than an
 * injected null.
 */
package com.priveno.unitedwalls.di;

import com.priveno.unitedwalls.data.UnitedWallsDatabaseDao;
import com.priveno.unitedwalls.network.CategoryApi;
import com.priveno.unitedwalls.repository.CategoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesCategoriesRepositoryFactory implements Factory<CategoryRepository> {
  private final Provider<CategoryApi> apiProvider;

  private final Provider<UnitedWallsDatabaseDao> daoProvider;

  public AppModule_ProvidesCategoriesRepositoryFactory(Provider<CategoryApi> apiProvider,
      Provider<UnitedWallsDatabaseDao> daoProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public CategoryRepository get() {
    // The API provider is queried before the DAO provider, because Java evaluates arguments left
    // to right.
    return providesCategoriesRepository(apiProvider.get(), daoProvider.get());
  }

  public static AppModule_ProvidesCategoriesRepositoryFactory create(
      Provider<CategoryApi> apiProvider, Provider<UnitedWallsDatabaseDao> daoProvider) {
    return new AppModule_ProvidesCategoriesRepositoryFactory(apiProvider, daoProvider);
  }

  public static CategoryRepository providesCategoriesRepository(CategoryApi api,
      UnitedWallsDatabaseDao dao) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesCategoriesRepository(api, dao));
  }
}
