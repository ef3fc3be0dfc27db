/*
 * Fills the presenter's @Inject field mErrorHandler on an already built LaunchPresenter;
 * injectMembers fetches a handler from the provider and hands it to the static setter, which the
 * presenter factory also calls directly.
 */
package org.cocos2dx.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LaunchPresenter_MembersInjector implements MembersInjector<LaunchPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public LaunchPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<LaunchPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new LaunchPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(LaunchPresenter instance) {
    // Asks the provider again on each call.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  @InjectedFieldSignature("org.cocos2dx.mvp.presenter.LaunchPresenter.mErrorHandler")
  public static void injectMErrorHandler(LaunchPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Writes the package-private field directly, so this class has to sit in the presenter's
    // package.
    instance.mErrorHandler = mErrorHandler;
  }
}
