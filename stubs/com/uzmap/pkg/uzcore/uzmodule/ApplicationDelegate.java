package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;

/** Stand-in for the APICloud engine's start-up hook (no registry serves the engine): the engine calls it when the app starts. */
public abstract class ApplicationDelegate {
    public void onApplicationCreate(Context context, AppInfo appInfo) {
    }
}
