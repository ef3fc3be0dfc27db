/*
 * Exposes LaunchModule.provideLaunchView as a Provider. Every get() returns whatever view the
 * module was constructed with, so all consumers share that same object. A null view passed to the
 * LaunchModule constructor is caught here at provision time by checkNotNullFromProvides, not at
 * module construction.
 */
package org.cocos2dx.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.cocos2dx.mvp.contract.LaunchContract;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LaunchModule_ProvideLaunchViewFactory implements Factory<LaunchContract.View> {
  private final LaunchModule module;

  public LaunchModule_ProvideLaunchViewFactory(LaunchModule module) {
    this.module = module;
  }

  @Override
  public LaunchContract.View get() {
    return provideLaunchView(module);
  }

  public static LaunchModule_ProvideLaunchViewFactory create(LaunchModule module) {
    return new LaunchModule_ProvideLaunchViewFactory(module);
  }

  public static LaunchContract.View provideLaunchView(LaunchModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLaunchView());
  }
}
