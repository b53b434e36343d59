/*
 * Shows locally stored history items in a list and refreshes nothing by itself beyond the first
 * load. onCreate sets up the title, then the list and its adapter, and only then loads data,
 * because loading calls the adapter. The loaded items go into historyItems, which the adapter was
 * given at construction. A content observer is registered on a provider URI when the screen starts
 * and is unregistered in onDestroy. A long press asks for delete confirmation through a dialog
 * whose listener receives the position, and a tap opens a detail page only for items in mode 1.
 */
package com.wellelor.dadatruck.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.adapter.ContentAdapter;
import com.wellelor.dadatruck.db.HistoryDao;
import com.wellelor.dadatruck.beans.ContentBean;
import com.wellelor.dadatruck.dialog.MessageDialog;
import com.wellelor.dadatruck.utils.IntentLauncher;

import java.util.ArrayList;

public class HistoryActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	private ListView listView;
	HistoryDao historyDataLoader;


    ContentAdapter adapter;

	/**
	 * Handed to the adapter in initListView and filled in place later, followed by
	 * notifyDataSetChanged; assigning a new list to this field would not reach the adapter.
	 */
	ArrayList<ContentBean> historyItems = new ArrayList<ContentBean>();

	private HistoryContentObserver historyObserver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fm);
		initTitle();

		// Must come before initViews, which calls adapter.notifyDataSetChanged and would throw
		// NullPointerException if the adapter were not built yet.
		initListView();

		initViews();

	}

	private void initViews() {
		historyObserver = new HistoryContentObserver(HistoryActivity.this, new Handler());
		// Passing true makes the observer also fire for URIs below this path, not only for the
		// exact URI.
		getContentResolver().registerContentObserver(
				Uri.parse("content://com.wellelor.dadauser.provider.HistoryProvider/history"), true, historyObserver);

		historyDataLoader = new HistoryDao(getApplication());

		ArrayList<ContentBean> items = historyDataLoader.getAll();
		// getAll may return null, and then the list simply stays empty.
		if (items != null) {
			historyItems.addAll(items);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
		MessageDialog messageDialog = new MessageDialog(getActivity(), "提示", "是否删除该条记录");
		messageDialog.show();
		messageDialog.setButtonListener(new HistoryDeleteListener(this,position));
		// Returning true consumes the long press, so the ordinary item click does not fire as
		// well.
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		ContentBean historyItem = (ContentBean) adapter.getItem(position);
		int type = historyItem.getMode();

		// Only mode 1 opens a detail page; a tap on any other mode does nothing.
		if (type == 1) {

			IntentLauncher.startResDetailDefault(getActivity(), historyItem);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	private void initListView() {

		listView = (ListView) findViewById(R.id.listView_cl);
		adapter = new ContentAdapter(getApplication(), layoutInflater, historyItems, null);

		listView.setAdapter(adapter);
		listView.setOnItemLongClickListener(HistoryActivity.this);
		listView.setOnItemClickListener(HistoryActivity.this);
		findViewById(R.id.container_Tabs).setVisibility(View.GONE);
		findViewById(R.id.ll_foot_menubar).setVisibility(View.GONE);
	}

	@Override
	protected void onDestroy() {
		// The observer registered in initViews is removed here, so the content resolver does not
		// keep calling into a destroyed activity.
		getContentResolver().unregisterContentObserver(historyObserver);
		super.onDestroy();
	}

	private void initTitle() {
		setTitle(getString(R.string.menu_ml));
		setDefaultBackClick();
	}

	
}
