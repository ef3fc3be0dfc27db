/*
 * Declares the launch screen's view and model roles; the model adds nothing to IModel.
 */
package org.cocos2dx.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface LaunchContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void checkPermission();

        /**
         * The presenter reads its context from here.
         */
        Activity getActivity();
    }

    interface Model extends IModel {
    }
}
