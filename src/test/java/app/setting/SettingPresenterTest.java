/*
 * Checks which rows the settings presenter lists and which routes it gives. Each test edits the
 * presenter's settingInfo fields in place and reads the list again after every change. titles
 * keeps only SettingTitleItem rows, so other kinds of items never affect the assertions. Each test
 * gets a fresh presenter and a key-value store on the test's SharedPreferences, so the saved
 * address link starts out empty.
 */
package app.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lorvodex.xhs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.note.reward.EventInfo;
import app.note.reward.RedMembership;
import app.note.reward.ShippingAddress;
import app.setting.main.item.SettingTitleItem;
import app.settings.AppSettings;

/**
 * The rules of the main settings list (job 16): which rows the server's answer adds and where the
 * shipping-address and event rows lead.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingPresenterTest {
    private Context context;
    private SettingPresenter presenter;

    @Before
    public void setUp() {
        // Runs before the presenter is built, so anything the presenter reads from the key-value
        // store comes from SharedPreferences.
        SettingsTestEnv.usePreferences();
        context = RuntimeEnvironment.getApplication();
        presenter = new SettingPresenter(context);
    }

    /**
     * Calls getSettingItems on every use, and the tests rely on each call reflecting the current
     * settingInfo.
     */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (Object item : presenter.getSettingItems()) {
            if (item instanceof SettingTitleItem) {
                titles.add(((SettingTitleItem) item).getTitle());
            }
        }
        return titles;
    }

    @Test
    public void membershipAndEventRowsNeedTheirFlagAndTitle() {
        // First state: redselect is unset and the event has an empty title and link, so neither
        // row appears and there is no default route.
        RedMembership membership = new RedMembership();
        membership.link = "xhsdiscover://membership";
        presenter.settingInfo.redMembership = membership;
        EventInfo event = new EventInfo();
        event.title = "";
        event.link = "";
        presenter.settingInfo.events = event;
        assertFalse(titles().contains(context.getString(R.string.setting_red_membership)));
        assertNull(presenter.getDefaultRoute());

        // Setting redselect and giving the event a title and link is enough for both rows to
        // appear. The event's time 7 comes back as the first value of the default route's pair,
        // and its link as the second.
        membership.redselect = true;
        event.title = "Summer event";
        event.link = "xhsdiscover://summer";
        event.time = 7;
        List<String> titles = titles();
        assertTrue(titles.contains(context.getString(R.string.setting_red_membership)));
        assertTrue(titles.contains("Summer event"));
        // The primary route is the membership link.
        assertEquals("xhsdiscover://membership", presenter.getPrimaryRoute());
        assertEquals(Integer.valueOf(7), presenter.getDefaultRoute().getFirst());
        assertEquals("xhsdiscover://summer", presenter.getDefaultRoute().getSecond());
    }

    @Test
    public void aShownAddressLinkIsSavedAndThenWinsOverTheServer() {
        String address = context.getString(R.string.setting_shipping_addr);
        // A hidden address adds no row and saves nothing, so the stored link keeps its empty
        // default.
        presenter.settingInfo.shippingAddress = new ShippingAddress(false, "https://shop.example/hidden");
        assertFalse(titles().contains(address));
        assertEquals("", AppSettings.getSettingAddressLink());

        // A shown address adds the row, and building the list saves its link to AppSettings.
        presenter.settingInfo.shippingAddress = new ShippingAddress(true, "https://shop.example/address");
        assertTrue(titles().contains(address));
        assertEquals("https://shop.example/address", AppSettings.getSettingAddressLink());

        // The server now says hidden and sends another link, yet the row stays and the secondary
        // route is still the saved link.
        presenter.settingInfo.shippingAddress = new ShippingAddress(false, "https://shop.example/other");
        assertTrue(titles().contains(address));
        assertEquals("https://shop.example/address", presenter.getSecondaryRoute());
    }
}
