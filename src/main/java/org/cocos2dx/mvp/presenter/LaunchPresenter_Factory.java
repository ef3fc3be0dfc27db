/*
 * Builds LaunchPresenter instances: get() takes model and view from their providers, constructs
 * the presenter, then sets its injected error-handler field. Because the field is set only after
 * the constructor returns, the constructor must not use mErrorHandler; initSdk relies on it being
 * set before it runs.
 */
package org.cocos2dx.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.cocos2dx.mvp.contract.LaunchContract;

@ScopeMetadata(
    "com.jess.arms.di.scope.ActivityScope"
)
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LaunchPresenter_Factory implements Factory<LaunchPresenter> {
  private final Provider<LaunchContract.Model> modelProvider;

  private final Provider<LaunchContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public LaunchPresenter_Factory(Provider<LaunchContract.Model> modelProvider,
      Provider<LaunchContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public LaunchPresenter get() {
    LaunchPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // This step is needed because mErrorHandler is an @Inject field, not a constructor parameter,
    // so newInstance alone leaves it null.
    LaunchPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static LaunchPresenter_Factory create(Provider<LaunchContract.Model> modelProvider,
      Provider<LaunchContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new LaunchPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  // Constructs without the error handler; a caller using this directly must set mErrorHandler
  // itself, for example through the members injector.
  public static LaunchPresenter newInstance(LaunchContract.Model model,
      LaunchContract.View rootView) {
    return new LaunchPresenter(model, rootView);
  }
}
