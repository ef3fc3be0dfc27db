/*
 * Adapts LaunchModule.provideLaunchModel to the Provider interface. get() first pulls a
 * LaunchModel from the supplied provider, then passes it through the module method. The static
 * provideLaunchModel runs the same step without a factory instance and throws if the module
 * returns null. The factory caches nothing; the component wraps it in DoubleCheck to get one
 * instance per component.
 */
package org.cocos2dx.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.cocos2dx.mvp.contract.LaunchContract;
import org.cocos2dx.mvp.model.LaunchModel;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LaunchModule_ProvideLaunchModelFactory implements Factory<LaunchContract.Model> {
  private final LaunchModule module;

  private final Provider<LaunchModel> modelProvider;

  public LaunchModule_ProvideLaunchModelFactory(LaunchModule module,
      Provider<LaunchModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LaunchContract.Model get() {
    // Pulling from modelProvider on every call means that, without the outer DoubleCheck, each
    // get() could receive a new LaunchModel.
    return provideLaunchModel(module, modelProvider.get());
  }

  public static LaunchModule_ProvideLaunchModelFactory create(LaunchModule module,
      Provider<LaunchModel> modelProvider) {
    return new LaunchModule_ProvideLaunchModelFactory(module, modelProvider);
  }

  public static LaunchContract.Model provideLaunchModel(LaunchModule instance, LaunchModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideLaunchModel(model));
  }
}
