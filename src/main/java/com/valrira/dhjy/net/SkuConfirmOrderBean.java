/*
 * An empty class that declares no fields or methods.
 */
package com.valrira.dhjy.net;

public class SkuConfirmOrderBean {
}
