/*
 * Holds one resource id as a mutable static int that code can read or replace.
 */
package com.wellelor.dadatruck.utils;

/**
 * Holds a default resource id.
 */
public class ResourceIds {

    public static int resId = 2131099654;

}
