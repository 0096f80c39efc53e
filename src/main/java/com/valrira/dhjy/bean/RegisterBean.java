/*
 * Class body is empty; there is no state or logic here.
 */
package com.valrira.dhjy.bean;

public class RegisterBean {
}
