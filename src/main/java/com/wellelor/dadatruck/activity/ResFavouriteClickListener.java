/*
 * Menu action on the resource detail screen that adds the shown content to favourites. With
 * complete login info, it sends an "AddFavourites" call whose JSON carries the user, password and
 * content id, and ResFavouriteCallback reports the result. Otherwise it shows a toast and opens
 * LoginActivity.
 */
package com.wellelor.dadatruck.activity;

import android.content.Intent;
import android.view.View;

import com.wellelor.dadatruck.parsers.ParserJson;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.toast.ToastUtils;
import com.wellelor.dadatruck.views.OnMenuClickListener;

import java.util.HashMap;
import java.util.Map;

class ResFavouriteClickListener implements OnMenuClickListener {
    final ResDetailActivity activity;

    ResFavouriteClickListener(ResDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick(View view, int position) {
        // resourceUrl and cachePath are checked here and then sent as UserId and Passwd, so both
        // must be set for the request to go out.
        if (activity.isLoginInfoComplete(activity.resourceUrl, activity.cachePath)) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("UserId", activity.resourceUrl);
            paramMap.put("Passwd", activity.cachePath);
            paramMap.put("ListId", activity.content.getId());
            OnlineMusicAsyncTask task = new OnlineMusicAsyncTask(activity.getActivity(),
                    new ResFavouriteCallback(this),
                    true);
            // The task receives the call name first and the JSON parameters second.
            task.execute(new String[]{"AddFavourites", ParserJson.toJson(paramMap)});
        } else {
            ToastUtils.show(activity.getApplicationContext(), "您尚未登录,无法执行收藏操作");
            activity.startActivity(new Intent(activity.getActivity(), LoginActivity.class));
        }
    }
}
