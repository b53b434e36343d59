/*
 * Subclassing TypeToken keeps the generic ArrayList<AdvertBean> type at runtime, so Gson can parse
 * advert JSON into a typed list.
 */
package com.wellelor.dadatruck.activity;

import com.wellelor.dadatruck.beans.AdvertBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class AdvertListTypeToken extends TypeToken<ArrayList<AdvertBean>> {
    final DriverOrderCenterActivity activity;

    AdvertListTypeToken(DriverOrderCenterActivity activity) {
        this.activity = activity;
    }
}
