/*
 * Shows one inflated row per payment method in a vertical layout, and a tap on a row selects it,
 * on top of GoPayDialog's navigator. Rows are added in data order, so child i of itemsLayout
 * matches datas index i, which select relies on when it repaints the backgrounds. The starting
 * selection comes from the configured index, and initBottomLayout builds the bottom part.
 */
package com.dorrobex.uiactiondialog.payBy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrobex.uiactiondialog.R;
import com.dorrobex.uiactiondialog.goPay.GoPayDialog;
import com.dorrobex.uiactiondialog.pay.ItemData;
import com.uzmap.pkg.uzkit.UZUtility;

public class PayByDialog extends GoPayDialog {
    /**
     * Children are in the same order as mConfig.datas.
     */
    private ViewGroup itemsLayout;

    public PayByDialog(Context context, PayByConfig config) {
        super(context, config, config.mUzContext);
    }

    @Override
    public int getViewId() {
        return R.layout.dialog_pay_by_layout;
    }

    // 每个支付方式一项，点击即选中
    @Override
    public void initContent(View v) {
        itemsLayout = v.findViewById(R.id.itemsLayout);
        for (int i = 0; i < mConfig.datas.size(); i++) {
            // A final copy of the index for the click listener to capture.
            final int position = i;
            View item = View.inflate(getContext(), R.layout.dialog_pay_by_item_layout, null);
            item.setMinimumHeight(mConfig.contentItemH);
            View icon = item.findViewById(R.id.icon);
            icon.getLayoutParams().width = mConfig.contentItemIconSize;
            icon.getLayoutParams().height = mConfig.contentItemIconSize;
            setBackground(icon, mConfig.datas.get(i).icon);
            TextView title = item.findViewById(R.id.title);
            title.setText(mConfig.datas.get(i).title);
            title.setTextColor(UZUtility.parseCssColor(mConfig.contentItemTitleColor));
            title.setTextSize(mConfig.contentItemTitleSize);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    select(position);
                }
            });
            itemsLayout.addView(item);
        }
        // Runs after every row is added, so getChildAt finds a view for each item.
        select(mConfig.selected);
        initBottomLayout(v);
    }

    /**
     * Marks the item via setDataSelect, stores selectIndex for the bottom button, and repaints
     * each row's background as active or inactive.
     */
    private void select(int position) {
        setDataSelect(mConfig.datas, position);
        selectIndex = position;
        for (int i = 0; i < mConfig.datas.size(); i++) {
            ItemData data = mConfig.datas.get(i);
            setBackground(itemsLayout.getChildAt(i), data.isSelected ? mConfig.contentItemActive : mConfig.contentItemInActive);
        }
    }
}
