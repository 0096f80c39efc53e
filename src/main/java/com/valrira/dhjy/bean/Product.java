package com.valrira.dhjy.bean;

/**
 * Plain holder with public fields and no methods; every value is a String except the int
 * is_package.
 */
public class Product {
    public String p_id;
    public String img;
    public String title;
    public String price;
    public String original;
    public String videos;
    public String chapters_num;
    public int is_package;
    public String subject;
    public String q_num;
    public String sid;
}
