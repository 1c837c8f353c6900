/*
 * Exposes two module methods. One starts Bugly crash reporting using the app id and debug flag
 * read from the "BugId" feature settings. The other opens the TestBugly activity and passes a
 * caller parameter to it. Crash upload is limited to the main process by comparing the process
 * name read from /proc with the package name.
 */
package com.example.bugly;

import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * UZApp bugly插件
 *
 */

public class BuglyAndroid extends UZModule {


    public BuglyAndroid(UZWebView webView) {
        super(webView);
    }

    public void jsmethod_listenCrash(UZModuleContext moduleContext){

        String appid = getFeatureValue("BugId", "android_id");
        // Debug mode is on only when the configured value is exactly the string "true"; any other
        // value turns it off.
        boolean isdebug = getFeatureValue("BugId", "isDebug").equals("true");

        // 只在主进程上报
        String packageName = context().getPackageName();
        String processName = getProcessName(Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context());
        // Upload stays enabled when the name cannot be read (null). A secondary process such as
        // "com.app:remote" differs from "com.app" and so does not upload.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(context(), appid, isdebug, strategy);
    }


    public void jsmethod_testlog(UZModuleContext moduleContext){
        Intent startIntent = new Intent(context(), TestBugly.class);
        // The value is forwarded unchanged as an intent extra under the same key.
        String appParam = moduleContext.optString("appParam");
        startIntent.putExtra("appParam", appParam);
        startActivity(startIntent);
    }


    /**
     * 获取当前进程名
     */
    private static String getProcessName(int pid) {
        String processName = null;
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader("/proc/" + pid
                    + "/cmdline"));
            // The cmdline file is NUL-separated. trim() removes the trailing NUL characters
            // because it drops every character up to and including space.
            processName = in.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        // Reached only after an exception. Callers get null in that case, as they do for an empty
        // file.
        return null;
    }

}
