/*
 * Supplies the locale tag from LocaleHelper on every invoke, so the lang parameter follows the
 * locale current at the moment it is read.
 */
package l.f0.u1.e0.commonparams;

import app.device.LocaleHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LanguageProvider extends Lambda<String> implements Function0<String> {
    public static final LanguageProvider INSTANCE = new LanguageProvider();

    public LanguageProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        return LocaleHelper.INSTANCE.getLocaleTag();
    }
}
