/*
 * Builds LaunchModel instances for dependency injection: get() pulls a repository manager from the
 * stored provider on each call and passes it to newInstance, which calls the constructor.
 */
package org.cocos2dx.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata(
    "com.jess.arms.di.scope.ActivityScope"
)
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LaunchModel_Factory implements Factory<LaunchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public LaunchModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public LaunchModel get() {
    // Creates a new model on each call; this class caches nothing.
    return newInstance(repositoryManagerProvider.get());
  }

  public static LaunchModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new LaunchModel_Factory(repositoryManagerProvider);
  }

  // Static so callers that already hold an IRepositoryManager can build a model without a
  // provider.
  public static LaunchModel newInstance(IRepositoryManager repositoryManager) {
    return new LaunchModel(repositoryManager);
  }
}
