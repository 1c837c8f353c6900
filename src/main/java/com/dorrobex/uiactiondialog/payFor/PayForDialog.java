/*
 * Replaces GoPayDialog's content area with a payment-method list built by initList, sized to
 * contentH with the configured background, followed by the base bottom button.
 */
package com.dorrobex.uiactiondialog.payFor;

import android.content.Context;
import android.view.View;

import com.dorrobex.uiactiondialog.R;
import com.dorrobex.uiactiondialog.goPay.GoPayDialog;

public class PayForDialog extends GoPayDialog {

    public PayForDialog(Context context, PayForConfig config) {
        super(context, config, config.mUzContext);
    }

    @Override
    public int getViewId() {
        return R.layout.dialog_pay_for_layout;
    }

    // 支付方式列表
    @Override
    public void initContent(View v) {
        View content = v.findViewById(R.id.contentView);
        content.getLayoutParams().height = mConfig.contentH;
        setBackground(content, mConfig.contentBg);
        initList(v.findViewById(R.id.payList));
        initBottomBtn(v);
    }
}
