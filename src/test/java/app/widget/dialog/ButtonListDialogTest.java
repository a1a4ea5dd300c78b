package app.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lorvodex.xhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import skin.settings.SkinManager;
import skin.settings.SkinReset;

@RunWith(RobolectricTestRunner.class)
public class ButtonListDialogTest {

    private static ButtonItem item(String text, int id) {
        ButtonItem item = new ButtonItem();
        item.text = text;
        item.textSize = 16;
        item.textColor = R.color.xhsTheme_colorGrayLevel1;
        item.id = id;
        return item;
    }

    @Test
    public void rowsReportTheirIdAndCancelReportsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SkinReset.forNewApplication();
        SkinManager.getInstance(activity);
        List<Integer> clicked = new ArrayList<>();
        ButtonListDialog dialog = new ButtonListDialog(activity,
                Arrays.asList(item("Header", 0), item("Copy", 11), item("Delete", 12)), clicked::add);
        dialog.show();

        LinearLayout rows = dialog.findViewById(R.id.ly_content);
        // Three buttons and the two separators between them.
        assertEquals(5, rows.getChildCount());
        assertFalse(rows.getChildAt(0).isClickable());
        ((Button) rows.getChildAt(4)).performClick();
        assertEquals(Arrays.asList(12), clicked);
        assertFalse(dialog.isShowing());

        dialog.show();
        View cancel = dialog.findViewById(R.id.btn_cancel);
        cancel.performClick();
        assertEquals(Arrays.asList(12), clicked);
        assertFalse(dialog.isShowing());
        assertTrue(((Button) rows.getChildAt(2)).getText().toString().equals("Copy"));
    }
}
