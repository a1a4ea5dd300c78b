/*
 * Text helpers. countNonSpaceChars counts characters other than the ASCII space, and
 * LengthLimitFilter uses it. getCountryCodeText formats the code 86 through a string resource and
 * returns other codes unchanged.
 */
package app.image.util;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class TextHelper {
    public static final TextHelper INSTANCE = new TextHelper();

    private TextHelper() {
    }

    /**
     * 统计非空格文本长度
     */
    public final int countNonSpaceChars(CharSequence text) {
        int count = 0;
        // Null and empty text both count as 0.
        if (text != null) {
            if (text.length() == 0) {
                return 0;
            } else {
                int length = text.length() - 1;
                if (0 <= length) {
                    int i = 0;
                    do {
                        // Only ' ' is skipped; tabs, newlines and full-width spaces still count,
                        // e.g. "a b\t" gives 3.
                        if (text.charAt(i) != ' ') {
                            count++;
                        }

                        // The loop stops after index length, which is the last character.
                        if (i != length) {
                            i++;
                        } else {
                            break;
                        }
                    } while (true);
                }
                return count;
            }
        }
        return count;
    }

    /**
     * 国家码(+86)
     *
     * @param context 上下文
     * @param code    国家码
     */
    public static String getCountryCodeText(Context context, String code) {
        Intrinsics.checkParameterIsNotNull(code, "code");
        // Without a context the raw code is returned.
        if (context == null) {
            return code;
        }
        // Only the exact code "86" is formatted, so e.g. "1" comes back as "1".
        if (!Intrinsics.areEqual((Object) code, (Object) "86")) {
            return code;
        }
        // The code is passed as the format argument of the string resource.
        String string = context.getString(2131822598, code.toString());
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "context.getString(R.stri…emplate, code.toString())");
        return string;
    }

}
