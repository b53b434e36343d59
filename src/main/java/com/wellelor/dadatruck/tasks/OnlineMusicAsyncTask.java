/*
 * Runs one SOAP call to the Api method on a background thread and reports the decoded result to a
 * MusicCallback. execute takes a mode and a parameter string. doInBackground wraps them as a JSON
 * object with Mode and Param keys inside the Parameters property before sending. onPostExecute
 * reads ApiResult from the response, parses it into a ResultBean and calls onSuccess or onError.
 * Without a network, onPreExecute cancels the task, the request never runs and onCancelled reports
 * the failure. An optional loading dialog is shown before the call and dismissed after it.
 */
package com.wellelor.dadatruck.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.beans.ResultBean;
import com.wellelor.dadatruck.dialog.LoadingDialog;
import com.wellelor.dadatruck.parsers.ParserJson;
import com.wellelor.dadatruck.utils.NetworkUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpResponseException;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class OnlineMusicAsyncTask extends AsyncTask<String, Void, SoapObject> {

    private Context mContext;

    private LoadingDialog mDialog;

    private String METHOD_NAME = "Api";

    private MusicCallback mMusicCallback = null;

    private boolean isProgress = true;

    private int count;

    private static final long TIME_RECONNECTION = 3 * 1000;

    private static final String MODE = "Mode";

    private static final String PARAMETERS = "Param";

    private String[] mRequestData; // 请求参数


    public OnlineMusicAsyncTask(Context context, MusicCallback musicCallback, boolean isProgress) {
        Log.i("devtrace", "1");
        this.mContext = context;
        this.mMusicCallback = musicCallback;
        this.isProgress = isProgress;
        // isProgress is consulted only here; without a dialog, onPreExecute and onPostExecute skip
        // showing and dismissing.
        if (isProgress) {
            mDialog = new LoadingDialog(mContext, R.style.transparent_dlg);

        }
    }

    @Override
    protected SoapObject doInBackground(String... params) {
        Log.i("devtrace", "2");
        try {
            // More than two arguments yields a null result, which onPostExecute reports as the
            // generic server error; parserJson reads the first two as mode and parameter.
            if (params.length > 2) {
                return null;
            }
            SoapObject soapObject = new SoapObject("http://tempuri.org/", METHOD_NAME);
            // For example execute("m", "{\"k\":1}") sends Parameters as
            // {"Mode":"m","Param":"{\"k\":1}"}, with the parameter nested as an escaped string
            // rather than an object.
            String parameters = parserJson(params);
            soapObject.addProperty("Parameters", parameters);
            mRequestData = params;
            // SOAP Action
            String actionName = "http://tempuri.org/" + "IServiceApi/" + METHOD_NAME;
            SoapObject rusult = null;
            // 创建序列化对象，版本10
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
            envelope.bodyOut = soapObject;
            envelope.dotNet = true;
            // 添加请求对象
            envelope.setOutputSoapObject(soapObject);
            // 创建请求对象
            HttpTransportSE httpTransportSE = new HttpTransportSE("http://carsapi.example:9000/");

            // There is no retry here: a transport or parse error is printed and the task returns
            // null.
            httpTransportSE.call(actionName, envelope);

            // A body that is not a SoapObject, such as a fault, leaves the result null.
            if (envelope.bodyIn instanceof SoapObject) {
                rusult = (SoapObject) envelope.bodyIn;
            }
            return rusult;
        } catch (HttpResponseException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (XmlPullParserException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    private String parserJson(String... params) {
        if (params == null) {
            // A null argument array yields a null Parameters value.
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        String result = null;
        try {
            // JSONObject.put with a null value removes the key, so a null mode or parameter is
            // left out of the JSON rather than sent as null.
            jsonObject.put(MODE, params[0]);
            jsonObject.put(PARAMETERS, params[1]);
            result = jsonObject.toString();
            Log.i("devtrace", "请求参数 = " + result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onPreExecute() {
        Log.i("devtrace", "onPreExecute");
        // 显示进度对话框
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            if (mDialog != null && !mDialog.isShowing()) {
                try {
                    // A failure to show the dialog is only logged, and the task still runs.
                    mDialog.show();
                } catch (Exception e) {
                    Log.w("WebAsyncTask", "mDialog at close time of Exception : " + e.getMessage());
                }
            }
        } else {
            // cancel任务
            cancel(true);
        }
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(SoapObject result) {
        // A cancelled task delivers nothing here; onCancelled covers that path.
        if (isCancelled()) {
            return;
        }
        // 对话框消失
        if (mDialog != null && mDialog.isShowing()) {
            try {
                mDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // An empty response, an empty ApiResult, unparseable JSON, or a failed state with no
        // message all map to the c_get_server_error string. A failed state with a message passes
        // that message on. Only a true isState calls onSuccess with the data and message.
        if (result != null && result.getPropertyCount() > 0) {
            try {
                // An absent ApiResult property throws, and the catch below turns that into the
                // generic error.
                String s = result.getProperty("ApiResult").toString();
                if (!TextUtils.isEmpty(s)) {
                    Log.i("devtrace", "返回   " + s);
                    ResultBean bean = ParserJson.fromJson(s, ResultBean.class);
                    if (bean != null && !TextUtils.isEmpty(bean.toString())) {
                        if (bean.isState()) {
                            mMusicCallback.onSuccess(bean.getData(), bean.getMsg());
                        } else {
                            if (TextUtils.isEmpty(bean.getMsg())) {
                                mMusicCallback.onError(mContext.getString(R.string.c_get_server_error));
                            } else {
                                mMusicCallback.onError(bean.getMsg());
                            }
                        }
                    } else {
                        mMusicCallback.onError(mContext.getString(R.string.c_get_server_error));
                    }
                } else {
                    mMusicCallback.onError(mContext.getString(R.string.c_get_server_error));
                }
            } catch (Exception e) {
                e.printStackTrace();
                mMusicCallback.onError(mContext.getString(R.string.c_get_server_error));
            }
        } else {
            mMusicCallback.onError(mContext.getString(R.string.c_get_server_error));
            count = 0;
        }
        super.onPostExecute(result);
    }

    @Override
    protected void onCancelled() {
        // A cancel is reported only when the network is down at this moment; a cancel for any
        // other reason calls back nothing.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            // 任务取消提示
            mMusicCallback.onError(mContext.getString(R.string.c_google_error));
        }
        super.onCancelled();

    }

    /**
     * Implemented by the caller; both methods are called on the UI thread.
     */
    public interface MusicCallback {
        public void onSuccess(String resultData, String msg);

        public void onError(String error);
    }

}
