/*
 * Dagger factory for the string that WallsViewModel_HiltModules.KeyModule.provide() returns;
 * create() hands out a shared instance, and a null value is rejected.
 */
package com.priveno.unitedwalls.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WallsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WallsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WallsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building the factory until create() is first called.
   */
  private static final class InstanceHolder {
    private static final WallsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WallsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
