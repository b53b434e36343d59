/*
 * Status codes sent as Message.what between the download thread and UpdateHandler. Senders use
 * ordinal() while the handler resolves codes with fromCode. This works because each code equals
 * its constant's position.
 */
package com.wellelor.dadatruck.utils;

import java.util.HashMap;
import java.util.Map;

//APP升级
public enum UpdateStatus {
    DownUpdate(0),
    DownOver(1),
    NetworkException(2),
    UpdateByBrowser(3);


    private int code;

    UpdateStatus(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        // Gives the code as text, e.g. "1" for DownOver, rather than the constant name.
        return Integer.toString(this.code);
    }

    private static Map<Integer, UpdateStatus> codeLookup = new HashMap<Integer, UpdateStatus>();

    static {
        for (UpdateStatus type : UpdateStatus.values()) {
            codeLookup.put(type.code, type);
        }
    }

    public static UpdateStatus fromCode(final int code) {
        // Returns null for a code that matches no constant.
        return codeLookup.get(code);
    }
}
