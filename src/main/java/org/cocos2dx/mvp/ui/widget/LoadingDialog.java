package org.cocos2dx.mvp.ui.widget;

import android.content.Context;

import com.zyao89.view.zloading.ZLoadingDialog;

/**
 * The launch screen's loading dialog; onDestroy closes it with the activity.
 */
public class LoadingDialog extends ZLoadingDialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public void onDestroy() {
        cancel();
    }
}
