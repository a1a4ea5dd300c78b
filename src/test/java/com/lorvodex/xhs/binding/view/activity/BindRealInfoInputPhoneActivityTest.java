/*
 * Checks the number screen's formatter and its length check as the calling code changes. Digits
 * are typed through the editable so that the text watcher regroups them. The country picker's
 * answer is fed straight into onActivityResult.
 */
package com.lorvodex.xhs.binding.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvodex.xhs.R;

import app.core.main.storage.KeyValueStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The first screen of phone binding: the number is grouped as it is typed and "next" waits for a
 * whole number of the chosen country (11 digits for 86, 10 for 1, 20 for others).
 */
@RunWith(RobolectricTestRunner.class)
public class BindRealInfoInputPhoneActivityTest {

    @Before
    public void setUp() {
        // What KeyValueStore.init(context, true) sets at start-up (its MMKV native library does
        // not load here): the app settings read the last calling code from it.
        KeyValueStore.appContext = RuntimeEnvironment.getApplication();
        // The screen reads the last calling code from the store, so the store has to be set before
        // setup.
        KeyValueStore.useSharedPreferences = true;
    }

    /**
     * The field is cleared and the digits appended, so the watcher sees input the way a keyboard
     * gives it, and the same field can be reused.
     */
    private static void type(EditText field, String digits) {
        field.setText("");
        field.getText().append(digits);
    }

    @Test
    public void theNumberIsGroupedAndCheckedForTheChosenCountry() {
        ActivityController<BindRealInfoInputPhoneActivity> controller = Robolectric.buildActivity(BindRealInfoInputPhoneActivity.class).setup();
        BindRealInfoInputPhoneActivity screen = controller.get();
        EditText number = screen.findViewById(R.id.phoneNumberEditText);
        TextView next = screen.findViewById(R.id.toolbarRightButton);

        assertEquals(screen.getString(R.string.bind_realinfo_title), ((TextView) screen.findViewById(R.id.toolbarTitleTextView)).getText().toString());
        assertFalse(next.isEnabled());
        type(number, "138");
        assertEquals("138", number.getText().toString());    // no spaces for groups not yet typed
        type(number, "1381234567");
        // For 86 the groups are 3, 4 and 4 digits, so "1381234567" becomes "138 1234 567".
        assertEquals("138 1234 567", number.getText().toString());
        // Ten digits are one short of the 11 that 86 needs.
        assertFalse(next.isEnabled());
        type(number, "13812345678");
        assertEquals("138 1234 5678", number.getText().toString());
        assertTrue(next.isEnabled());

        // the country picker answers with the calling code 1: the field starts again
        screen.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("name", "United States").putExtra("id", "1"));
        // The picker's "id" becomes the shown code, and the field is emptied because the old
        // grouping no longer fits.
        assertEquals("1", ((TextView) screen.findViewById(R.id.countryCodeTextView)).getText().toString());
        assertEquals("", number.getText().toString());
        type(number, "1234567890");
        // For 1 the groups are 3, 3 and 4: "1234567890" becomes "123 456 7890", and ten digits is
        // complete.
        assertEquals("123 456 7890", number.getText().toString());
        assertTrue(next.isEnabled());

        // a cancelled pick keeps the code; another country needs 20 digits
        screen.onActivityResult(1, Activity.RESULT_CANCELED, null);
        // A cancelled result with no intent leaves the code as it was.
        assertEquals("1", ((TextView) screen.findViewById(R.id.countryCodeTextView)).getText().toString());
        // A result with only an id is enough to switch the code to 44.
        screen.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("id", "44"));
        type(number, "1234567890");
        // Any other code gets no grouping.
        assertEquals("1234567890", number.getText().toString());
        // Ten digits fall short of the 20 that other codes need.
        assertFalse(next.isEnabled());
    }

    @Test
    public void aDigitOfAWholeNumberCanBeTypedOver() {
        BindRealInfoInputPhoneActivity screen = Robolectric.buildActivity(BindRealInfoInputPhoneActivity.class).setup().get();
        EditText number = screen.findViewById(R.id.phoneNumberEditText);
        type(number, "13812345678");
        // the last digit is selected and another typed in its place
        number.getText().replace(12, 13, "9");
        // In "138 1234 5678", index 12 is the final 8. Replacing it with 9 keeps the grouping.
        assertEquals("138 1234 5679", number.getText().toString());
    }
}
