/*
 * An empty class with no fields and no declared methods.
 */
package com.valrira.dhjy.bean;

public class VideoInfoBean {
}
