/*
 * Keeps a context and two time-selection callbacks; build creates a TimePickerView wired to those
 * stored values.
 */
package com.dorrobex.uiactiondialog.datePicker.pickerview.builder;

import android.content.Context;

import com.dorrobex.uiactiondialog.datePicker.DatePickerConfig;
import com.dorrobex.uiactiondialog.datePicker.pickerview.listener.OnTimeSelectChangeListener;
import com.dorrobex.uiactiondialog.datePicker.pickerview.listener.OnTimeSelectListener;
import com.dorrobex.uiactiondialog.datePicker.pickerview.view.TimePickerView;

public class TimePickerBuilder {
    private Context context;
    private OnTimeSelectListener timeSelectListener;
    private OnTimeSelectChangeListener timeSelectChangeListener;

    /**
     * The listeners are stored as given. Every view built by this builder receives the same
     * instances, so several views from one builder share their callbacks.
     */
    public TimePickerBuilder(Context context, OnTimeSelectListener listener, OnTimeSelectChangeListener changeListener) {
        this.context = context;
        this.timeSelectListener = listener;
        this.timeSelectChangeListener = changeListener;
    }

    public TimePickerView build(DatePickerConfig config) {
        return new TimePickerView(context, timeSelectListener, timeSelectChangeListener);
    }
}
