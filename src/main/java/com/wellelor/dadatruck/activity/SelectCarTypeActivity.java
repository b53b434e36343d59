/*
 * Lets the user pick a vehicle type from a list fetched from the server. onCreate wires the list's
 * click listener, then loadCarTypes reads the InfoSkipCarTypeBean passed in the intent and
 * requests CustomerCarType with an empty parameter map; CarTypeCallback handles the reply.
 * loadBitmap downloads and decodes an image from a URL for any caller that needs one.
 */
package com.wellelor.dadatruck.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ListView;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.beans.CarTypeBean;
import com.wellelor.dadatruck.beans.InfoSkipCarTypeBean;
import com.wellelor.dadatruck.parsers.ParserJson;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.utils.IntentKeys;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

public class SelectCarTypeActivity extends BaseActivity {
    
    ListView carTypeList;
    InfoSkipCarTypeBean skipInfo = new InfoSkipCarTypeBean();
    ArrayList<CarTypeBean> carTypes = new ArrayList<CarTypeBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car_type);
        setTitleWithBack("选择车型", true);
        initViews();
        loadCarTypes();
    }

    private void initViews() {
        carTypeList = (ListView) findViewById(R.id.car_type_list);
        carTypeList.setOnItemClickListener(new CarTypeItemClickListener(this));
    }

    private void loadCarTypes() {
        // Replaces the default bean created when the field was initialised; getSerializableExtra
        // returns null when the intent has no such extra.
        skipInfo = (InfoSkipCarTypeBean)getIntent().getSerializableExtra(IntentKeys.dataKey);
        // get car types
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        new OnlineMusicAsyncTask(getActivity(), new CarTypeCallback(this), true)
            .execute("CustomerCarType", ParserJson.toJson(paramsMap));
    }
    
    /**
     * Get bitmap by http connection
     */
    public Bitmap loadBitmap(String url) {
        // Blocks on the network, so it must not run on the main thread. The connect timeout is 6 s
        // and caching is off. Any failure, such as a bad URL or an I/O error, is printed and the
        // method returns null, as it also does when the stream cannot be decoded.
        URL imageURL = null;
        Bitmap bitmap = null;
        try {
            imageURL = new URL(url);
            HttpURLConnection conn = (HttpURLConnection)imageURL.openConnection();
            conn.setConnectTimeout(6000);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    
}
