/*
 * Gson type token for ArrayList<ContentBean>. Because it is a subclass, the generic type survives
 * erasure, which lets SearchResultCallback parse the list field into typed beans.
 */
package com.wellelor.dadatruck.activity;

import com.wellelor.dadatruck.beans.ContentBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class SearchContentTypeToken extends TypeToken<ArrayList<ContentBean>> {
    final SearchResultCallback parent;

    SearchContentTypeToken(SearchResultCallback parent) {
        this.parent = parent;
    }
}
