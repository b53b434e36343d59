/*
 * Applies one page of search results to SearchActivity. The response is parsed into a
 * CommonListBean, whose page count updates totalPages and whose list field is parsed again into
 * ContentBeans. A non-empty page replaces the shown results and updates the page label. An empty
 * page keeps the old results and warns only on page 1.
 */
package com.wellelor.dadatruck.activity;

import com.wellelor.dadatruck.beans.CommonListBean;
import com.wellelor.dadatruck.beans.ContentBean;
import com.wellelor.dadatruck.parsers.ParserJson;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.toast.ToastUtils;

import java.util.ArrayList;

class SearchResultCallback implements OnlineMusicAsyncTask.MusicCallback {
    final SearchActivity activity;

    SearchResultCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String info, String s) {
        CommonListBean bean = ParserJson.fromJson(info, CommonListBean.class);
        // An unparsable response gives a null bean and leaves every field unchanged.
        if (bean != null) {
            // totalPages is updated even when the page turns out to be empty.
            activity.totalPages = bean.getPageQty();
            ArrayList<ContentBean> list = ParserJson.fromJson(bean.getList(),
                    new SearchContentTypeToken(this));
            if (list != null && list.size() > 0) {
                activity.searchButton.setText("当前第" + activity.currentPage + "页,共" + activity.totalPages + "页");
                activity.results.clear();
                activity.results.addAll(list);
                activity.resultAdapter.notifyDataSetChanged();
            } else {
                // Only page 1 shows the toast; an empty later page silently keeps the previous
                // rows.
                if (activity.currentPage == 1) {
                    ToastUtils.show(activity.getApplicationContext(), "无法搜索到内容");
                }
            }
        }
    }

    @Override
    public void onError(String err) {
        ToastUtils.show(activity.getApplicationContext(), err);
    }
}
