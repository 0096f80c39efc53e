/*
 * Text helpers built on regular expressions and a SecureRandom. They can highlight digit runs with
 * colour and size spans, turn literal backslash-u escapes back into characters, build random
 * alphanumeric strings, and measure the natural width of a view.
 */
package com.valrira.dhjy.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import java.security.SecureRandom;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    private static final Pattern NUMBER = Pattern.compile("\\d+");
    private static final Pattern UNICODE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");
    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    /**
     * One SecureRandom instance is shared by every call of getRandomString.
     */
    private static final Random RANDOM = new SecureRandom();

    /**
     * 将文字中的数字着色并按 scale 放大
     */
    public static CharSequence addColorForWithNumString(String text, int color, float scale) {
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = NUMBER.matcher(text);
        // Each maximal run of digits gets its own pair of spans. For example, in "Lesson 12 of 30"
        // the runs "12" and "30" are coloured and scaled; text with no digits comes back without
        // spans.
        while (matcher.find()) {
            spannable.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new RelativeSizeSpan(scale), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * 将 \\uXXXX 形式的转义还原为字符，其它内容不变
     */
    public static String decodeUnicode(String text) {
        Matcher matcher = UNICODE.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            char c = (char) Integer.parseInt(matcher.group(1), 16);
            // quoteReplacement stops a decoded backslash or dollar sign from being read as a group
            // reference by appendReplacement.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf(c)));
        }
        // appendTail copies the text after the last escape, so input with no escapes comes back as
        // it was.
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * 指定长度的随机字母数字串
     */
    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is drawn uniformly from the 62 letters and digits. A length of 0
            // gives an empty string, and a negative length throws when the builder is created.
            sb.append(RANDOM_CHARS.charAt(RANDOM.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * 控件按内容测量出的宽度（px）
     */
    public static int getViewWidth(View view) {
        // An UNSPECIFIED spec lets the view report the width its content wants, whatever its
        // parent allows.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredWidth();
    }
}
