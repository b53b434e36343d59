// Stand-in for android-viewflow's view-switch listener, written for this project from its
// callers; not the vendor's code.
package org.taptwo.android.widget;

import android.view.View;

/**
 * Top-level here; the library nests it in ViewFlow.
 */
public interface ViewSwitchListener {
    void onSwitched(View view, int position);
}
