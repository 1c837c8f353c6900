/*
 * Extends PayConfig's parsing with a navigator title read from styles.navigator.title. navTitle
 * stays null when styles or navigator is absent from the arguments.
 */
package com.dorrobex.uiactiondialog.goPay;

import com.dorrobex.uiactiondialog.pay.PayConfig;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;

public class GoPayConfig extends PayConfig {
    public String navTitle;

    public GoPayConfig(UZModuleContext context) {
        super(context);
        JSONObject styles = context.optJSONObject("styles");
        if (styles != null && styles.optJSONObject("navigator") != null) {
            navTitle = styles.optJSONObject("navigator").optString("title");
        }
    }
}
