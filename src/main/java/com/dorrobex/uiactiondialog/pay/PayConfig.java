/*
 * Holds every style and data setting of the pay dialog, read once from the module call's
 * parameters. The constructor first writes a full set of defaults, then overrides them from the
 * optional styles.navigator, styles.content (with its item object) and styles.bottom (with its
 * button object), and last reads datas, mask, selected and animation. Whole-dp lengths are stored
 * already passed through UZUtility.dipToPix, font sizes stay raw, and divider sizes stay dp
 * doubles for convertToInt in the views. PayDialog and ListAdapter read these public fields
 * directly.
 */
package com.dorrobex.uiactiondialog.pay;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayConfig {
    public int navH;
    /**
     * navBg, contentBg, bottomBg, divider, bottomBtnBg, contentItemActive and contentItemInActive
     * reach setBackground or setBackgroundWithCorner, so each may name an image path or a CSS
     * color; navDivider, contentDivider and mask are parsed only as colors.
     */
    public String navBg;
    public int navLeftSize;
    public String navLeftColor;
    /**
     * navLeft, navRight, contentTitle and bottomBtnTitle get no default below, so each stays null
     * unless its enclosing style object is present; when the object is there but the key is not,
     * optString gives an empty string.
     */
    public String navLeft;
    public int navLeftMarginL;
    public int navRightSize;
    public String navRightColor;
    public String navRight;
    public int navRightMarginR;
    public String navDivider;
    /**
     * Kept in dp as a double so fractions like the 0.3 default survive until convertToInt rounds
     * them to pixels.
     */
    public double navDividerSize;

    public int contentH;
    public String contentBg;
    public String contentTitle;
    public int contentTitleSize;
    public String contentTitleColor;
    public int contentTitleMarginL;
    public int contentTitleMarginT;
    public int contentTitleMarginB;

    public int contentItemH;
    public int contentItemIconSize;
    public int contentItemIconMarginL;
    public int contentItemTitleSize;
    public String contentItemTitleColor;
    public String contentItemActive;
    public String contentItemInActive;
    public String contentDivider;
    public double contentDividerSize;
    public int contentSelectSize;
    public int contentSelectMarginR;

    public int bottomH;
    public String bottomBg;
    public String divider;
    public double dividerSize;

    public int bottomBtnW;
    public int bottomBtnH;
    public int bottomMarginB;
    public String bottomBtnBg;
    public String bottomBtnTitle;
    public String bottomBtnTitleColor;
    public int bottomBtnTitleSize;
    public int bottomBtnCorner;
    /**
     * One entry per element of the datas array, in array order; ListAdapter holds this same list
     * and PayDialog sets isSelected on its items.
     */
    public ArrayList<ItemData> datas = new ArrayList<>();
    public String mask;
    /**
     * Requested initial selection; PayDialog.setDataSelect flags item 0 instead when this index is
     * outside the list.
     */
    public int selected;
    public boolean animation;
    /**
     * Kept so image paths in the style strings can be resolved through makeRealPath when views are
     * built.
     */
    public UZModuleContext mUzContext;

    public PayConfig(UZModuleContext context) {
        mUzContext = context;
        // Defaults are written before any parsing so that an absent style group still leaves every
        // field of that group set; without styles.navigator, navH is the pixel value of 44 dp.
        navH = UZUtility.dipToPix(44);
        navBg = "#F8F8FF";
        navLeftSize = 13;
        navLeftColor = "#000000";
        navLeftMarginL = UZUtility.dipToPix(10);
        navRightSize = 13;
        navRightColor = "#121212";
        navRightMarginR = UZUtility.dipToPix(10);
        navDivider = "#696969";
        navDividerSize = 0.3;

        contentH = UZUtility.dipToPix(260);
        contentBg = "#F8F8FF";
        contentTitleSize = 13;
        contentTitleColor = "#121212";
        contentTitleMarginL = UZUtility.dipToPix(10);
        contentTitleMarginT = UZUtility.dipToPix(20);
        contentTitleMarginB = UZUtility.dipToPix(20);

        contentItemH = UZUtility.dipToPix(34);
        contentItemIconSize = UZUtility.dipToPix(24);
        contentItemIconMarginL = UZUtility.dipToPix(10);
        contentItemTitleSize = 13;
        contentItemTitleColor = "#000000";
        contentItemActive = "#121212";
        contentItemInActive = "#121212";
        contentDivider = "#0D0D0D";
        contentDividerSize = 0;
        contentSelectSize = UZUtility.dipToPix(24);
        contentSelectMarginR = UZUtility.dipToPix(10);

        bottomH = UZUtility.dipToPix(44);
        bottomBg = "#F0FFFF";
        divider = "#696969";
        dividerSize = 0.3;
        bottomBtnW = UZUtility.dipToPix(300);
        bottomBtnH = UZUtility.dipToPix(34);
        bottomMarginB = UZUtility.dipToPix(20);
        bottomBtnBg = "#969696";
        bottomBtnTitleColor = "#121212";
        bottomBtnTitleSize = 13;
        bottomBtnCorner = UZUtility.dipToPix(5);
        animation = true;
        JSONObject styles = context.optJSONObject("styles");
        // Each override below passes the same default as the block above, so a present group with
        // a missing key ends at the same value as an absent group; only the four title strings
        // differ.
        if (styles != null) {
            JSONObject navigator = styles.optJSONObject("navigator");
            if (navigator != null) {
                // Whole dp values are read as ints and converted; h: 50 becomes
                // UZUtility.dipToPix(50), not 50 pixels.
                navH = UZUtility.dipToPix(navigator.optInt("h", 44));
                navBg = navigator.optString("bg", "#F8F8FF");
                navLeftSize = navigator.optInt("leftSize", 13);
                navLeftColor = navigator.optString("leftColor", "#000000");
                navLeft = navigator.optString("left");
                navLeftMarginL = UZUtility.dipToPix(navigator.optInt("leftMarginL", 10));
                navRightSize = navigator.optInt("rightSize", 13);
                navRightColor = navigator.optString("rightColor", "#121212");
                navRight = navigator.optString("right");
                navRightMarginR = UZUtility.dipToPix(navigator.optInt("rightMarginR", 10));
                navDivider = navigator.optString("divider", "#696969");
                // optDouble keeps a fractional dp such as 0.5, which an int read would cut to 0.
                navDividerSize = navigator.optDouble("dividerSize", 0.3);
            }

            JSONObject content = styles.optJSONObject("content");
            if (content != null) {
                contentH = UZUtility.dipToPix(content.optInt("h", 260));
                contentBg = content.optString("bg", "#F8F8FF");
                contentTitle = content.optString("title");
                contentTitleSize = content.optInt("titleSize", 13);
                contentTitleColor = content.optString("titleColor", "#121212");
                contentTitleMarginL = UZUtility.dipToPix(content.optInt("titleMarginL", 10));
                contentTitleMarginB = UZUtility.dipToPix(content.optInt("titleMarginB", 20));
                contentTitleMarginT = UZUtility.dipToPix(content.optInt("titleMarginT", 20));

                JSONObject item = content.optJSONObject("item");
                if (item != null) {
                    contentItemH = UZUtility.dipToPix(item.optInt("h", 34));
                    contentItemIconSize = UZUtility.dipToPix(item.optInt("iconSize", 24));
                    contentItemIconMarginL = UZUtility.dipToPix(item.optInt("iconMarginL", 10));
                    contentItemTitleSize = item.optInt("titleSize", 13);
                    contentItemTitleColor = item.optString("titleColor", "#000000");
                    contentItemActive = item.optString("active", "#121212");
                    contentItemInActive = item.optString("inactive", "#121212");
                    contentDivider = item.optString("divider", "#0D0D0D");
                    // The item divider defaults to 0, unlike the 0.3 of the navigator and bottom
                    // dividers, so rows get a zero-height divider unless dividerSize is given.
                    contentDividerSize = item.optDouble("dividerSize", 0);
                    contentSelectSize = UZUtility.dipToPix(item.optInt("selectSize", 24));
                    contentSelectMarginR = UZUtility.dipToPix(item.optInt("selectMarginR", 10));
                }
            }

            JSONObject bottom = styles.optJSONObject("bottom");
            if (bottom != null) {
                bottomH = UZUtility.dipToPix(bottom.optInt("h", 44));
                bottomBg = bottom.optString("bg", "#F0FFFF");
                divider = bottom.optString("divider", "#696969");
                dividerSize = bottom.optDouble("dividerSize", 0.3);

                JSONObject bottomBtn = bottom.optJSONObject("button");
                if (bottomBtn != null) {
                    bottomBtnW = UZUtility.dipToPix(bottomBtn.optInt("w", 300));
                    bottomBtnH = UZUtility.dipToPix(bottomBtn.optInt("h", 34));
                    bottomMarginB = UZUtility.dipToPix(bottomBtn.optInt("marginB", 20));
                    bottomBtnBg = bottomBtn.optString("bg", "#969696");
                    bottomBtnTitle = bottomBtn.optString("title");
                    bottomBtnTitleColor = bottomBtn.optString("titleColor", "#121212");
                    bottomBtnTitleSize = bottomBtn.optInt("titleSize", 13);
                    bottomBtnCorner = UZUtility.dipToPix(bottomBtn.optInt("corner", 5));
                }
            }
        }

        // Only icon and title are read per entry; which item starts selected comes from the
        // separate selected value, applied later by PayDialog.
        JSONArray array = context.optJSONArray("datas");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                ItemData data = new ItemData();
                data.icon = obj.optString("icon");
                data.title = obj.optString("title");
                datas.add(data);
            }
        }
        mask = context.optString("mask");
        selected = context.optInt("selected");
        // Overrides the true set above only when the key is present, since the fallback here is
        // also true.
        animation = context.optBoolean("animation", true);
    }
}
