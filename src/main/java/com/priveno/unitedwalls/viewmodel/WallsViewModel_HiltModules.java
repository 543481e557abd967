/*
 * Hilt registration for WallsViewModel: BindsModule places the view model into a map of ViewModel
 * keyed by its class name, and KeyModule contributes that same name to a set of strings.
 */
package com.priveno.unitedwalls.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WallsViewModel_HiltModules {
  private WallsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.priveno.unitedwalls.viewmodel.WallsViewModel")
    public abstract ViewModel binds(WallsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is kept identical to the @StringKey value so that the set entry and the map key line
      // up.
      return "com.priveno.unitedwalls.viewmodel.WallsViewModel";
    }
  }
}
