/*
 * Handles logout confirmation. It blanks the stored user name, real name, image paths and
 * registration id, closes the tracked activities, and then opens the login screen.
 */
package com.wellelor.dadatruck.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.wellelor.dadatruck.utils.AppActivityStack;
import com.wellelor.dadatruck.utils.PrefsUtil;

class MenuMoreLogoutListener implements DialogInterface.OnClickListener {
    final MenuMoreActivity activity;

    MenuMoreLogoutListener(MenuMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the user name is written through the user_file preferences; the other values are
        // cleared through the activity's own save methods.
        SharedPreferences settings = PrefsUtil.getPrefs(this.activity.getActivity(), "user_file");
        this.activity.saveUserName(settings, "");
        this.activity.saveRealName("");
        this.activity.saveCarImage("");
        this.activity.saveDriverLicenseImage("");
        this.activity.saveIdCardImage1("");
        this.activity.saveIdCardImage2("");
        this.activity.saveRegistrationId("");
        AppActivityStack.finishAll();
        this.activity.startActivity(new Intent(this.activity.getActivity(), LoginActivity.class));
    }
}
