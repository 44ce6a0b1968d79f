/*
 * Three public String constants, TYPE, TAG and DETAIL, shared as fixed keys.
 */
package com.u7u9.android.data.api.model;

public class TagTypeDetailConst {
    public static final String TYPE = "type";
    public static final String TAG = "tag";
    public static final String DETAIL = "detai";
}
