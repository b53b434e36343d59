/*
 * TypeToken subclass whose generic superclass lets Gson see ArrayList<ContentBean> at runtime when
 * CollectLoadCallback parses the list.
 */
package com.wellelor.dadatruck.activity;

import com.wellelor.dadatruck.beans.ContentBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ContentListTypeToken extends TypeToken<ArrayList<ContentBean>> {
    final CollectLoadCallback collectCallback;
    ContentListTypeToken(CollectLoadCallback collectCallback) {
        this.collectCallback = collectCallback;
    }
}
