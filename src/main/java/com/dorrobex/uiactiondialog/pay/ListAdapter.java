/*
 * Binds the pay dialog's option list: each row of the shared datas list gets an icon, a title, a
 * selection mark and a divider, sized and colored from PayConfig. The adapter holds the same list
 * object as PayConfig, so PayDialog marks a row by setting isSelected on those items and then
 * calling notifyDataSetChanged to redraw.
 */
package com.dorrobex.uiactiondialog.pay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrobex.uiactiondialog.R;
import com.uzmap.pkg.uzkit.UZUtility;

import java.util.ArrayList;

public class ListAdapter extends BaseAdapter {
    public ArrayList<ItemData> datas = new ArrayList<>();
    private Context mContext;
    private PayConfig mConfig;

    public ListAdapter(Context context, PayConfig config) {
        this.mContext = context;
        this.mConfig = config;
        // Replaces the field's initial empty list with the config's own list object, so selection
        // flags that PayDialog sets on config.datas appear here on the next redraw.
        this.datas = config.datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every property below, including both selection branches, is set on
        // each call to clear what the previous item left on a reused row.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.dialog_pay_list_item_layout, null);
        }
        ItemData data = datas.get(position);
        AbsListView.LayoutParams itemLayout = new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Overwrites the MATCH_PARENT height given above with contentItemH, which the config
        // stores already passed through UZUtility.dipToPix.
        itemLayout.height = mConfig.contentItemH;
        convertView.setLayoutParams(itemLayout);
        ImageView itemIcon = convertView.findViewById(R.id.itemIcon);
        TextView itemText = convertView.findViewById(R.id.itemTitle);
        ImageView itemSelectIcon = convertView.findViewById(R.id.selectIcon);
        View divider =  convertView.findViewById(R.id.itemDivider);

        ViewGroup.MarginLayoutParams itemIconParams = (ViewGroup.MarginLayoutParams)itemIcon.getLayoutParams();
        itemIconParams.width = mConfig.contentItemIconSize;
        itemIconParams.height = mConfig.contentItemIconSize;
        itemIconParams.leftMargin = mConfig.contentItemIconMarginL;
        setBackground(itemIcon, data.icon);
        itemText.setTextColor(UZUtility.parseCssColor(mConfig.contentItemTitleColor));
        itemText.setTextSize(mConfig.contentItemTitleSize);
        itemText.setText(data.title);
        itemSelectIcon.getLayoutParams().width = mConfig.contentSelectSize;
        itemSelectIcon.getLayoutParams().height = mConfig.contentSelectSize;
        RelativeLayout.LayoutParams itemSelectIconParams = (RelativeLayout.LayoutParams) itemSelectIcon.getLayoutParams();
        itemSelectIconParams.rightMargin = mConfig.contentSelectMarginR;
        if (data.isSelected){
            setBackground(itemSelectIcon, mConfig.contentItemActive);
        }else{
            setBackground(itemSelectIcon, mConfig.contentItemInActive);
        }
        divider.setBackgroundColor(UZUtility.parseCssColor(mConfig.contentDivider));
        // Divider thickness stays in dp in the config and is converted here; with the default
        // contentDividerSize of 0 the divider gets zero height.
        divider.getLayoutParams().height = convertToInt(mConfig.contentDividerSize);
        return convertView;
    }

    // 设置相对路径的bitmap
    public void setBackground(View view, String str) {
        // The string is first tried as an image path resolved by the module context; only if no
        // bitmap loads is it parsed as a CSS color, so one config value can name either.
        Bitmap bitmap = UZUtility.getLocalImage(mConfig.mUzContext.makeRealPath(str));
        if (bitmap != null) {
            Drawable drawable = new BitmapDrawable(bitmap);
            view.setBackgroundDrawable(drawable);
        } else {
            view.setBackgroundColor(UZUtility.parseCssColor(str));
        }
    }

    public int convertToInt(double w) {
        // Multiplies by the pixel size of one dp and rounds; if dipToPix(1) returns 3, a value of
        // 0.3 gives round(0.9) = 1 pixel.
        return (int) Math.round(UZUtility.dipToPix(1) * w);
    }

}
