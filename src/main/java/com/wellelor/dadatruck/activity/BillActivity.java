/*
 * Shows the driver's account change history: views are looked up first, then one request to
 * DriverAccountChangeList asks for the first page and hands the response, together with this
 * activity, to BillListCallback.
 */
package com.wellelor.dadatruck.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.parsers.ParserJson;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.utils.AppActivityStack;

import java.util.HashMap;
import java.util.Map;

public class BillActivity extends BaseActivity {

	TextView summaryView;
	ListView billListView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bill);
		setTitleWithBack("账单", true); 
		AppActivityStack.getInstance().addActivity(this);
		findViews();
		initViews();
	}
	
	private void initViews(){
		Map<String,Object> map=new HashMap<>();
		map.put("UserIdEncode",getUserIdEncode());
		map.put("DriverId",getDriverId());
		// Page 0 with a page size of 200 is requested once; this screen fetches no further pages.
		map.put("page",0);
		map.put("pagesize",200);
		OnlineMusicAsyncTask task = new OnlineMusicAsyncTask(getActivity(),new BillListCallback(this), true);
		task.execute(new String[] { "DriverAccountChangeList", ParserJson.toJson(map) });
	}
	
	private void findViews() {
		summaryView = (TextView) findViewById(R.id.summaryView);
		billListView = (ListView) findViewById(R.id.billListView);
	}
}
