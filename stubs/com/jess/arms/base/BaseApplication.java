/*
 * Stand-in for the MVP framework (com.jess.arms), which no reachable registry serves.
 */
package com.jess.arms.base;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.qw.soul.permission.SoulPermission;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The application named in the manifest: builds the AppComponent that the activities inject from.
 */
public class BaseApplication extends Application {
    private static BaseApplication sInstance;
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        SoulPermission.init(this);
        IRepositoryManager repositoryManager = new IRepositoryManager() {
        };
        RxErrorHandler rxErrorHandler = new RxErrorHandler();
        mAppComponent = new AppComponent() {
            @Override
            public IRepositoryManager repositoryManager() {
                return repositoryManager;
            }

            @Override
            public RxErrorHandler rxErrorHandler() {
                return rxErrorHandler;
            }
        };
    }

    public static BaseApplication getInstance() {
        return sInstance;
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
