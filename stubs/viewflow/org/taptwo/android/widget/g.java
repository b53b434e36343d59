// Stand-in for android-viewflow's view-switch listener (named g in the callers), written for this
// project; not the vendor's code.
package org.taptwo.android.widget;

import android.view.View;

public interface g {
    void a(View view, int position);
}
