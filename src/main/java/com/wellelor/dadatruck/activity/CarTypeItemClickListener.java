/*
 * Records the tapped car type in the selector's skip info, closes the selector and passes the info
 * on to EditInfoActivity. The skip info is created on first use, so a selection works even when
 * none was passed in.
 */
package com.wellelor.dadatruck.activity;

import android.view.View;
import android.widget.AdapterView;

import com.wellelor.dadatruck.beans.CarTypeBean;
import com.wellelor.dadatruck.beans.InfoSkipCarTypeBean;
import com.wellelor.dadatruck.utils.IntentLauncher;

class CarTypeItemClickListener implements AdapterView.OnItemClickListener {
    final SelectCarTypeActivity activity;

    CarTypeItemClickListener(SelectCarTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null skipInfo means no earlier state arrived, so a fresh bean is made. Otherwise the
        // existing bean keeps its other fields, and only the car type and skip type change.
        if (activity.skipInfo == null) {
            activity.skipInfo = new InfoSkipCarTypeBean();
        }
        activity.skipInfo.setCarType((CarTypeBean) activity.carTypes.get(position));
        // Skip type 1 is set on every selection before the bean is handed on.
        activity.skipInfo.setSkipType(1);
        activity.finish();
        IntentLauncher.startCarTypeActivity(activity.getActivity(),
                activity.skipInfo, EditInfoActivity.class);
    }
}
