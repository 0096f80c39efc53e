/*
 * Validates form input. The NoToast methods only return the result. The methods that take a
 * Context show a short toast for the first rule that fails and return false.
 */
package com.valrira.dhjy.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.regex.Pattern;

/**
 * 输入校验。带 Context 的方法在不通过时弹出提示。
 */
public class CheckInputUtils {

    /** 大陆手机号：1 开头，第二位 3-9，共 11 位 */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Inclusive bounds on password length, counted in chars: 6 and 16 pass, 5 and 17 fail.
     */
    private static final int PASSWORD_MIN = 6;
    private static final int PASSWORD_MAX = 16;

    private static final CheckInputUtils INSTANCE = new CheckInputUtils();

    /**
     * The constructor is protected so CheckInput can extend the class while other code goes
     * through getInstance.
     */
    protected CheckInputUtils() {
    }

    public static CheckInputUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Always returns false, so a check written as ok || fail(...) shows its toast only when ok is
     * false.
     */
    private static boolean fail(Context context, String msg) {
        ToastUtils.showToast(context, msg, Toast.LENGTH_SHORT);
        return false;
    }

    /** 手机号是否有效，不提示 */
    public boolean judgePhonenumNoToast(String phone) {
        // matches needs the whole string to fit, so a valid number with a trailing space fails.
        // null also fails, with no toast.
        return phone != null && PHONE.matcher(phone).matches();
    }

    /** 账号（手机号）是否有效，不提示 */
    public boolean judgeAccountNotoast(String account) {
        return judgePhonenumNoToast(account);
    }

    /** 账号（手机号） */
    public boolean judgeAccount(String account, Context context) {
        // An empty account gets its own message before the pattern is checked.
        if (TextUtils.isEmpty(account)) {
            return fail(context, "请输入手机号");
        }
        return judgeAccountNotoast(account) || fail(context, "手机号有误，请重新输入！");
    }

    /** 手机号 */
    public boolean judgephonenum(String phone, Context context) {
        return judgeAccount(phone, context);
    }

    /** 收货人姓名 */
    public boolean judgephonename(String name, Context context) {
        // The name is trimmed first, so a name made only of spaces counts as missing.
        return !TextUtils.isEmpty(name == null ? null : name.trim()) || fail(context, "请输入收货人姓名");
    }

    /** 所在地区 */
    public boolean judgeArea(String area, Context context) {
        return !TextUtils.isEmpty(area == null ? null : area.trim()) || fail(context, "请选择所在地区");
    }

    /** 详细地址 */
    public boolean judgeaddress(String address, Context context) {
        return !TextUtils.isEmpty(address == null ? null : address.trim()) || fail(context, "请输入详细地址");
    }

    /** 密码：6-16 位 */
    public boolean newJudgepasw(String password, Context context) {
        if (TextUtils.isEmpty(password)) {
            return fail(context, "请输入密码");
        }
        return (password.length() >= PASSWORD_MIN && password.length() <= PASSWORD_MAX)
                || fail(context, "密码长度应为6-16位");
    }

    /** 两次输入的密码是否一致 */
    public boolean judgeequalpasw(String password, String confirm, Context context) {
        // TextUtils.equals is null-safe, so two nulls count as equal.
        return TextUtils.equals(password, confirm) || fail(context, "两次输入的密码不一致");
    }
}
