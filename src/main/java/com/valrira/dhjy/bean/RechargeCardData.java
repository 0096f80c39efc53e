/*
 * Holds one int, coins, which reads 0 when the key is absent.
 */
package com.valrira.dhjy.bean;

public class RechargeCardData {
    private int coins;

    public int getCoins() {
        return coins;
    }
}
