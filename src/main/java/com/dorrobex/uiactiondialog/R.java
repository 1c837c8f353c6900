package com.dorrobex.uiactiondialog;

public final class R {
    public static final class attr {
        public static final int pickerview_dividerColor = 2130771986;
        public static final int pickerview_gravity = 2130771982;
        public static final int pickerview_lineSpacingMultiplier = 2130771987;
        public static final int pickerview_textColorCenter = 2130771985;
        public static final int pickerview_textColorOut = 2130771984;
        public static final int pickerview_textSize = 2130771983;
        public static final int wheelview_dividerColor = 2130771992;
        public static final int wheelview_gravity = 2130771988;
        public static final int wheelview_lineSpacingMultiplier = 2130771993;
        public static final int wheelview_textColorCenter = 2130771991;
        public static final int wheelview_textColorOut = 2130771990;
        public static final int wheelview_textSize = 2130771989;
    }

    public static final class color {
        public static final int pickerview_bgColor_default = 2131296260;
        public static final int pickerview_bgColor_overlay = 2131296261;
        public static final int pickerview_bg_topbar = 2131296262;
        public static final int pickerview_timebtn_nor = 2131296263;
        public static final int pickerview_timebtn_pre = 2131296264;
        public static final int pickerview_topbar_title = 2131296265;
        public static final int pickerview_wheelview_textcolor_center = 2131296266;
        public static final int pickerview_wheelview_textcolor_divider = 2131296267;
        public static final int pickerview_wheelview_textcolor_out = 2131296268;
    }

    public static final class dimen {
        public static final int pickerview_textsize = 2131165210;
        public static final int pickerview_topbar_btn_textsize = 2131165211;
        public static final int pickerview_topbar_height = 2131165212;
        public static final int pickerview_topbar_padding = 2131165213;
        public static final int pickerview_topbar_title_textsize = 2131165214;
    }

    public static final class drawable {
        public static final int selector_pickerview_btn = 2130837564;
    }

    public static final class id {
        public static final int bottomBtn = 2131361856;
        public static final int bottomDivider = 2131361861;
        public static final int bottomLayout = 2131361860;
        public static final int btnCancel = 2131361873;
        public static final int btnSubmit = 2131361875;
        public static final int center = 2131361810;
        public static final int contentDivider = 2131361855;
        public static final int contentLayout = 2131361851;
        public static final int contentView = 2131361850;
        public static final int content_container = 2131361886;
        public static final int day = 2131361930;
        public static final int hour = 2131361931;
        public static final int icon = 2131361857;
        public static final int itemDivider = 2131361871;
        public static final int itemIcon = 2131361868;
        public static final int itemTitle = 2131361869;
        public static final int itemsLayout = 2131361858;
        public static final int left = 2131361811;
        public static final int leftBtn = 2131361846;
        public static final int leftTitle = 2131361864;
        public static final int list = 2131361867;
        public static final int listTitle = 2131361866;
        public static final int maskLayout = 2131361844;
        public static final int min = 2131361932;
        public static final int month = 2131361929;
        public static final int navDivider = 2131361849;
        public static final int navTitle = 2131361847;
        public static final int navView = 2131361863;
        public static final int navigator = 2131361845;
        public static final int options1 = 2131361924;
        public static final int options2 = 2131361925;
        public static final int options3 = 2131361926;
        public static final int optionspicker = 2131361923;
        public static final int outmost_container = 2131361885;
        public static final int payCheck = 2131361854;
        public static final int payIcon = 2131361852;
        public static final int payList = 2131361862;
        public static final int payText = 2131361853;
        public static final int richLayout = 2131361859;
        public static final int right = 2131361812;
        public static final int rightBtn = 2131361848;
        public static final int rightTitle = 2131361865;
        public static final int rv_topbar = 2131361872;
        public static final int second = 2131361933;
        public static final int selectIcon = 2131361870;
        public static final int timepicker = 2131361927;
        public static final int title = 2131361804;
        public static final int tvTitle = 2131361874;
        public static final int year = 2131361928;
    }

    public static final class integer {
        public static final int animation_default_duration = 2131427328;
    }

    public static final class layout {
        public static final int dialog_date_picker_layout = 2130903051;
        public static final int dialog_go_pay_layout = 2130903052;
        public static final int dialog_pay_by_item_layout = 2130903053;
        public static final int dialog_pay_by_layout = 2130903054;
        public static final int dialog_pay_for_layout = 2130903055;
        public static final int dialog_pay_layout = 2130903056;
        public static final int dialog_pay_list_item_layout = 2130903057;
        public static final int dialog_payfor_list_item_layout = 2130903058;
        public static final int uiaction_include_pickerview_topbar = 2130903089;
        public static final int uiaction_layout_basepickerview = 2130903090;
        public static final int uiaction_pickerview_options = 2130903091;
        public static final int uiaction_pickerview_time = 2130903092;
    }

    public static final class string {
        public static final int pickerview_cancel = 2131034113;
        public static final int pickerview_day = 2131034114;
        public static final int pickerview_hours = 2131034115;
        public static final int pickerview_minutes = 2131034116;
        public static final int pickerview_month = 2131034117;
        public static final int pickerview_seconds = 2131034118;
        public static final int pickerview_submit = 2131034119;
        public static final int pickerview_year = 2131034120;
    }

    public static final class style {
        public static final int custom_dialog2 = 2131230736;
        public static final int dialogBox = 2131230737;
        public static final int picker_view_scale_anim = 2131230739;
        public static final int picker_view_slide_anim = 2131230740;
    }

    public static final class styleable {
        public static final int[] pickerview;
        public static final int pickerview_pickerview_dividerColor = 4;
        public static final int pickerview_pickerview_gravity = 0;
        public static final int pickerview_pickerview_lineSpacingMultiplier = 5;
        public static final int pickerview_pickerview_textColorCenter = 3;
        public static final int pickerview_pickerview_textColorOut = 2;
        public static final int pickerview_pickerview_textSize = 1;
        public static final int pickerview_wheelview_dividerColor = 10;
        public static final int pickerview_wheelview_gravity = 6;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 11;
        public static final int pickerview_wheelview_textColorCenter = 9;
        public static final int pickerview_wheelview_textColorOut = 8;
        public static final int pickerview_wheelview_textSize = 7;

        static {
            int[] attrs = new int[12];
            attrs[0] = 2130771982;
            attrs[1] = 2130771983;
            attrs[2] = 2130771984;
            attrs[3] = 2130771985;
            attrs[4] = 2130771986;
            attrs[5] = 2130771987;
            attrs[6] = 2130771988;
            attrs[7] = 2130771989;
            attrs[8] = 2130771990;
            attrs[9] = 2130771991;
            attrs[10] = 2130771992;
            attrs[11] = 2130771993;
            pickerview = attrs;
        }
    }
}
