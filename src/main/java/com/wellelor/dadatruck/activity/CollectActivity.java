/*
 * Shows the signed-in user's favourites as a paged list and sends per-item requests against it.
 * onCreate builds the views and listeners first, then reads the stored user name and password, and
 * then requests the first page. initViews must come before loadPage because the adapter wraps the
 * same contents list that the callbacks work on. Both kinds of request call the "GetFavourites"
 * service through OnlineMusicAsyncTask. A page request sends ListId 0 with Page and Qty, while
 * requestFavourite sends one item's id as ListId.
 */
package com.wellelor.dadatruck.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.adapter.ContentAdapter;
import com.wellelor.dadatruck.beans.ContentBean;
import com.wellelor.dadatruck.parsers.ParserJson;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask.MusicCallback;
import com.wellelor.dadatruck.toast.ToastUtils;
import com.wellelor.dadatruck.utils.IntentLauncher;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的收藏
 */

public class CollectActivity extends BaseActivity {
	TextView retryView;
	private ListView listView;
	ContentAdapter adapter;
	/**
	 * Shared with the adapter, so appending here and calling notifyDataSetChanged is what updates
	 * the list. Each successful load replaces its rows.
	 */
	ArrayList<ContentBean> contents = new ArrayList<ContentBean>();
	/**
	 * Pages are numbered from 1, and currentPage starts at startPage, so the first request in
	 * onCreate asks for page 1.
	 */
	int startPage = 1;
	int currentPage = startPage;
	int pageCount;
	private String userId;
	private String password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collect_activity);
		initViews();
		initTitle();
		// Both credentials are read before loadPage because every request built here puts them in
		// its parameters.
		userId = getUserName();
		password = getUserPassword();
		loadPage(currentPage);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void initViews() {
		listView = (ListView) findViewById(R.id.id_list);
		// The adapter is given the application context and the shared contents list.
		adapter = new ContentAdapter(getApplication(), layoutInflater, contents, null);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CollectItemClickListener(this));
		
		listView.setOnItemLongClickListener(new CollectItemLongClickListener(this));

		retryView = (TextView) findViewById(R.id.id_retry);
		retryView.setOnClickListener(new CollectPageJumpClickListener(this));
		findViewById(R.id.collect_page_prev).setOnClickListener(new PrevPageClickListener(this));
		findViewById(R.id.collect_page_next).setOnClickListener(new NextPageClickListener(this));
		
		// id_one closes this screen, and id_three opens HistoryActivity on top of it.
		findViewById(R.id.id_one).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		findViewById(R.id.id_three).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(CollectActivity.this, HistoryActivity.class));
			}
		});
	}
	
	/**
	 * Sends the item's id as ListId together with the stored credentials. The position is passed
	 * with this activity to CollectDeleteCallback, which handles the reply.
	 */
	void requestFavourite(final ContentBean bean, final int position) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("UserId", userId);
		params.put("Passwd", password);
		params.put("ListId", bean.getId());
		new OnlineMusicAsyncTask(getActivity(), new CollectDeleteCallback(this, position), true).execute("GetFavourites", ParserJson.toJson(params));
	}
	
	/**
	 * Requests one page of 20 entries. For example, loadPage(2) sends Page 2 and Qty 20. ListId 0
	 * sets it apart from the per-item request in requestFavourite.
	 */
	void loadPage(int page) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Page", page);
		params.put("Qty", 20);
		params.put("UserId", userId);
		params.put("ListId", 0);
		params.put("Passwd", password);
		new OnlineMusicAsyncTask(getActivity(), new CollectLoadCallback(this), true).execute("GetFavourites", ParserJson.toJson(params));
	}

	private void initTitle() {
		setTitle(getString(R.string.collection));
		setDefaultBackClick();
	}
}
