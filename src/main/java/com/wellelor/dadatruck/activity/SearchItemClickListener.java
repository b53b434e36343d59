/*
 * Opens the resource detail screen for a tapped search result, but only when its mode is 1;
 * tapping a result of any other mode does nothing.
 */
package com.wellelor.dadatruck.activity;

import android.view.View;
import android.widget.AdapterView;

import com.wellelor.dadatruck.beans.ContentBean;
import com.wellelor.dadatruck.utils.IntentLauncher;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The item comes from resultAdapter by position, so it matches the row that was shown.
        ContentBean c = (ContentBean) activity.resultAdapter.getItem(position);
        if (c.getMode() == 1) {
            IntentLauncher.startResDetailDefault(activity.getActivity(), c);
        }
    }
}
