/*
 * Builds a payment dialog with a navigator bar (left button, title, right button), a content area
 * and a bottom button, on top of PayDialog's config and script callbacks. initView builds the
 * navigator, then the content and the mask, and only then reports "show" to the script context.
 * Subclasses replace getViewId and initContent to swap the content area while keeping the
 * navigator. Both navigator buttons report their own event name, "left" or "right", through
 * callback.
 */
package com.dorrobex.uiactiondialog.goPay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrobex.uiactiondialog.R;
import com.dorrobex.uiactiondialog.pay.ItemData;
import com.dorrobex.uiactiondialog.pay.PayDialog;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

/**
 * 带导航栏（左、标题、右）的支付对话框，payBy 与 payFor 在此基础上替换内容区
 */
public class GoPayDialog extends PayDialog {
    /**
     * The same config as mConfig, held as a GoPayConfig so navTitle can be read.
     */
    private GoPayConfig mGoPayConfig;

    public GoPayDialog(Context context, GoPayConfig config, UZModuleContext js) {
        super(context, config, js);
        mGoPayConfig = config;
    }

    @Override
    public int getViewId() {
        return R.layout.dialog_go_pay_layout;
    }

    @Override
    public void initView(View v) {
        containerView = v;
        initNavigator(v);
        initContent(v);
        initMask(v);
        // "show" is reported only after every part of the view has been built.
        callback(uzContext, "show");
    }

    // 选中的支付方式一行
    public void initContent(View v) {
        setBackground(v.findViewById(R.id.contentView), mConfig.contentBg);
        v.findViewById(R.id.contentLayout).getLayoutParams().height = mConfig.contentItemH;
        // setDataSelect marks the item at the configured index in datas, and selectIndex is set to
        // the same index.
        setDataSelect(mConfig.datas, mConfig.selected);
        selectIndex = mConfig.selected;
        // Only the item marked isSelected fills the icon, title and check views; if none is
        // marked, the row keeps its layout defaults.
        for (ItemData data : mConfig.datas) {
            if (data.isSelected) {
                View icon = v.findViewById(R.id.payIcon);
                icon.getLayoutParams().width = mConfig.contentItemIconSize;
                icon.getLayoutParams().height = mConfig.contentItemIconSize;
                ((ViewGroup.MarginLayoutParams) icon.getLayoutParams()).leftMargin = mConfig.contentItemIconMarginL;
                setBackground(icon, data.icon);
                TextView text = v.findViewById(R.id.payText);
                text.setText(data.title);
                text.setTextColor(UZUtility.parseCssColor(mConfig.contentItemTitleColor));
                text.setTextSize(mConfig.contentItemTitleSize);
                View check = v.findViewById(R.id.payCheck);
                check.getLayoutParams().width = mConfig.contentSelectSize;
                check.getLayoutParams().height = mConfig.contentSelectSize;
                ((ViewGroup.MarginLayoutParams) check.getLayoutParams()).rightMargin = mConfig.contentSelectMarginR;
                setBackground(check, mConfig.contentItemActive);
            }
        }
        View divider = v.findViewById(R.id.contentDivider);
        divider.setBackgroundColor(UZUtility.parseCssColor(mConfig.contentDivider));
        // The divider size goes through convertToInt before it becomes a pixel height.
        divider.getLayoutParams().height = convertToInt(mConfig.contentDividerSize);
        // The bottom button comes from the base dialog.
        initBottomBtn(v);
    }

    public void initNavigator(View v) {
        View navigator = v.findViewById(R.id.navigator);
        navigator.getLayoutParams().height = mConfig.navH;
        setBackground(navigator, mConfig.navBg);
        // Each navigator button gets its text, colour and size from config and reports a fixed
        // event name when clicked.
        TextView leftBtn = v.findViewById(R.id.leftBtn);
        initNavButton(leftBtn, mConfig.navLeft, mConfig.navLeftColor, mConfig.navLeftSize, "left");
        ((ViewGroup.MarginLayoutParams) leftBtn.getLayoutParams()).leftMargin = mConfig.navLeftMarginL;
        TextView rightBtn = v.findViewById(R.id.rightBtn);
        initNavButton(rightBtn, mConfig.navRight, mConfig.navRightColor, mConfig.navRightSize, "right");
        ((ViewGroup.MarginLayoutParams) rightBtn.getLayoutParams()).rightMargin = mConfig.navRightMarginR;
        ((TextView) v.findViewById(R.id.navTitle)).setText(mGoPayConfig.navTitle);
        View navDivider = v.findViewById(R.id.navDivider);
        navDivider.setBackgroundColor(UZUtility.parseCssColor(mConfig.navDivider));
        navDivider.getLayoutParams().height = convertToInt(mConfig.navDividerSize);
    }

    /**
     * event is final so the click listener can capture it; it is passed unchanged to callback.
     */
    private void initNavButton(TextView btn, String text, String color, int size, final String event) {
        btn.setText(text);
        btn.setTextColor(UZUtility.parseCssColor(color));
        btn.setTextSize(size);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback(uzContext, event);
            }
        });
    }
}
