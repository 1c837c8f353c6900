/*
 * Adds nothing to GoPayConfig; constructing it parses the same arguments, including the navigator
 * title.
 */
package com.dorrobex.uiactiondialog.payFor;

import com.dorrobex.uiactiondialog.goPay.GoPayConfig;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

public class PayForConfig extends GoPayConfig {

    public PayForConfig(UZModuleContext context) {
        super(context);
    }
}
