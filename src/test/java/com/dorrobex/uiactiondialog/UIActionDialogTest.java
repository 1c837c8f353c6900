/*
 * Robolectric tests that call UIActionDialog methods through Host with JSON-like parameter
 * strings, then check the shown dialog and the recorded callbacks. open asserts that each dialog
 * first reports "show". tap clicks a view and returns the latest callback so its event type and
 * selected index can be read. The tests cover pay, datePicker, goPay, payBy and payFor, plus hide,
 * show and close with and without an open dialog.
 */
package com.dorrobex.uiactiondialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrobex.uiactiondialog.pay.ItemData;
import com.evraria.app.Host;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class UIActionDialogTest {
    /**
     * Two rows with row 1 selected, a mask colour, navigator buttons and a bottom button title.
     */
    private static final String PAY = "{datas:[{icon:'#ff0000',title:'Alipay'},{icon:'#00ff00',title:'WeChat'}], selected:1,"
            + " mask:'rgba(0,0,0,0.5)', styles:{navigator:{left:'Cancel',right:'Help'}, content:{title:'Pay with'},"
            + " bottom:{button:{title:'Pay'}}}}";
    /**
     * Three items with item 2 selected and a navigator title.
     */
    private static final String CHECKOUT = "{datas:[{icon:'#ff0000',title:'Alipay'},{icon:'#00ff00',title:'WeChat'},"
            + "{icon:'#0000ff',title:'Card'}], selected:2, styles:{navigator:{left:'Back',right:'Help',title:'Checkout'},"
            + " bottom:{button:{title:'Pay'}}}}";

    private final Host host = new Host();
    private final UIActionDialog module = new UIActionDialog(host.webView);

    private Dialog open(String method, String params) throws Exception {
        host.call(module, method, params);
        assertEquals("show", host.last().getString("eventType"));
        return ShadowDialog.getLatestDialog();
    }

    private JSONObject tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        return host.last();
    }

    private String rowTitle(ListView list, int position) {
        // Builds the row view through the adapter and requires a non-zero text size, so styling
        // has been applied.
        TextView title = list.getAdapter().getView(position, null, list).findViewById(R.id.itemTitle);
        assertTrue(title.getTextSize() > 0);
        return title.getText().toString();
    }

    private boolean rowMarked(ListView list, int position) {
        // Reads the data model's mark, not the row view.
        return ((ItemData) list.getAdapter().getItem(position)).isSelected;
    }

    @Test
    public void payShowsTheRowsAndAnswersTheTappedOneAndTheMask() throws Exception {
        Dialog dialog = open("pay", PAY);
        ListView list = dialog.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("WeChat", rowTitle(list, 1));
        assertTrue(rowMarked(list, 1));
        assertFalse(rowMarked(list, 0));

        // Tapping row 0 moves the selection, so the bottom event reports 0 instead of the
        // configured 1.
        list.performItemClick(null, 0, 0);
        JSONObject bottom = tap(dialog, R.id.bottomBtn);
        assertEquals("bottom", bottom.getString("eventType"));
        assertEquals(0, bottom.getInt("selected"));

        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // A click on the content's first child is reported as the mask event.
        assertEquals("mask", host.last().getString("eventType"));
    }

    @Test
    public void paySelectedOutOfRangeMarksTheFirstRow() throws Exception {
        // Index 7 is out of range for two rows, and the first row ends up marked.
        ListView list = open("pay", PAY.replace("selected:1", "selected:7")).findViewById(R.id.list);
        assertTrue(rowMarked(list, 0));
        assertFalse(rowMarked(list, 1));
    }

    @Test
    public void datePickerShowsTheDateAndAnswersEachTurn() throws Exception {
        DatePicker picker = open("datePicker", "{selectedDate:'2024-03-05'}").findViewById(R.id.timepicker);
        // On show the date string is echoed as given, in a single callback.
        assertEquals("2024-03-05", host.last().getString("selected"));
        assertEquals(1, host.callbacks.size());
        assertEquals(2024, picker.getYear());
        // DatePicker months are zero-based, so 2 is March.
        assertEquals(2, picker.getMonth());
        assertEquals(5, picker.getDayOfMonth());

        // Moving the picker fires a "select" event; the expected string has the month one-based
        // without padding and the day padded.
        picker.updateDate(2024, 2, 9);
        assertEquals("select", host.last().getString("eventType"));
        assertEquals("2024-3-09", host.last().getString("selected"));
    }

    @Test
    public void datePickerWithADateThatDoesNotParseStaysOnToday() throws Exception {
        // An unparsable date is still echoed, but the picker keeps today's date.
        DatePicker picker = open("datePicker", "{selectedDate:'2024-xx'}").findViewById(R.id.timepicker);
        assertEquals("2024-xx", host.last().getString("selected"));
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.YEAR), picker.getYear());
        assertEquals(today.get(Calendar.MONTH), picker.getMonth());
        assertEquals(today.get(Calendar.DAY_OF_MONTH), picker.getDayOfMonth());
    }

    @Test
    public void hideShowAndCloseActOnWhatIsOpen() throws Exception {
        // With nothing open these calls must not throw.
        host.call(module, "hide", "{}");
        host.call(module, "show", "{}");
        host.call(module, "close", "{}");
        for (String method : new String[]{"pay", "datePicker"}) {
            Dialog dialog = open(method, method.equals("pay") ? PAY : "{}");
            host.call(module, "hide", "{}");
            assertFalse(dialog.isShowing());
            host.call(module, "show", "{}");
            assertTrue(dialog.isShowing());
            host.call(module, "close", "{}");
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void goPayShowsTheSelectedMethodAndAnswersIt() throws Exception {
        Dialog dialog = open("goPay", CHECKOUT);
        // The row shows the item at the configured index 2.
        assertEquals("Card", ((TextView) dialog.findViewById(R.id.payText)).getText().toString());
        assertEquals("Checkout", ((TextView) dialog.findViewById(R.id.navTitle)).getText().toString());
        assertEquals(2, tap(dialog, R.id.bottomBtn).getInt("selected"));
    }

    @Test
    public void payByAnswersTheTappedItem() throws Exception {
        ViewGroup items = open("payBy", CHECKOUT).findViewById(R.id.itemsLayout);
        assertEquals(3, items.getChildCount());
        assertEquals("WeChat", ((TextView) items.getChildAt(1).findViewById(R.id.title)).getText().toString());
        // Tapping row 1 changes what the bottom button reports.
        items.getChildAt(1).performClick();
        assertEquals(1, tap(ShadowDialog.getLatestDialog(), R.id.bottomBtn).getInt("selected"));
    }

    @Test
    public void payForAnswersTheTappedRow() throws Exception {
        Dialog dialog = open("payFor", CHECKOUT);
        ListView list = dialog.findViewById(R.id.payList);
        assertEquals("Card", rowTitle(list, 2));
        assertTrue(rowMarked(list, 2));
        // The list click on row 1 moves the selection from the configured 2.
        list.performItemClick(null, 1, 1);
        assertEquals(1, tap(dialog, R.id.bottomBtn).getInt("selected"));
    }

    @Test
    public void navigatorDialogsAnswerLeftRightAndCloseAndOpenWithoutDatas() throws Exception {
        for (String method : new String[]{"goPay", "payBy", "payFor"}) {
            Dialog dialog = open(method, CHECKOUT);
            assertEquals("left", tap(dialog, R.id.leftBtn).getString("eventType"));
            assertEquals("right", tap(dialog, R.id.rightBtn).getString("eventType"));
            host.call(module, "close", "{}");
            assertFalse(dialog.isShowing());

            // A call with no datas still builds the dialog, and the bottom button reports index 0.
            JSONObject bottom = tap(open(method, "{}"), R.id.bottomBtn);
            assertEquals("bottom", bottom.getString("eventType"));
            assertEquals(0, bottom.getInt("selected"));
        }
    }
}
