/*
 * Declares the activity-scoped component that combines LaunchModule bindings with what
 * AppComponent exposes, and writes those objects into a LaunchActivity's fields.
 */
package org.cocos2dx.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

import org.cocos2dx.di.module.LaunchModule;
import org.cocos2dx.mvp.ui.activity.LaunchActivity;

@ActivityScope
@Component(
    modules = LaunchModule.class,
    dependencies = AppComponent.class
)
public interface LaunchComponent {
    void inject(LaunchActivity activity);



}
