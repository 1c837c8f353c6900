package com.evraria.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Does the APICloud engine's part under Robolectric: the host Activity, its UZWebView, and the JS calls and callbacks. */
public class Host {
    /**
     * setup() takes the Activity through create, start and resume, so modules get a live Activity
     * to start other screens from.
     */
    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    public final UZWebView webView = new UZWebView(activity);
    public final List<JSONObject> callbacks = new ArrayList<>();

    /** api.require(module).method(params, callback): each callback's JSON (ret, or err when there is one) lands in callbacks. */
    public void call(UZModule module, String method, String params) throws Exception {
        // Only err is kept when it is not null, else ret; the delete flag is ignored.
        UZModuleContext context = new UZModuleContext(activity, params, (ret, err, delete) -> callbacks.add(err == null ? ret : err));
        // The module must have a public jsmethod_ method taking just a UZModuleContext. A throw
        // inside it arrives wrapped in InvocationTargetException.
        module.getClass().getMethod("jsmethod_" + method, UZModuleContext.class).invoke(module, context);
        // Runs work the module posted to the main thread, so callbacks it delivers later are in
        // callbacks before this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public JSONObject last() {
        // Throws IndexOutOfBoundsException when no callback arrived (size 0 asks for index -1).
        return callbacks.get(callbacks.size() - 1);
    }
}
