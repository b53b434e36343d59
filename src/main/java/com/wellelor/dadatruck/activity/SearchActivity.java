/*
 * Runs a keyword search passed in the intent and lists the matching content, 20 items per page.
 * searchContent sends the current page number and the keyword to the Search service, and
 * SearchResultCallback handles the reply. The previous, next and page-jump listeners are given
 * this activity and work with its currentPage and totalPages fields.
 */
package com.wellelor.dadatruck.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.adapter.ContentAdapter;
import com.wellelor.dadatruck.beans.ContentBean;
import com.wellelor.dadatruck.parsers.ParserJson;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.utils.IntentKeys;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchActivity extends BaseActivity {
    
    private ListView resultList;
    ContentAdapter resultAdapter;
    TextView searchButton;
    int totalPages = 1;
    /**
     * Pages start at 1. searchContent always sends whatever currentPage holds, so setting it and
     * calling searchContent again fetches that page.
     */
    int currentPage = 1;
    private String keyword;
    ArrayList<ContentBean> results = new ArrayList<ContentBean>();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_res);
        keyword = getIntent().getStringExtra(IntentKeys.dataKey);
        initViews();
        initTitleBar();
        searchContent();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViews() {
        resultList = (ListView)findViewById(R.id.search_result_list);
        // The adapter is built over results before the first search reply arrives.
        resultAdapter = new ContentAdapter(getApplication(), layoutInflater, results, null);
        resultList.setAdapter(resultAdapter);
        resultList.setOnItemClickListener(new SearchItemClickListener(this));
        searchButton = (TextView)findViewById(R.id.search_button);
        searchButton.setOnClickListener(new SearchPageJumpListener(this));
        findViewById(R.id.search_page_prev).setOnClickListener(new SearchPrevPageListener(this));
        findViewById(R.id.search_page_next).setOnClickListener(new SearchNextPageListener(this));
    }

    final void searchContent() {
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        // Qty fixes the page size at 20; Mode is always sent as 0.
        paramsMap.put("Qty", 20);
        paramsMap.put("Page", currentPage);
        paramsMap.put("Mode", 0);
        paramsMap.put("Content", keyword);
        new OnlineMusicAsyncTask(getActivity(), new SearchResultCallback(this), true)
            .execute("Search", ParserJson.toJson(paramsMap));
    }
    
    private void initTitleBar() {
        setTitle(getString(R.string.search_title));
        setDefaultBackClick();
    }
    
}
