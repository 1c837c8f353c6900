/*
 * Base for full-screen dialogs using the dialogBox style. onCreate inflates the layout from
 * getViewId, sets it as the content view and passes it to initView. onStart then, if useAnim
 * returns true, slides getContainerView up into place. Because onStart runs after onCreate,
 * getContainerView can return a view looked up during initView.
 */
package com.dorrobex.uiactiondialog.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.dorrobex.uiactiondialog.R;

/**
 * 全屏对话框：布局的根视图即遮罩，首次显示时加载 getViewId() 并调用 initView
 */
public abstract class DialogBase extends Dialog {

    public DialogBase(Context context) {
        super(context, R.style.dialogBox);
    }

    public abstract int getViewId();

    public abstract void initView(View v);

    public abstract View getContainerView();

    public abstract boolean useAnim();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = View.inflate(getContext(), getViewId(), null);
        setContentView(v);
        initView(v);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (useAnim()) {
            // Starts one full own-height below the resting position and ends at it, so the
            // container rises from the bottom over 300 ms each time the dialog starts.
            TranslateAnimation slideUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            slideUp.setDuration(300);
            getContainerView().startAnimation(slideUp);
        }
    }
}
