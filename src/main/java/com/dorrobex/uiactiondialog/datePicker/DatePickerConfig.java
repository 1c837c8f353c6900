/*
 * Reads selectedDate from the module call arguments. When it is missing or empty, it falls back to
 * today's date formatted as yyyy-MM-dd.
 */
package com.dorrobex.uiactiondialog.datePicker;

import android.text.TextUtils;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DatePickerConfig {
    public String selectedDate;

    public DatePickerConfig(UZModuleContext context) {
        selectedDate = context.optString("selectedDate");
        if (TextUtils.isEmpty(selectedDate)) {
            selectedDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        }
    }
}
