/*
 * Builds and drives the pay selection dialog on top of DialogBase: getViewId names the layout, and
 * initView takes the root view and styles it from PayConfig. initView styles the navigator,
 * content area and list title, then sets up the bottom bar and button, the list, the mask, and
 * last reports the show event. The current choice lives twice, as isSelected flags on the shared
 * config.datas items that ListAdapter draws, and as selectIndex, which the bottom button reports.
 * User actions reach script code as JSON objects whose eventType is show, bottom or mask.
 */
package com.dorrobex.uiactiondialog.pay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrobex.uiactiondialog.R;
import com.dorrobex.uiactiondialog.base.DialogBase;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PayDialog extends DialogBase {
    protected PayConfig mConfig;
    protected View containerView;
    /**
     * Index the bottom button reports; set from config.selected in initList and replaced on each
     * row click.
     */
    protected int selectIndex = 0;
    protected UZModuleContext uzContext;

    @Override
    public View getContainerView() {
        // Null until initView has run.
        return containerView;
    }

    @Override
    public boolean useAnim() {
        return mConfig.animation;
    }

    public PayDialog(Context context, PayConfig config, UZModuleContext js) {
        super(context);
        mConfig = config;
        uzContext = js;
    }

    @Override
    public int getViewId() {
        return R.layout.dialog_pay_layout;
    }

    @Override
    public void initView(View v) {
        containerView = v;
        View navigator = v.findViewById(R.id.navView);
        navigator.getLayoutParams().height = mConfig.navH;
        setBackground(navigator, mConfig.navBg);

        TextView leftTitle = v.findViewById(R.id.leftTitle);
        leftTitle.setText(mConfig.navLeft);
        leftTitle.setTextColor(UZUtility.parseCssColor(mConfig.navLeftColor));
        leftTitle.setTextSize(mConfig.navLeftSize);
        ViewGroup.MarginLayoutParams leftMargin = (ViewGroup.MarginLayoutParams) leftTitle.getLayoutParams();
        leftMargin.leftMargin = mConfig.navLeftMarginL;

        TextView rightTitle = v.findViewById(R.id.rightTitle);
        rightTitle.setText(mConfig.navRight);
        rightTitle.setTextColor(UZUtility.parseCssColor(mConfig.navRightColor));
        rightTitle.setTextSize(mConfig.navRightSize);
        ViewGroup.MarginLayoutParams rightMargin = (ViewGroup.MarginLayoutParams) rightTitle.getLayoutParams();
        rightMargin.rightMargin = mConfig.navRightMarginR;

        View navDivider = v.findViewById(R.id.navDivider);
        navDivider.setBackgroundColor(UZUtility.parseCssColor(mConfig.navDivider));
        // Rounded from dp to pixels; with the 0.3 default, a dipToPix(1) of 1 gives 0 pixels while
        // 2 gives 1.
        navDivider.getLayoutParams().height = convertToInt(mConfig.navDividerSize);

        View content = v.findViewById(R.id.contentView);
        content.getLayoutParams().height = mConfig.contentH;
        setBackground(content, mConfig.contentBg);

        TextView title = v.findViewById(R.id.listTitle);
        title.setTextSize(mConfig.contentTitleSize);
        title.setTextColor(UZUtility.parseCssColor(mConfig.contentTitleColor));
        RelativeLayout.LayoutParams titleMargin = (RelativeLayout.LayoutParams) title.getLayoutParams();
        titleMargin.leftMargin = mConfig.contentTitleMarginL;
        titleMargin.topMargin = mConfig.contentTitleMarginT;
        titleMargin.bottomMargin = mConfig.contentTitleMarginB;
        title.setText(mConfig.contentTitle);

        // The show event is sent last, after the list has its initial selection and the mask its
        // listener.
        initBottomLayout(v);
        initList(content.findViewById(R.id.list));
        initMask(v);
        callback(uzContext, "show");
    }

    public void initBottomLayout(View v) {
        View bottom = v.findViewById(R.id.bottomLayout);
        bottom.getLayoutParams().height = mConfig.bottomH;
        setBackground(bottom, mConfig.bottomBg);

        View bottomDivider = v.findViewById(R.id.bottomDivider);
        bottomDivider.getLayoutParams().height = convertToInt(mConfig.dividerSize);
        // Unlike navDivider, this divider goes through setBackground, so its value may also name
        // an image.
        setBackground(bottomDivider, mConfig.divider);
        initBottomBtn(v);
    }

    public void initBottomBtn(View v) {
        Button btn = v.findViewById(R.id.bottomBtn);
        btn.setTextColor(UZUtility.parseCssColor(mConfig.bottomBtnTitleColor));
        btn.setTextSize(mConfig.bottomBtnTitleSize);

        RelativeLayout.LayoutParams btnMargin = (RelativeLayout.LayoutParams) btn.getLayoutParams();
        btnMargin.width = mConfig.bottomBtnW;
        btnMargin.height = mConfig.bottomBtnH;
        btnMargin.bottomMargin = mConfig.bottomMarginB;
        btn.setText(mConfig.bottomBtnTitle);
        setBackgroundWithCorner(btn, mConfig.bottomBtnBg,mConfig.bottomBtnCorner);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the index of the last clicked row, or config.selected if no row was
                // tapped.
                callback(uzContext, "bottom", selectIndex);
            }
        });
    }

    public void initList(ListView list) {
        final ListAdapter adapter = new ListAdapter(getContext(), mConfig);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flags are changed on the shared list before the redraw so the adapter draws the
                // new mark; a row click sends nothing to script code.
                setDataSelect(mConfig.datas, position);
                adapter.notifyDataSetChanged();
                selectIndex = position;
            }
        });
        // Removes the list's press highlight so the selection mark is the only visual state of a
        // row.
        list.setSelector(new ColorDrawable(Color.TRANSPARENT));
        setDataSelect(mConfig.datas, mConfig.selected);
        selectIndex = mConfig.selected;
        adapter.notifyDataSetChanged();
    }

    public void initMask(View v) {
        // The mask color fills the root view, and a click handled by the root is reported as the
        // mask event.
        v.setBackgroundColor(UZUtility.parseCssColor(mConfig.mask));
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback(uzContext, "mask");
            }
        });
    }

    /**
     * Keeps at most one item flagged: all flags are cleared, an empty list stops there, and an
     * out-of-range index falls back to 0; with three items, 5 or -1 both flag item 0.
     */
    public void setDataSelect(ArrayList<ItemData> datas, int selectIndex) {
        for (ItemData data : datas) {
            data.isSelected = false;
        }
        if (datas.isEmpty()) {
            return;
        }
        if (selectIndex < 0 || selectIndex >= datas.size()) {
            selectIndex = 0;
        }
        datas.get(selectIndex).isSelected = true;
    }

    // 设置相对路径的bitmap
    public void setBackground(View view, String str) {
        // Same image-or-color rule as ListAdapter.setBackground, with paths resolved through the
        // dialog's uzContext.
        Bitmap bitmap = UZUtility.getLocalImage(uzContext.makeRealPath(str));
        if (bitmap != null) {
            Drawable drawable = new BitmapDrawable(bitmap);
            view.setBackgroundDrawable(drawable);
        } else {
            view.setBackgroundColor(UZUtility.parseCssColor(str));
        }
    }

    // 设置相对路径的bitmap
    public void setBackgroundWithCorner(View view, String str, int corner) {
        // An image fills the view without rounding; only the color fallback uses corner.
        Bitmap bitmap = UZUtility.getLocalImage(mConfig.mUzContext.makeRealPath(str));
        if (bitmap != null) {
            Drawable drawable = new BitmapDrawable(bitmap);
            view.setBackgroundDrawable(drawable);
        } else {
            GradientDrawable gd = new GradientDrawable();//创建drawable
            gd.setColor(UZUtility.parseCssColor(str));
            // GradientDrawable takes an x and a y radius for each of the four corners, so eight
            // equal values round every corner by corner pixels.
            gd.setCornerRadii(new float[]{corner,corner,corner,corner,corner,corner,corner,corner});
            view.setBackgroundDrawable(gd);
        }
    }

    public int convertToInt(double w) {
        return (int) Math.round(UZUtility.dipToPix(1) * w);
    }

    public void callback(UZModuleContext context, String event) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("eventType", event);
            // Each event is a separate success call on the same module context, carrying only
            // eventType.
            context.success(ret, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void callback(UZModuleContext context, String event, int selectedIndex) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("eventType", event);
            // Adds the chosen index, giving for example {"eventType":"bottom","selected":2}.
            ret.put("selected", selectedIndex);
            context.success(ret, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
