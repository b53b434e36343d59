/*
 * Shows the driver's fee details. onCreate sets the title and back button and finds the list. It
 * then requests DriverFeeDetail with the encoded user id and the driver id, leaving the reply to
 * StandardListCallback. The activity is added to AppActivityStack on create and removed on
 * destroy.
 */
package com.wellelor.dadatruck.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.adapter.StandardAdapter;
import com.wellelor.dadatruck.beans.StandardBean;
import com.wellelor.dadatruck.parsers.ParserJson;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.utils.AppActivityStack;

import java.util.ArrayList;
import java.util.HashMap;

public class StandardActivity extends BaseActivity {
    
    ListView listView;
    ArrayList<StandardBean> standards;
    StandardAdapter standardAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standard);
        setTitle(R.string.cost_message_title);
        setDefaultBackClick();
        initViews();
        loadFeeDetails();
        AppActivityStack.getInstance().addActivity(this);
    }

    private void initViews() {
        listView = (ListView)findViewById(R.id.standard_list);
    }

    /**
     * Fires once per creation of the activity; nothing reloads the fee list on resume.
     */
    private void loadFeeDetails() {
        HashMap<String, Object> feeMap = new HashMap<String, Object>();
        feeMap.put("UserIdEncode", getUserIdEncode());
        feeMap.put("DriverId", getDriverId());
        new OnlineMusicAsyncTask(getActivity(), new StandardListCallback(this), true)
            .execute("DriverFeeDetail", ParserJson.toJson(feeMap));
    }

    @Override
    protected void onDestroy() {
        AppActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }
    
}
