/*
 * Percent-encodes a string in form style. ASCII letters, digits, '-', '_' and '.' pass through and
 * a space becomes '+'. Each run of other characters is converted to bytes in the named charset and
 * written as %XX with uppercase hex. SAFE_CHARS is the lookup set, built once at class load. When
 * nothing changes, the original string object is returned.
 */
package app.util;

import java.io.CharArrayWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;
import java.util.BitSet;

/**
 * URL 编码工具
 */
public class UrlEncoder {

    /**
     * Indexed by char value. Only the 66 characters below, space included, are set, so any char
     * above 255 reads as unsafe.
     */
    public static BitSet SAFE_CHARS;

    static {
        final String lowalpha = "abcdefghijklmnopqrstuvwxyz";
        final String upalpha = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        final String digit = "0123456789";

        /*
         * 字母、数字以及 "-" "_" "." 不需要编码；
         * 空格也不编码，而是被替换为 "+"
         */

        final String mark = "-_." + " ";
        final String safeChars = lowalpha + upalpha + digit + mark;

        SAFE_CHARS = new BitSet(256);
        char[] charArray = safeChars.toCharArray();
        for (char aCharArray : charArray) {
            SAFE_CHARS.set(aCharArray);
        }
    }

    public static String encode(String s, String charsetName)
            throws UnsupportedEncodingException {
        // A null s fails here with NullPointerException, before charsetName is checked.
        final StringBuffer rewrittenPath = new StringBuffer(s.length());
        CharArrayWriter writer = new CharArrayWriter();

        if (charsetName == null)
            throw new NullPointerException("charsetName");

        final Charset charset;
        // Both an invalid name and an unknown charset surface as UnsupportedEncodingException.
        try {
            charset = Charset.forName(charsetName);
        } catch (IllegalCharsetNameException e) {
            throw new UnsupportedEncodingException(charsetName);
        } catch (UnsupportedCharsetException e) {
            throw new UnsupportedEncodingException(charsetName);
        }

        boolean hasUndergoneEncoding = false;
        for (int i = 0; i < s.length(); ) {
            char c = s.charAt(i);
            if (SAFE_CHARS.get(c)) {
                // A space counts as safe but is replaced by '+', which marks the result as
                // changed.
                if (c == ' ') {
                    c = '+';
                    hasUndergoneEncoding = true;
                }
                rewrittenPath.append(c);
                i++;
            } else {

                // 收集连续的需要编码的字符，代理对保持在一起
                do {
                    writer.write(c);
                    // A high surrogate at the end of s, or one not followed by a low surrogate, is
                    // written alone; getBytes then substitutes the charset's replacement bytes.
                    if (c >= 0xD800 && c <= 0xDBFF) {
                        if ((i + 1) < s.length()) {
                            int d = (int) s.charAt(i + 1);
                            if (d >= 0xDC00 && d <= 0xDFFF) {
                                writer.write(d);
                                ++i;
                            }
                        }
                    }
                    ++i;
                } while (i < s.length() && !SAFE_CHARS.get(c = s.charAt(i)));

                // The whole run is encoded at once so multibyte sequences stay whole: in UTF-8 "é"
                // gives bytes C3 A9, written "%C3%A9".
                writer.flush();
                String str = new String(writer.toCharArray());
                byte[] ba = str.getBytes(charset);
                for (int j = 0; j < ba.length; j++) {
                    rewrittenPath.append('%');
                    // Bytes are signed, so masking after the shift keeps just the high nibble: -61
                    // (0xC3) >> 4 is -4, and -4 & 0xF is 12, which is the digit 'c'.
                    char ch = Character.forDigit((ba[j] >> 4) & 0xF, 16);
                    // converting to use uppercase letter as part of
                    // the hex value if ch is a letter.
                    if (Character.isLetter(ch)) {
                        // forDigit returns lowercase 'a' to 'f', and subtracting 0x20 maps them to
                        // 'A' to 'F'.
                        ch -= 0x20;
                    }
                    rewrittenPath.append(ch);
                    ch = Character.forDigit(ba[j] & 0xF, 16);
                    if (Character.isLetter(ch)) {
                        ch -= 0x20;
                    }
                    rewrittenPath.append(ch);
                }
                // reset empties the writer so the next unsafe run starts clean.
                writer.reset();
                hasUndergoneEncoding = true;
            }
        }
        // When no character changed, s itself is returned rather than a copy: "abc" comes back as
        // the same object, while "a b" becomes "a+b".
        return hasUndergoneEncoding ? rewrittenPath.toString() : s;
    }

}
