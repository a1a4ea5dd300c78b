/*
 * Android InputFilter that caps text length, counting each ideograph in U+4E00..U+9FA5 as two
 * units and any other char as one. filter measures the current text and the incoming source this
 * way. When their sum exceeds maxLength, it rebuilds a prefix of source char by char until the
 * remaining allowance is spent; otherwise it returns null.
 */
package app.image.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChineseLengthFilter implements InputFilter {
    public String chineseRegex = "[\\u4e00-\\u9fa5]";

    public final int maxLength;

    public ChineseLengthFilter(int max) {
        maxLength = max;
    }

    /**
     * 获取字符串中包含汉字的个数
     */
    public final int countChinese(String str) {
        int count = 0;
        Pattern pattern = Pattern.compile(chineseRegex);
        Matcher matcher = pattern.matcher(str);
        // groupCount() is 0 for this group-less pattern, so the inner loop adds exactly one per
        // match, e.g. "a中b文" counts 2.
        while (matcher.find())
            for (int i = 0; i <= matcher.groupCount(); i++) {
                count++;
            }
        return count;
    }

    /**
     * 判断字符串是否是汉字
     */
    public final boolean isChinese(String str) {
        // matches needs the whole string to be one ideograph, so it is called with single
        // characters.
        return Pattern.matches(chineseRegex, str);

    }

    /**
     * 更新后的字符串
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // The weighted length is the char count plus one extra per ideograph, e.g. "ab中" gives 3 +
        // 1 = 4.
        int destCount = dest.toString().length() + countChinese(dest.toString());
        int sourceCount = source.toString().length() + countChinese(source.toString());
        if (destCount + sourceCount > maxLength) {
            // keep is the weighted room left. For example, maxLength 10, dest weight 8 and source
            // "中文a" (weight 5) give keep 2, so "中" is taken and keep drops to 0.
            int keep = maxLength - destCount;
            int n = 0;
            String result = "";
            //计算字符中包含英文字母与汉字的个数
            while (keep > 0){
                char c = source.charAt(n);
                //如果为汉字，keep先减2
                if (isChinese(c + "")){
                    if (sourceCount >= 2){
                        result += c;
                    }
                    keep -=2;
                }else {
                    result += c;
                    keep--;
                }
                n++;
            }
            return result;
        } else {
            // Returning null tells the framework to keep source as typed.
            return null;
        }
    }
}
