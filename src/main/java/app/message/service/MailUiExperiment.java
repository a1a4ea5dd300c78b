/*
 * Reports whether the mail-style message UI is on by reading the Integer config key
 * Android_message_mail_UI; only the value 3 enables it.
 */
package app.message.service;

import lib.core.config.ApiServiceProvider;
import app.config.ConfigStore;

import kotlin.jvm.internal.Reflection;

public final class MailUiExperiment {
    public static final boolean isMailUiEnabled() {
        return ((Number) ((ConfigStore) ApiServiceProvider.getInstance()).getValue("Android_message_mail_UI", Reflection.getOrCreateKotlinClass(Integer.class))).intValue() == 3;
    }

    static {
        new MailUiExperiment();
    }
}
