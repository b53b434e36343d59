/*
 * Opens the detail screen for a tapped collection row through IntentLauncher, chosen by the row
 * bean's mode.
 */
package com.wellelor.dadatruck.activity;

import android.view.View;
import android.widget.AdapterView;

import com.wellelor.dadatruck.beans.ContentBean;
import com.wellelor.dadatruck.utils.IntentLauncher;

class CollectItemClickListener implements AdapterView.OnItemClickListener {
    final CollectActivity activity;

    CollectItemClickListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ContentBean bean = (ContentBean) activity.adapter.getItem(position);
        // Only mode 1 has a case, so a row with any other mode does nothing on tap.
        switch (bean.getMode()) {
            case 1:
                IntentLauncher.startResDetailDefault(activity.getActivity(), bean);
                break;
        }
    }
}
