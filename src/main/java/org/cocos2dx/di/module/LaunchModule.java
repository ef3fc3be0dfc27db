/*
 * Supplies the launch screen's bindings: the view handed to the constructor, the concrete model
 * bound to its contract interface, and a pre-styled loading dialog built from the view's activity.
 */
package org.cocos2dx.di.module;

import android.content.res.Resources;

import com.jess.arms.di.scope.ActivityScope;
import com.tonzhon.prop.fish.R;
import com.zyao89.view.zloading.Z_TYPE;

import dagger.Provides;

import org.cocos2dx.mvp.contract.LaunchContract;
import org.cocos2dx.mvp.model.LaunchModel;
import org.cocos2dx.mvp.ui.widget.LoadingDialog;

@dagger.Module
public class LaunchModule {
    private LaunchContract.View view;

    /**
     * 构建LaunchModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public LaunchModule(LaunchContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LaunchContract.View provideLaunchView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LoadingDialog provideLoadingDialog(){
        // view.getActivity() must return a live activity when this runs, since both the dialog and
        // its colour resources come from it. The dialog cannot be dismissed by back press or an
        // outside touch, so code that shows it must also close it.
        LoadingDialog loadingDialog = new LoadingDialog(view.getActivity());
        Resources resources = view.getActivity().getResources();
        loadingDialog.setLoadingBuilder(Z_TYPE.STAR_LOADING)//设置类型STAR_LOADING
                .setLoadingColor(resources.getColor(R.color.loadingColor))
                .setHintText("collating resource...")
                .setHintTextSize(15)
                .setHintTextColor(resources.getColor(R.color.loadingText))
                .setDurationTime(1)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);

        return loadingDialog;
    }

    /**
     * Binds the contract type to LaunchModel, so the presenter depends only on
     * LaunchContract.Model while the component still constructs the concrete class.
     */
    @ActivityScope
    @Provides
    LaunchContract.Model provideLaunchModel(LaunchModel model) {
        return model;
    }
}
