/*
 * Supplies an A/B test helper, API holder, clock and settings accessor to whoever implements it.
 */
package app.index;

import app.messages.AlphaSettings;
import app.net.service.ReservedHolder;
import app.settings.AppSettingsUtil;
import app.time.Clock;

public interface IndexDependencies {
    AlphaSettings abTestHelper();

    ReservedHolder apiHelper();

    Clock clock();

    AppSettingsUtil settings();
}
