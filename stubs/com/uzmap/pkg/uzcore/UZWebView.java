package com.uzmap.pkg.uzcore;

import android.app.Activity;
import android.content.Context;

import com.uzmap.pkg.uzkit.UZUtility;

/**
 * Stand-in for the APICloud engine's web view (no registry serves the engine):
 * only what the modules use. The host makes it on its Activity.
 */
public class UZWebView {
    private final Activity mActivity;

    public UZWebView(Activity activity) {
        mActivity = activity;
        UZUtility.appContext = activity.getApplicationContext();
    }

    public Context getContext() {
        return mActivity;
    }
}
