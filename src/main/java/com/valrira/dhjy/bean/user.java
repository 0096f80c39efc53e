package com.valrira.dhjy.bean;

/**
 * Element type of CJKTVideo.ranklist; nothing reads its fields yet.
 */
public class user {
}
