/*
 * Stand-in for the cocos2d-x game engine's activity (org.cocos2dx.lib), which is not rebuilt:
 * no GL view, no native library. It runs the bridge's work on the UI thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cocos2dxHelper.init(this);
    }

    /**
     * The engine hides the virtual buttons over its GL view; the stand-in has no GL view.
     */
    public void setEnableVirtualButton(boolean value) {
    }

    /**
     * The engine's GL thread is absent: the task runs on the UI thread in its place.
     */
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
