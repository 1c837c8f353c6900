/*
 * Shows a bottom dialog with a DatePicker that reports every wheel turn to the change listener and
 * hands the chosen date to the select listener on submit. The date Calendar is shared state:
 * setDate replaces it and re-inits the picker, onDateChanged writes into it, and the submit button
 * reads it. setDate may be called before initView; the picker is then initialised from the stored
 * date when the view is built.
 */
package com.dorrobex.uiactiondialog.datePicker.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.dorrobex.uiactiondialog.R;
import com.dorrobex.uiactiondialog.base.DialogBase;
import com.dorrobex.uiactiondialog.datePicker.pickerview.listener.OnTimeSelectChangeListener;
import com.dorrobex.uiactiondialog.datePicker.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * 日期选择器，滚轮由系统的 DatePicker（spinner 模式）提供
 */
public class TimePickerView extends DialogBase implements DatePicker.OnDateChangedListener {
    private OnTimeSelectListener timeSelectListener;
    private OnTimeSelectChangeListener timeSelectChangeListener;
    /**
     * Defaults to now; onDateChanged changes it in place, so a Calendar passed to setDate is
     * changed too.
     */
    private Calendar date = Calendar.getInstance();
    private DatePicker picker;
    private View containerView;

    public TimePickerView(Context context, OnTimeSelectListener listener, OnTimeSelectChangeListener changeListener) {
        super(context);
        this.timeSelectListener = listener;
        this.timeSelectChangeListener = changeListener;
    }

    @Override
    public int getViewId() {
        return R.layout.uiaction_pickerview_time;
    }

    @Override
    public View getContainerView() {
        return containerView;
    }

    @Override
    public boolean useAnim() {
        return true;
    }

    @Override
    public void initView(View v) {
        containerView = v;
        picker = v.findViewById(R.id.timepicker);
        // Applies a date stored before the view existed.
        setDate(date);
        v.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        v.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit hands over the date as the wheels last left it.
                timeSelectListener.onTimeSelect(date.getTime(), view);
                dismiss();
            }
        });
    }

    // 移动滚轮，不回调 onTimeSelectChanged
    public void setDate(Calendar date) {
        this.date = date;
        if (picker != null) {
            // Passing this as the listener sends later turns to onDateChanged; months are
            // zero-based as in Calendar.MONTH, e.g. March is 2.
            picker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), this);
        }
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The change listener is called on every turn, not only on submit.
        date.set(year, monthOfYear, dayOfMonth);
        timeSelectChangeListener.onTimeSelectChanged(date.getTime());
    }
}
