/*
 * Drives the BuglyAndroid module through Host as the JS side would, one method call per test, then
 * checks what it leaves behind: the Bugly app id and a replaced default uncaught-exception handler
 * for listenCrash, and the started TestBugly intent and its screen for testlog.
 */
package com.example.bugly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import com.evraria.app.Host;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuglyAndroidTest {
    private final Host host = new Host();
    private final BuglyAndroid module = new BuglyAndroid(host.webView);

    @Test
    public void listenCrashStartsBuglyWithTheConfiguredAppId() throws Exception {
        // Captured before the call so the later check proves the call itself installed a new
        // handler.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        host.call(module, "listenCrash", "{}");
        assertEquals("0000000000", CrashReport.getAppID());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() != before);
    }

    @Test
    public void testlogOpensTheTestScreenWithTheParam() throws Exception {
        // org.json accepts the unquoted key and single-quoted value.
        host.call(module, "testlog", "{appParam:'hello'}");
        Intent started = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(TestBugly.class.getName(), started.getComponent().getClassName());
        assertEquals("hello", started.getStringExtra("appParam"));
        // Built from the captured intent, so the screen sees its extras.
        TestBugly screen = Robolectric.buildActivity(TestBugly.class, started).setup().get();
        assertTrue(shadowOf(screen).getContentView() instanceof LinearLayout);
    }
}
