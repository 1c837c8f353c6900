package com.uzmap.pkg.uzkit;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;

import com.uzmap.pkg.uzcore.uzmodule.UZWidgetInfo;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the APICloud engine's helpers (no registry serves the engine): paths,
 * colours, sizes and images as the modules use them.
 */
public class UZUtility {
    private static final String ASSET = "file:///android_asset/";

    /** The app's context, set by the host when it makes its UZWebView. */
    public static Context appContext;

    /** widget://, fs:// and cache:// to this app's folders; other paths as they are. */
    public static String makeRealPath(String path, UZWidgetInfo info) {
        if (path == null) {
            return null;
        } else if (path.startsWith("widget://")) {
            return info.widgetPath + path.substring(9);
        } else if (path.startsWith("fs://")) {
            return info.fsPath + path.substring(5);
        } else if (path.startsWith("cache://")) {
            return info.cachePath + path.substring(8);
        }
        return path;
    }

    /** A file, file:// or file:///android_asset/ path opened for reading. */
    public static InputStream guessInputStream(String path) throws IOException {
        if (path.startsWith(ASSET)) {
            return appContext.getAssets().open(path.substring(ASSET.length()));
        }
        return new FileInputStream(path.startsWith("file://") ? path.substring(7) : path);
    }

    public static int dipToPix(int dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** #RGB, #RRGGBB, #AARRGGBB or rgba(r,g,b,a); transparent for anything else. */
    public static int parseCssColor(String css) {
        if (TextUtils.isEmpty(css)) {
            return Color.TRANSPARENT;
        }
        String s = css.trim();
        try {
            if (s.startsWith("#") && s.length() == 4) {
                s = "#" + s.charAt(1) + s.charAt(1) + s.charAt(2) + s.charAt(2) + s.charAt(3) + s.charAt(3);
            }
            if (s.startsWith("#")) {
                return Color.parseColor(s);
            }
            if (s.startsWith("rgba(") && s.endsWith(")")) {
                String[] v = s.substring(5, s.length() - 1).split(",");
                return Color.argb(Math.round(Float.parseFloat(v[3].trim()) * 255), Integer.parseInt(v[0].trim()),
                        Integer.parseInt(v[1].trim()), Integer.parseInt(v[2].trim()));
            }
        } catch (RuntimeException e) {
            // falls through to transparent
        }
        return Color.TRANSPARENT;
    }

    /** The image at a path, or null when there is none. */
    public static Bitmap getLocalImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        try (InputStream in = guessInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
