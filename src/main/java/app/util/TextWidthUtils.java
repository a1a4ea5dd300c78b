/*
 * Measures and cuts text by display columns. Chars in the CJK, general-punctuation and
 * half/full-width blocks count as two columns, and all other chars count as one. truncateToWidth
 * walks the text, spending columns per char, and keeps the longest prefix that fits the limit. It
 * treats a char flagged by isInvalidXmlChar and the char after it as one two-column unit.
 * getDisplayWidth counts the same block-based weights but gives flagged chars only one column.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

public final class TextWidthUtils {
    public static final CharSequence truncateToWidth(CharSequence charSequence, int widthLimit) {
        // A null argument throws, naming the parameter "cs".
        Intrinsics.checkParameterIsNotNull(charSequence, "cs");
        int lastValidIndex = -1;
        int remainingWidth = widthLimit;
        int index = 0;

        while (index < charSequence.length()) {
            if (remainingWidth <= 0) {
                break;
            }
            char ch = charSequence.charAt(index);
            if (TextWidthUtils.isCjkChar(ch)) {
                index++;
                remainingWidth -= 2;
            } else if (TextWidthUtils.isInvalidXmlChar(ch)) {
                // A flagged char, such as a high surrogate, is consumed together with the
                // following char for two columns.
                index += 2;
                remainingWidth -= 2;
            } else {
                index++;
                remainingWidth--;
            }
            if (remainingWidth >= 0) {
                // Updated only while the budget is not overdrawn, so a two-column unit that would
                // exceed the limit is dropped. min keeps the end in range when a pair starts at
                // the last char. Example: "ab中" with limit 3 spends 1, 1, then 2 columns, leaving
                // 2, 1, then -1, so the result is "ab".
                lastValidIndex = Math.min(index, charSequence.length()) - 1;
            }
        }
        // A limit of 0 or less, or an empty input, leaves lastValidIndex at -1 and returns "".
        if (lastValidIndex != -1) {
            return charSequence.subSequence(0, lastValidIndex + 1);
        } else return "";
    }

    public static final boolean isCjkChar(char c) {
        Character.UnicodeBlock blockOf = Character.UnicodeBlock.of(c);
        return ((blockOf == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) ||
                (blockOf == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS) ||
                (blockOf == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A) ||
                (blockOf == Character.UnicodeBlock.GENERAL_PUNCTUATION) ||
                (blockOf == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION) ||
                (blockOf == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS));
    }

    // True for chars outside the valid XML character ranges, such as surrogate halves.
    public static final boolean isInvalidXmlChar(char c) {
        // Gives false for 0, tab, LF, CR, 32–55295 and 57344–65533. Gives true for other control
        // chars, surrogates, 65534 and 65535. The third range test cannot hold for any 16-bit
        // char.
        return !(c == 0 ||
                c == 9 ||
                c == 10 ||
                c == 13 ||
                !((32 > c || 55295 < c) && (57344 > c || 65533 < c) && (65536 > c || 1114111 < c)));
    }

    public static final int countNonSpaces(CharSequence charSequence) {
        if (charSequence != null) {
            if (charSequence.length() == 0) {
                return 0;
            }
            int count = 0;
            for (int index = 0; index < charSequence.length(); index++) {
                // Only the ASCII space is skipped; tabs and other whitespace still count.
                if (charSequence.charAt(index) != 32) {
                    count++;
                }
            }
            return count;
        }
        return 0;
    }

    public static final int getDisplayWidth(CharSequence charSequence) {
        if (charSequence != null) {
            if (charSequence.length() == 0) {
                return 0;
            }
            int width = 0;
            for (int i = 0; i < charSequence.length(); i++) {
                width += (TextWidthUtils.isCjkChar(charSequence.charAt(i)) ? 2 : 1);
            }
            return width;
        }
        return 0;
    }
}
