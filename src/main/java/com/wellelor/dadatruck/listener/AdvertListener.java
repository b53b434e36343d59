/*
 * Callbacks for an advert view: one reacts to a tap at a position, the other loads an image URL
 * into a given ImageView.
 */
package com.wellelor.dadatruck.listener;

import android.view.View;
import android.widget.ImageView;

public interface AdvertListener {
    void onAdvertClick(int position, View view);

    void displayAdvert(String imgUrl, ImageView imgAdvert, int position);
}
