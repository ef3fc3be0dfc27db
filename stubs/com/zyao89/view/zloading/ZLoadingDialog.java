/*
 * Stand-in for the ZLoading library (com.zyao89.view.zloading), which no reachable registry
 * serves. The animation is a renderer's work: show() opens a plain dialog with the hint text.
 */
package com.zyao89.view.zloading;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

/**
 * Collects the builder settings and shows them in a plain dialog.
 */
public class ZLoadingDialog {
    private final Context mContext;
    private Dialog mDialog;
    private String mHintText = "";
    private float mHintTextSize = 15;
    private int mHintTextColor = 0xFFFFFFFF;
    private boolean mCancelable = true;
    private boolean mCanceledOnTouchOutside = true;

    public ZLoadingDialog(Context context) {
        this.mContext = context;
    }

    /**
     * The type is ignored here, as are the loading color and duration below, whereas ZLoading
     * draws that animation above the hint text.
     */
    public ZLoadingDialog setLoadingBuilder(Z_TYPE type) {
        return this;
    }

    public ZLoadingDialog setLoadingColor(int color) {
        return this;
    }

    public ZLoadingDialog setHintText(String text) {
        this.mHintText = text;
        return this;
    }

    public ZLoadingDialog setHintTextSize(float size) {
        this.mHintTextSize = size;
        return this;
    }

    public ZLoadingDialog setHintTextColor(int color) {
        this.mHintTextColor = color;
        return this;
    }

    public ZLoadingDialog setDurationTime(double percent) {
        return this;
    }

    public ZLoadingDialog setCancelable(boolean cancelable) {
        this.mCancelable = cancelable;
        return this;
    }

    public ZLoadingDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.mCanceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    /**
     * Shows only the hint text in a plain untitled dialog; the padding is the text size in dp, so
     * the default 15 gives 15dp on each side.
     */
    public Dialog show() {
        TextView hint = new TextView(mContext);
        hint.setText(mHintText);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, mHintTextSize);
        hint.setTextColor(mHintTextColor);
        hint.setGravity(Gravity.CENTER);
        int padding = (int) (mHintTextSize * mContext.getResources().getDisplayMetrics().density);
        hint.setPadding(padding, padding, padding, padding);
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(hint);
        mDialog.setCancelable(mCancelable);
        mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        mDialog.show();
        return mDialog;
    }

    public void cancel() {
        if (mDialog != null)
            mDialog.cancel();
        mDialog = null;
    }
}
