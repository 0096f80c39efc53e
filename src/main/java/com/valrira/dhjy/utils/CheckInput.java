/*
 * A singleton subclass that keeps the same checks as CheckInputUtils and offers its own
 * getInstance.
 */
package com.valrira.dhjy.utils;

/**
 * 与 {@link CheckInputUtils} 相同的输入校验（修改密码页使用的名称）
 */
public class CheckInput extends CheckInputUtils {

    private static final CheckInput INSTANCE = new CheckInput();

    public static CheckInput getInstance() {
        return INSTANCE;
    }
}
