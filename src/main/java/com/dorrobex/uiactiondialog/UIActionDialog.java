/*
 * An APICloud module whose JS methods open a date picker or one of four payment dialogs and
 * control them afterwards. jsmethod_datePicker builds a TimePickerView from the context's config,
 * presets it from the "year-month-day" selectedDate string, shows it, and reports "show" and
 * "select" events through callback. Each payment method stores its dialog in the single dialog
 * field, replacing the previous reference. show, hide and close act on whichever of pvTime and
 * dialog is currently set.
 */
package com.dorrobex.uiactiondialog;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.dorrobex.uiactiondialog.base.DialogBase;
import com.dorrobex.uiactiondialog.datePicker.DatePickerConfig;
import com.dorrobex.uiactiondialog.datePicker.pickerview.builder.TimePickerBuilder;
import com.dorrobex.uiactiondialog.datePicker.pickerview.listener.OnTimeSelectChangeListener;
import com.dorrobex.uiactiondialog.datePicker.pickerview.listener.OnTimeSelectListener;
import com.dorrobex.uiactiondialog.datePicker.pickerview.view.TimePickerView;
import com.dorrobex.uiactiondialog.goPay.GoPayConfig;
import com.dorrobex.uiactiondialog.goPay.GoPayDialog;
import com.dorrobex.uiactiondialog.pay.PayConfig;
import com.dorrobex.uiactiondialog.pay.PayDialog;
import com.dorrobex.uiactiondialog.payBy.PayByConfig;
import com.dorrobex.uiactiondialog.payBy.PayByDialog;
import com.dorrobex.uiactiondialog.payFor.PayForConfig;
import com.dorrobex.uiactiondialog.payFor.PayForDialog;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class UIActionDialog extends UZModule {

    /**
     * The most recently opened payment dialog; goPay, pay, payBy and payFor each overwrite it.
     */
    private DialogBase dialog;
    private TimePickerView pvTime;

    public UIActionDialog(UZWebView uzWebView) {
        super(uzWebView);
    }

    public void jsmethod_datePicker(final UZModuleContext uzModuleContext) {
        final DatePickerConfig config = new DatePickerConfig(uzModuleContext);
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(context(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
            }
        }, new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                // Each wheel change reports the new date, formatted by getTime, to the same module
                // context that receives the "show" event.
                callback(uzModuleContext, "select", getTime(date));
            }
        });
        pvTime = pickerBuilder.build(config);
        Calendar cal = Calendar.getInstance();
        // selectedDate is split on "-" into year, month and day; a month part of "7" becomes
        // Calendar.MONTH 6 because Calendar months start at zero.
        String[] dates = config.selectedDate.split("-");
        try {
            cal.set(Calendar.YEAR, Integer.parseInt(dates[0]));
            cal.set(Calendar.MONTH, Integer.parseInt(dates[1]) - 1);
            cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dates[2]));
            pvTime.setDate(cal);
        } catch (Exception e) {
            e.printStackTrace();
        }
        pvTime.show();
        // The "show" event carries the config string as given, not reformatted through getTime.
        callback(uzModuleContext, "show", config.selectedDate);
    }

    /**
     * Sends {"eventType": ..., "selected": ...}, leaving out "selected" when it is null or empty.
     */
    public static void callback(UZModuleContext uzContext, String eventType, String selected) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("eventType", eventType);
            if (!TextUtils.isEmpty(selected)) {
                ret.put("selected", selected);
            }
            uzContext.success(ret, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void jsmethod_goPay(final UZModuleContext uzModuleContext){
        dialog = new GoPayDialog(context(), new GoPayConfig(uzModuleContext),uzModuleContext);
        dialog.show();
    }
    public void jsmethod_pay(final UZModuleContext uzContext) {
        dialog = new PayDialog(context(), new PayConfig(uzContext),uzContext);
        dialog.show();
    }
    public void jsmethod_payBy(UZModuleContext uzContext){
        dialog = new PayByDialog(context(), new PayByConfig(uzContext));
        dialog.show();
    }
    public void jsmethod_payFor(UZModuleContext uzContext){
        dialog = new PayForDialog(context(), new PayForConfig(uzContext));
        dialog.show();
    }
    public void jsmethod_show(UZModuleContext uzContext){
        if (pvTime != null) {
            pvTime.show();
        }
        if (dialog != null) {
            dialog.show();
        }
    }
    public void jsmethod_hide(UZModuleContext uzContext){
        if (pvTime != null) {
            pvTime.hide();
        }
        if (dialog != null) {
            dialog.hide();
        }
    }
    /**
     * Both references are cleared, so later show or hide calls do nothing until a new picker or
     * dialog is opened.
     */
    public void jsmethod_close(UZModuleContext uzContext) {
        if (pvTime != null) {
            pvTime.dismiss();
            pvTime = null;
        }
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }

    public static String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // "M" leaves the month unpadded while "dd" pads the day to two digits, so the fifth of
        // March gives a result ending in "-3-05".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-dd");
        return format.format(date);
    }

}
