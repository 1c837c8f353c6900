package com.uzmap.pkg.uzcore.uzmodule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Xml;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzkit.UZUtility;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

/**
 * Stand-in for the APICloud engine's module base class (no registry serves the engine).
 * The engine makes each module with its UZWebView and maps api.require('X').m(params, cb)
 * onto jsmethod_m(UZModuleContext); results of started activities come back through
 * onActivityResult.
 */
public abstract class UZModule {
    private final UZWebView mWebView;
    private final UZWidgetInfo mWidgetInfo;

    public UZModule(UZWebView webView) {
        mWebView = webView;
        mWidgetInfo = new UZWidgetInfo(webView.getContext());
    }

    public Context context() {
        return mWebView.getContext();
    }

    public void startActivity(Intent intent) {
        context().startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        ((Activity) context()).startActivityForResult(intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public UZWidgetInfo getWidgetInfo() {
        return mWidgetInfo;
    }

    public String makeRealPath(String path) {
        return UZUtility.makeRealPath(path, getWidgetInfo());
    }

    /** The value of <feature name="feature"><param name="param" value="…"/></feature> in widget/config.xml, or null. */
    public String getFeatureValue(String feature, String param) {
        try (InputStream in = context().getAssets().open("widget/config.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            String current = null;
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e == XmlPullParser.START_TAG && "feature".equals(parser.getName())) {
                    current = parser.getAttributeValue(null, "name");
                } else if (e == XmlPullParser.START_TAG && "param".equals(parser.getName())
                        && feature.equals(current) && param.equals(parser.getAttributeValue(null, "name"))) {
                    return parser.getAttributeValue(null, "value");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
