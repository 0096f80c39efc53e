/*
 * Declares no fields or methods; it is only a named type.
 */
package com.valrira.dhjy.bean;

public class ShopCarAddData {
}
