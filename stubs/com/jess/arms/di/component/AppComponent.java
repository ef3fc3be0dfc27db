/*
 * Stand-in for the MVP framework (com.jess.arms), which no reachable registry serves.
 */
package com.jess.arms.di.component;

import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * What the application hands to the activity components that depend on it.
 */
public interface AppComponent {
    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();
}
