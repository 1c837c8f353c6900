package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the APICloud engine's widget info (no registry serves the engine):
 * where widget://, fs:// and cache:// lie for this app.
 */
public class UZWidgetInfo {
    public final String widgetPath = "file:///android_asset/widget/";
    public final String fsPath;
    public final String cachePath;

    public UZWidgetInfo(Context context) {
        File fs = new File(context.getFilesDir(), "fs");
        fs.mkdirs();
        fsPath = fs.getAbsolutePath() + "/";
        cachePath = context.getCacheDir().getAbsolutePath() + "/";
    }
}
