package com.wellelor.dadatruck.utils;

/**
 * Extra names shared by IntentLauncher and the screens it opens.
 */
public class IntentKeys {

    public static final String dataKey = "data_key";

    public static final String typeKey = "type_key";
}
