/*
 * Callback receiving the Date a picker reports when its selection changes.
 */
package com.dorrobex.uiactiondialog.datePicker.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
