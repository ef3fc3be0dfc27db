/*
 * Exposes LaunchModule.provideLoadingDialog as a Provider. Each get() on this factory runs the
 * module method again, creating and styling a new dialog, so single-instance behaviour comes only
 * from the DoubleCheck wrapper the component applies. A null return from the module fails fast at
 * provision time.
 */
package org.cocos2dx.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.cocos2dx.mvp.ui.widget.LoadingDialog;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.jess.arms.di.scope.ActivityScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LaunchModule_ProvideLoadingDialogFactory implements Factory<LoadingDialog> {
  private final LaunchModule module;

  public LaunchModule_ProvideLoadingDialogFactory(LaunchModule module) {
    this.module = module;
  }

  @Override
  public LoadingDialog get() {
    return provideLoadingDialog(module);
  }

  public static LaunchModule_ProvideLoadingDialogFactory create(LaunchModule module) {
    return new LaunchModule_ProvideLoadingDialogFactory(module);
  }

  public static LoadingDialog provideLoadingDialog(LaunchModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoadingDialog());
  }
}
