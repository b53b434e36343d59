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
	 * the list. Successful loads only ever append to it.
	 */
	ArrayList<ContentBean> contents = new ArrayList<ContentBean>();
	int startPage = 1;
	int currentPage = startPage;
	private String userId;
	private String password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collect_activity);
		initViews();
		initTitle();
		// The credentials must be read before loadPage, because both requests copy them into their
		// params.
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
		// The adapter wraps this activity's contents list itself, so the activity and the adapter
		// see the same rows.
		adapter = new ContentAdapter(getApplication(), layoutInflater, contents, null);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ContentBean bean = (ContentBean) adapter.getItem(position);
				IntentLauncher.startResDetail(getActivity(), bean, true);
			}
		});
		
		listView.setOnItemLongClickListener(new OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
				final ContentBean bean = (ContentBean) adapter.getItem(position);
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setTitle("确认删除该收藏？");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The position is captured when the long press happens and is used again
						// after the network round-trip.
						requestFavourite(bean, position);
					}
				});

				builder.setNegativeButton("取消", null);

				AlertDialog alertDialog = builder.create();
				alertDialog.show();
				// Returning true consumes the long press, so the item's normal click does not also
				// fire.
				return true;
			}
		});

		retryView = (TextView) findViewById(R.id.id_retry);
		retryView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Retry asks for the same page again; a successful reply is appended to whatever
				// rows are already shown.
				loadPage(currentPage);
			}
		});
		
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
	
	private void requestFavourite(final ContentBean bean, final int position) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("UserId", userId);
		params.put("Passwd", password);
		params.put("ListId", bean.getId());
		new OnlineMusicAsyncTask(getActivity(), new MusicCallback() {

			@Override
			public void onSuccess(String result, String message) {
				// The row is removed locally only after the server reports success; on error the
				// list is left unchanged.
				adapter.updateContent(position);
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onError(String errorMsg) {
				// A fixed message is shown rather than errorMsg, and only when errorMsg is
				// non-empty.
				if (!TextUtils.isEmpty(errorMsg)) {
					ToastUtils.showToast(getActivity(), "删除失败，请稍后重试");
				}
			}
		}, true).execute("GetFavourites", ParserJson.toJson(params));
	}
	
	private void loadPage(int page) {
		Map<String, Object> params = new HashMap<String, Object>();
		// Page size is 20. ListId 0 is used here, while the delete request sends the item's own
		// id.
		params.put("Page", page);
		params.put("Qty", 20);
		params.put("UserId", userId);
		params.put("ListId", 0);
		params.put("Passwd", password);
		new OnlineMusicAsyncTask(getActivity(),  new MusicCallback() {
			
			@Override
			public void onSuccess(String result, String message) {
				retryView.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				// If the parse gives null, no rows are added, but the adapter is still notified.
				ArrayList<ContentBean> contentBeans = ParserJson.fromJson(result, new TypeToken<ArrayList<ContentBean>>() {
				});
				
				if (contentBeans != null) {
					contents.addAll(contentBeans);
				}
				adapter.notifyDataSetChanged();
			}
			
			@Override
			public void onError(String msg) {
				// On error the list is swapped for the retry view. Rows that were already loaded
				// are kept in contents.
				retryView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				adapter.notifyDataSetChanged();
				if (!TextUtils.isEmpty(msg)) {
					ToastUtils.showToast(getActivity(), msg);
				}
			}
		}, true).execute("GetFavourites", ParserJson.toJson(params));
	}

	private void initTitle() {
		setTitle(getString(R.string.collection));
		setDefaultBackClick();
	}
}
