package com.valrira.dhjy.bean;

/**
 * buy/cart_count: how many items are in the cart.
 */
public class ShopCarCountData {
    private int count;

    public int getCount() {
        return count;
    }
}
