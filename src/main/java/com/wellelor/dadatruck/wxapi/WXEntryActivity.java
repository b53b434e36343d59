/*
 * Empty public class with no fields or methods.
 */
package com.wellelor.dadatruck.wxapi;

public class WXEntryActivity{
}
