/*
 * Exposes the module's category API as a Dagger factory with no inputs, so one shared factory
 * instance serves all callers through create(), and a null from the module raises an exception.
 */
package com.priveno.unitedwalls.di;

import com.priveno.unitedwalls.network.CategoryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesCategoriesApiFactory implements Factory<CategoryApi> {
  @Override
  public CategoryApi get() {
    return providesCategoriesApi();
  }

  public static AppModule_ProvidesCategoriesApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoryApi providesCategoriesApi() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesCategoriesApi());
  }

  /**
   * The shared factory is built once, the first time create() touches this class, under the JVM's
   * class-initialization locking.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvidesCategoriesApiFactory INSTANCE = new AppModule_ProvidesCategoriesApiFactory();
  }
}
