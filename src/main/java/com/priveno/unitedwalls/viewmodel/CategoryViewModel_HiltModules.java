/*
 * Registers CategoryViewModel with Hilt through two nested Dagger modules: one maps its class-name
 * key to the view model instance, and the other adds the same key string to a set.
 */
package com.priveno.unitedwalls.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CategoryViewModel_HiltModules {
  private CategoryViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.priveno.unitedwalls.viewmodel.CategoryViewModel")
    public abstract ViewModel binds(CategoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must match the @StringKey above letter for letter, since both refer to the same
      // entry.
      return "com.priveno.unitedwalls.viewmodel.CategoryViewModel";
    }
  }
}
