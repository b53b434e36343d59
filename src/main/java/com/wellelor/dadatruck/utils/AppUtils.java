/*
 * Shared helpers for the app version, installing an APK and parsing the order and fare-standard
 * JSON replies. getAppVersion reads versionName as a number, and VersionCheckCallback compares the
 * server's version against it. parseOrders and parseStandards both expect an object with a list
 * array and map each element into a bean. The lists they build are kept in static fields and
 * returned. On a JSON error they print the trace and return whatever was added before the failure.
 */
package com.wellelor.dadatruck.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.wellelor.dadatruck.beans.OrderBean;
import com.wellelor.dadatruck.beans.StandardBean;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.security.auth.x500.X500Principal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {

    /**
     * A new list is assigned on every parse call, so a list returned earlier is left untouched by
     * later calls.
     */
    private static ArrayList<OrderBean> orders;
    private static ArrayList<StandardBean> standards;
    private static final X500Principal debugPrincipal = new X500Principal("CN=Android Debug,O=Android,C=US");

    public static Double getAppVersion(Context context) {
        // Returned unchanged if the package lookup fails; otherwise versionName must parse as a
        // decimal, so 2.3 becomes 2.3.
        Double code = Double.valueOf(0.1);
        try {
            String pkName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(pkName, 0);
            String version = info.versionName;
            code = Double.parseDouble(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    public static void installApk(Context context, File file) {
        Intent intent = new Intent();
        // NEW_TASK lets this start from a non-activity context, such as the one UpdateHandler
        // holds.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.intent.action.VIEW");
        // The APK MIME type makes the system package installer handle the file URI.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 解析订单列表
     */
    public static ArrayList<OrderBean> parseOrders(String s) {
        try {
            // A null input yields an empty list rather than an error.
            orders = new ArrayList<OrderBean>();
            if (s != null) {
                JSONObject item = new JSONObject(s);
                JSONArray jsonArray = item.getJSONArray("list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject o = (JSONObject) jsonArray.opt(i);
                    OrderBean order = new OrderBean();
                    // Each key is read with a getter that throws if the key is absent, which ends
                    // the loop and returns the orders parsed so far.
                    order.setOrderId(o.getString("OrderId"));
                    order.setOrderSn(o.getString("OrderSn"));//订单编号
                    order.setCar_claim(o.getString("ExtendColumnStr2"));
                    order.setStart_address(o.getString("BeginAddress"));
                    order.setEnd_address(o.getString("EndAddress"));
                    order.setDada_user(o.getString("CustomerName"));
                    order.setStatus(o.getString("OrderStatus"));
                    order.setPrice(o.getString("OrderPredictMoney"));
                    order.setUser_phone(o.getString("CustomerPhone"));
                    order.setCreateOn(o.getString("CreateOn"));
                    order.setDriverOrderTime(o.getString("DriverOrderTime"));
                    order.setCompleteTime(o.getString("CompleteTime"));
                    // OrderDistance must be numeric; the other fields are taken as strings.
                    order.setOrderDistance(o.getDouble("OrderDistance"));
                    order.setRemark(o.getString("OrderDemand"));
                    orders.add(order);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return orders;
    }

    /**
     * 标准
     */
    public static ArrayList<StandardBean> parseStandards(String s) {
        try {
            standards = new ArrayList<StandardBean>();
            // Fare values keep one decimal place, so 15 becomes 15.0 and 12.34 becomes 12.3.
            DecimalFormat formater = new DecimalFormat("0.0");
            orders = new ArrayList<OrderBean>();
            JSONObject item = new JSONObject(s);
            JSONArray jsonArray = item.getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject o = (JSONObject) jsonArray.opt(i);
                StandardBean standardBean = new StandardBean();
                standardBean.setCarType(o.getString("CarName"));
                // DefaultMoney, OverPrice and DefaultDistance must be numbers; each is stored as a
                // formatted string.
                standardBean.setStartingFare(formater.format(o.getDouble("DefaultMoney")));
                standardBean.setSuperFee(formater.format(o.getDouble("OverPrice")));
                standardBean.setDefaultDistance(formater.format(o.getDouble("DefaultDistance"))); //默认距离
                standards.add(standardBean);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return standards;
    }

}
