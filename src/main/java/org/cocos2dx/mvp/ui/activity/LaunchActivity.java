/*
 * Launch screen activity that builds its injection graph, then starts the presenter's
 * unpack-or-launch step. setupActivityComponent must have run before initData, since initData
 * calls mPresenter.initSdk(). The presenter in turn drives this view through showLoading,
 * hideLoading, launchActivity and killMyself, and reads the Activity back through getActivity.
 * checkPermission asks for storage and audio permissions and calls initSdk whether they are
 * granted or denied.
 */
package org.cocos2dx.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.tonzhon.prop.fish.R;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.cocos2dx.di.component.DaggerLaunchComponent;
import org.cocos2dx.di.module.LaunchModule;
import org.cocos2dx.mvp.contract.LaunchContract;
import org.cocos2dx.mvp.presenter.LaunchPresenter;
import org.cocos2dx.mvp.ui.widget.LoadingDialog;

public class LaunchActivity extends BaseActivity<LaunchPresenter> implements LaunchContract.View {


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, mErrorHandler and mLoadingView, as LaunchActivity_MembersInjector
        // lists them; nothing here may use those fields before this runs.
        DaggerLaunchComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .launchModule(new LaunchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_magic_window;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Starts the unpack or launch directly; this class never calls checkPermission itself.
        mPresenter.initSdk();
    }

    @Override
    public void checkPermission() {
        // Both callbacks end in initSdk, so the launch goes on even when any of these permissions
        // is refused.
        SoulPermission.getInstance().checkAndRequestPermissions(
                Permissions.build(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        for (Permission permission : allPermissions) {
                            String s = permission.permissionName;
                            if (s.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            }

                        }
                        //初始化SDK
                        mPresenter.initSdk();

                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        //初始化SDK
                        mPresenter.initSdk();

                    }
                });
    }


    @Override
    public void showMessage(@NonNull String message) {
    }


    @Override
    public void showLoading() {
        mLoadingView.show();
    }

    @Override
    public void hideLoading() {
        mLoadingView.cancel();
    }

    @Override
    public void onDestroy() {
        // The dialog is released before the base class tears the activity down.
        if (mLoadingView != null)
            mLoadingView.onDestroy();
        mLoadingView = null;
        super.onDestroy();
    }

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    LoadingDialog mLoadingView;


    @Override
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Closes the launch screen; the presenter calls this after starting the game activity and
        // after an unpack error.
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
