/*
 * Activity-scoped model for the launch screen; it only passes the repository manager to BaseModel
 * and adds no data access of its own.
 */
package org.cocos2dx.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import org.cocos2dx.mvp.contract.LaunchContract;

@ActivityScope
public class LaunchModel extends BaseModel implements LaunchContract.Model {


    @Inject
    public LaunchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
