/*
 * Checks the feedback text, then sends it to the server's Feedback action as a JSON map together
 * with the stored user name and password. FeedbackCallback handles the reply.
 */
package com.wellelor.dadatruck.activity;

import android.text.TextUtils;
import android.view.View;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.parsers.ParserJson;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.toast.ToastUtils;

import java.util.HashMap;

class FeedbackClickListener implements View.OnClickListener {
    final FeekBackActivity activity;

    FeedbackClickListener(FeekBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String userId = this.activity.getUserName();
        String passwd = this.activity.getUserPassword();
        String content = this.activity.feedbackEdit.getText().toString();
        HashMap map;
        // Empty or null text shows a hint and sends nothing; text made only of spaces still passes
        // this check.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(this.activity.getActivity(), R.string.feedback_content_hitn);
            return;
        }
        map = new HashMap();
        map.put("UserId", userId);
        map.put("Passwd", passwd);
        map.put("Content", content);
        // The task takes the action name first and the JSON body second.
        new OnlineMusicAsyncTask(this.activity.getActivity(), new FeedbackCallback(this), true).execute(new String[]{"Feedback", ParserJson.toJson(map)});
    }
}
