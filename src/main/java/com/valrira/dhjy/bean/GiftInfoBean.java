/*
 * Title, image and price of one gift as strings, plus an int favourite flag that stays 0 when the
 * response omits it.
 */
package com.valrira.dhjy.bean;

public class GiftInfoBean {
    private String title;
    private String image;
    private String price;
    /**
     * 1 when the gift is in the user's favourites.
     */
    private int favorite;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public int getFavorite() {
        return favorite;
    }
}
