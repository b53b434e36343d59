/*
 * Fills the collection screen with one page of results: the reply becomes a CommonListBean, whose
 * list is parsed with ContentListTypeToken and replaces activity.contents.
 */
package com.wellelor.dadatruck.activity;

import com.wellelor.dadatruck.beans.CommonListBean;
import com.wellelor.dadatruck.beans.ContentBean;
import com.wellelor.dadatruck.parsers.ParserJson;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask.MusicCallback;
import com.wellelor.dadatruck.toast.ToastUtils;

import java.util.ArrayList;

class CollectLoadCallback implements MusicCallback {
    final CollectActivity activity;

    CollectLoadCallback(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result, String message) {
        CommonListBean bean = ParserJson.fromJson(result, CommonListBean.class);
        if (bean != null) {
            // pageCount is stored even when the page turns out empty.
            activity.pageCount = bean.getPageQty();
            ArrayList<ContentBean> list = ParserJson.fromJson(bean.getList(), new ContentListTypeToken(this));
            if (list != null && list.size() > 0) {
                // For page 2 of 5 the label reads "当前第2页,共5页", and the old rows are cleared only
                // when the new page has content.
                activity.retryView.setText("当前第" + activity.currentPage + "页,共" + activity.pageCount + "页");
                activity.contents.clear();
                activity.contents.addAll(list);
                activity.adapter.notifyDataSetChanged();
            } else {
                // An empty later page leaves the current rows in place without a message, and a
                // null bean changes nothing.
                if (activity.currentPage == 1) {
                    ToastUtils.showLongToast(activity.getApplicationContext(), "您没有任何收藏");
                }
            }
        }
    }

    @Override
    public void onError(String error) {
        ToastUtils.showLongToast(activity.getApplicationContext(), error);
    }
}
