/*
 * Sends a rating for the shown content when an item in the score menu is picked, using the same
 * login fields as the favourites action. ResScoreCallback then reports the result. With incomplete
 * login info, it shows a toast and opens LoginActivity instead.
 */
package com.wellelor.dadatruck.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellelor.dadatruck.dialog.MenuItemClickListener;
import com.wellelor.dadatruck.parsers.ParserJson;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

class ResScoreItemListener implements MenuItemClickListener {
    final ResDetailActivity activity;

    ResScoreItemListener(ResDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (activity.isLoginInfoComplete(activity.resourceUrl, activity.cachePath)) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("UserId", activity.resourceUrl);
            paramMap.put("Passwd", activity.cachePath);
            paramMap.put("ListId", activity.content.getId());
            // The score is the menu position plus one, so position 0 sends 1 and position 4 sends
            // 5.
            paramMap.put("Scores", (position + 1));
            OnlineMusicAsyncTask task = new OnlineMusicAsyncTask(activity.getActivity(),
                    new ResScoreCallback(this),
                    true);
            // "Score" names the server call, and the second element is the JSON body built above.
            task.execute(new String[]{"Score", ParserJson.toJson(paramMap)});
        } else {
            ToastUtils.show(activity.getApplicationContext(), "您尚未登录,无法执行评分操作");
            activity.startActivity(new Intent(activity.getActivity(), LoginActivity.class));
        }
    }
}
