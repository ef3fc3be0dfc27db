/*
 * Builds the activity-scoped object graph for LaunchActivity. The Builder collects a LaunchModule
 * and an AppComponent, and build() refuses to go on if either is missing. LaunchComponentImpl then
 * wires all providers once, in its constructor. Providers that reach into the parent AppComponent
 * (repository manager, error handler) call it again on every get(). The model, view, presenter and
 * loading-dialog providers are wrapped in DoubleCheck, so each is created at most once per
 * component instance. inject() pulls the presenter, error handler and loading dialog and writes
 * them into the activity's fields, so the component must be built and inject() called before the
 * activity uses those fields.
 */
package org.cocos2dx.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.cocos2dx.di.module.LaunchModule;
import org.cocos2dx.di.module.LaunchModule_ProvideLaunchModelFactory;
import org.cocos2dx.di.module.LaunchModule_ProvideLaunchViewFactory;
import org.cocos2dx.di.module.LaunchModule_ProvideLoadingDialogFactory;
import org.cocos2dx.mvp.contract.LaunchContract;
import org.cocos2dx.mvp.model.LaunchModel;
import org.cocos2dx.mvp.model.LaunchModel_Factory;
import org.cocos2dx.mvp.presenter.LaunchPresenter;
import org.cocos2dx.mvp.presenter.LaunchPresenter_Factory;
import org.cocos2dx.mvp.ui.activity.LaunchActivity;
import org.cocos2dx.mvp.ui.activity.LaunchActivity_MembersInjector;
import org.cocos2dx.mvp.ui.widget.LoadingDialog;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerLaunchComponent {
  private DaggerLaunchComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class LaunchComponentImpl implements LaunchComponent {
    private final AppComponent appComponent;

    private final LaunchComponentImpl launchComponentImpl = this;

    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<LaunchModel> launchModelProvider;

    private Provider<LaunchContract.Model> provideLaunchModelProvider;

    private Provider<LaunchContract.View> provideLaunchViewProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<LaunchPresenter> launchPresenterProvider;

    private Provider<LoadingDialog> provideLoadingDialogProvider;

    private LaunchComponentImpl(LaunchModule launchModuleParam, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(launchModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final LaunchModule launchModuleParam,
        final AppComponent appComponentParam) {
      // Providers are assigned in dependency order because each create() call captures the
      // provider fields it is given at that moment. Moving a line above the provider it reads
      // would hand a null provider to the factory, and the failure would only appear on the first
      // get().
      this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
      // DoubleCheck caches the first value returned, so every get() on this component yields the
      // same LaunchModel; a second built component creates its own.
      this.launchModelProvider = DoubleCheck.provider(LaunchModel_Factory.create(repositoryManagerProvider));
      this.provideLaunchModelProvider = DoubleCheck.provider(LaunchModule_ProvideLaunchModelFactory.create(launchModuleParam, launchModelProvider));
      this.provideLaunchViewProvider = DoubleCheck.provider(LaunchModule_ProvideLaunchViewFactory.create(launchModuleParam));
      this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
      // The presenter is built from the cached model and view plus an error handler fetched from
      // the parent on demand; being wrapped in DoubleCheck, the one presenter is shared by every
      // injection through this component.
      this.launchPresenterProvider = DoubleCheck.provider(LaunchPresenter_Factory.create(provideLaunchModelProvider, provideLaunchViewProvider, rxErrorHandlerProvider));
      this.provideLoadingDialogProvider = DoubleCheck.provider(LaunchModule_ProvideLoadingDialogFactory.create(launchModuleParam));
    }

    @Override
    public void inject(LaunchActivity launchActivity) {
      injectLaunchActivity(launchActivity);
    }

    /**
     * The error handler is read straight from appComponent rather than through
     * rxErrorHandlerProvider. Both paths end in checkNotNullFromComponent, which throws if the
     * parent returns null. The presenter goes through the base-activity injector because that
     * field is declared on the base class.
     */
    private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, launchPresenterProvider.get());
      LaunchActivity_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      LaunchActivity_MembersInjector.injectMLoadingView(instance, provideLoadingDialogProvider.get());
      return instance;
    }

    /**
     * Holds no cached value: each get() asks the AppComponent again, so the lifetime of the
     * repository manager is decided by the parent component, not here.
     */
    private static final class RepositoryManagerProvider implements Provider<IRepositoryManager> {
      private final AppComponent appComponent;

      RepositoryManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public IRepositoryManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.repositoryManager());
      }
    }

    private static final class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
      private final AppComponent appComponent;

      RxErrorHandlerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RxErrorHandler get() {
        return Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler());
      }
    }
  }

  // Both setters reject null immediately and return the builder for chaining. build() throws
  // IllegalStateException if either setter was never called, before any provider is created.
  public static final class Builder {
    private LaunchModule launchModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder launchModule(LaunchModule launchModule) {
      this.launchModule = Preconditions.checkNotNull(launchModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LaunchComponent build() {
      Preconditions.checkBuilderRequirement(launchModule, LaunchModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LaunchComponentImpl(launchModule, appComponent);
    }
  }
}
