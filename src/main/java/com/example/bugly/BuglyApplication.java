/*
 * Application delegate whose creation hook only calls the superclass, so the module adds no
 * start-up work.
 */
package com.example.bugly;

import android.content.Context;

import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.ApplicationDelegate;

public class BuglyApplication extends ApplicationDelegate {

	//应用启动时回调该函数，应用使用全局Context时可以在这里进行保存
    @Override
    public void onApplicationCreate(Context context, AppInfo appinfo) {
        super.onApplicationCreate(context, appinfo);

    }
}
