package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;

import com.uzmap.pkg.uzkit.UZUtility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the APICloud engine's call context (no registry serves the engine):
 * the JS params of one call, read through JSONObject's opt* methods, and its JS callback.
 */
public class UZModuleContext extends JSONObject {
    /** The JS callback: ret, err (null on success) and whether the callback may be dropped after it. */
    public interface Callback {
        void call(JSONObject ret, JSONObject err, boolean delete);
    }

    private final UZWidgetInfo mWidgetInfo;
    private final Callback mCallback;

    public UZModuleContext(Context context, String params, Callback callback) throws JSONException {
        super(params);
        mWidgetInfo = new UZWidgetInfo(context);
        mCallback = callback;
    }

    public String makeRealPath(String path) {
        return UZUtility.makeRealPath(path, mWidgetInfo);
    }

    public void success(JSONObject ret, boolean delete) {
        mCallback.call(ret, null, delete);
    }

    public void error(JSONObject ret, JSONObject err, boolean delete) {
        mCallback.call(ret, err, delete);
    }
}
