package com.evraria.app;

import com.example.bugly.BuglyApplication;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does the engine's part, then one module call, and prints every callback.
 * mvn -q test -Dtest=Start -Dmodule=com.example.bugly.BuglyAndroid -Dmethod=listenCrash -Dparams='{}'
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        Host host = new Host();
        // The Bugly start-up hook runs first, as at app start, before any module exists.
        new BuglyApplication().onApplicationCreate(host.activity.getApplicationContext(), new AppInfo());
        // The module property is required; without it Class.forName gets null and throws. The
        // class needs a public constructor taking a UZWebView.
        UZModule module = (UZModule) Class.forName(System.getProperty("module"))
                .getConstructor(UZWebView.class).newInstance(host.webView);
        // The method property is required; params defaults to an empty JSON object.
        host.call(module, System.getProperty("method"), System.getProperty("params", "{}"));
        for (JSONObject callback : host.callbacks) {
            System.out.println(callback);
        }
    }
}
