/*
 * Adds nothing to GoPayConfig; constructing it parses the same arguments, including the navigator
 * title.
 */
package com.dorrobex.uiactiondialog.payBy;

import com.dorrobex.uiactiondialog.goPay.GoPayConfig;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

public class PayByConfig extends GoPayConfig {

    public PayByConfig(UZModuleContext context) {
        super(context);
    }
}
