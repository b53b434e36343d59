/*
 * ViewBinder that loads each row's image URL into the ImageView through the shared ImageLoader,
 * and leaves every other view to SimpleAdapter's default binding.
 */
package com.wellelor.dadatruck.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;

class CarImageBinder implements SimpleAdapter.ViewBinder {
    final CarTypeCallback carTypeCallback;

    CarImageBinder(CarTypeCallback carTypeCallback) {
        this.carTypeCallback = carTypeCallback;
    }

    @Override
    public boolean setViewValue(View view, Object data, String textRepresentation) {
        if (view instanceof ImageView) {//此处只有一个ImageView故直接进行转化
            ImageLoader.getInstance().displayImage((String) data, (ImageView) view);
            // Returning true marks the view as bound, and false lets SimpleAdapter apply its own
            // text binding.
            return true;
        } else
            return false;
    }
}
