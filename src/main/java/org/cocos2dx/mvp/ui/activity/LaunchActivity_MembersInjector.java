/*
 * Sets the three injected fields of LaunchActivity: the presenter through the base-activity
 * injector, then the error handler and loading dialog through static setters in this class. Each
 * injectMembers call asks every provider for a value, in the order presenter, error handler,
 * dialog.
 */
package org.cocos2dx.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.cocos2dx.mvp.presenter.LaunchPresenter;
import org.cocos2dx.mvp.ui.widget.LoadingDialog;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final Provider<LaunchPresenter> mPresenterProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<LoadingDialog> mLoadingViewProvider;

  // Providers are only stored here and queried in injectMembers, so creating the injector builds
  // nothing.
  public LaunchActivity_MembersInjector(Provider<LaunchPresenter> mPresenterProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<LoadingDialog> mLoadingViewProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mLoadingViewProvider = mLoadingViewProvider;
  }

  public static MembersInjector<LaunchActivity> create(
      Provider<LaunchPresenter> mPresenterProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<LoadingDialog> mLoadingViewProvider) {
    return new LaunchActivity_MembersInjector(mPresenterProvider, mErrorHandlerProvider, mLoadingViewProvider);
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    // mPresenter is declared on BaseActivity, so its setter lives in that class's injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMLoadingView(instance, mLoadingViewProvider.get());
  }

  // Public and static so a component can set one field without building this injector.
  @InjectedFieldSignature("org.cocos2dx.mvp.ui.activity.LaunchActivity.mErrorHandler")
  public static void injectMErrorHandler(LaunchActivity instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("org.cocos2dx.mvp.ui.activity.LaunchActivity.mLoadingView")
  public static void injectMLoadingView(LaunchActivity instance, LoadingDialog mLoadingView) {
    // The setters write package-private fields, so they only work from LaunchActivity's package.
    instance.mLoadingView = mLoadingView;
  }
}
