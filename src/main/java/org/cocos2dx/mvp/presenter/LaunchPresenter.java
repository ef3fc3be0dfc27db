package org.cocos2dx.mvp.presenter;

import android.app.Activity;
import android.content.Intent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.cocos2dx.app.utils0307.ZipUtils;
import org.cocos2dx.lua0307.AppActivity0307;
import org.cocos2dx.mvp.contract.LaunchContract;

@ActivityScope
public class LaunchPresenter extends BasePresenter<LaunchContract.Model, LaunchContract.View> {
    /**
     * Set by field injection after the constructor returns, so it is null inside the constructor;
     * cleared again in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public LaunchPresenter(LaunchContract.Model model, LaunchContract.View rootView) {
        super(model, rootView);
    }


    public void initSdk() {
        Activity activity = mRootView.getActivity();
        int versionCode = DeviceUtils.getVersionCode(activity);
        int versionNo = DataHelper.getIntergerSF(activity, "version");
        // The unpack runs when the stored "version" differs from this build's versionCode: on the
        // first launch (-1) and after an update. Otherwise the launch goes straight to the game.
        if (versionNo != versionCode) {
            String dir = activity.getFilesDir().getAbsolutePath();
            mRootView.showLoading();
            Observable.just(
                    "fish0307.p1"
            )
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        // Runs before the unzip and removes everything under the app files
                        // directory, so the unpacked asset does not mix with older files.
                        File file = new File(dir + "/");
                        //删除原来 和 老用户 解压后的包
                        DataHelper.deleteDir(file);
                    })
                    .subscribeOn(Schedulers.io())
                    .map(assetName -> {
                        //解压资源包

                        ZipUtils.unZip(activity, assetName, dir, true);
                        return true;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                    .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {

                        @Override
                        public void onNext(Boolean b) {

                        }

                        @Override
                        public void onError(Throwable t) {
                            // The handler reports the error. The launch screen closes, the
                            // version stays unsaved and the unpack repeats on the next launch.
                            super.onError(t);
                            mRootView.hideLoading();
                            mRootView.killMyself();
                        }

                        @Override
                        public void onComplete() {
                            // Reached after the unzip succeeded, and also when the launch screen
                            // is destroyed first (bindUntilEvent ends the stream): then nothing is
                            // saved or started, and the unpack repeats on the next launch.
                            if (activity.isDestroyed())
                                return;
                            mRootView.hideLoading();
                            // Saving the versionCode here, not earlier, marks the unpack done only
                            // once it has finished.
                            DataHelper.setIntergerSF(activity, "version", DeviceUtils.getVersionCode(activity));
                            turnOnAppActivity();
                        }
                    });
        } else {
            turnOnAppActivity();
        }
    }

    /**
     * Starts the game activity, then finishes this one so Back does not return to the launch
     * screen.
     */
    private void turnOnAppActivity() {
        Activity activity = mRootView.getActivity();
        Intent intent = new Intent(activity, AppActivity0307.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mRootView.launchActivity(intent);
        // Must follow the start call to swap the default transition for a fade.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        mRootView.killMyself();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

}
