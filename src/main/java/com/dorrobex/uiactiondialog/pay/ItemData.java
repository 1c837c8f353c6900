/*
 * Plain holder for one list entry: an icon, a title and a selection flag.
 */
package com.dorrobex.uiactiondialog.pay;

public class ItemData {
    public String icon;
    public String title;
    public boolean isSelected;
}
