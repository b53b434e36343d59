/*
 * Applies an order-status reply to DetailActivity. It parses the result JSON, stores the order
 * number and completion time on the activity's order, and sets the status text and button
 * visibility for the OrderStatus code.
 */
package com.wellelor.dadatruck.activity;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.toast.ToastUtils;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

class OrderStatusCallback implements OnlineMusicAsyncTask.MusicCallback {
    final DetailActivity activity;
    private String lastMessage;
    private String lastPayload;

    OrderStatusCallback(DetailActivity activity) {
        this.activity = activity;
        this.lastPayload = "";
        this.lastMessage = "";
    }

    public void onSuccess(String result, String message) {
        // A missing or mistyped key throws JSONException, which the catch below takes. Everything
        // after that key in the block is then skipped, including the CompleteTime store.
        JSONTokener jsonTokenner = new JSONTokener(result);
        try {
            JSONObject object = (JSONObject) jsonTokenner.nextValue();
            Integer OrderStatus = Integer.valueOf(object.getInt("OrderStatus"));
            Integer PayStatus = Integer.valueOf(object.getInt("PayStatus"));
            this.activity.order.setOrderSn(object.getString("OrderSn"));
            // Only codes 1, 5, 10, 15 and 100 are matched. Any other code leaves the status text
            // and buttons as they were.
            switch (OrderStatus.intValue()) {
                case 1:
                    this.activity.statusView2.setText("订单状态：已下单");
                    // 0 is View.VISIBLE; status 1 shows dealButton.
                    this.activity.dealButton.setVisibility(0);
                    // Mask the middle of the customer's phone number
                    this.activity.phoneView.setText(this.activity.order.getUser_phone().substring(0, 3) + "****" + this.activity.order.getUser_phone().substring(this.activity.order.getUser_phone().length() - 3, this.activity.order.getUser_phone().length()));
                    break;
                case 5:
                    this.activity.statusView2.setText("订单状态：已接单");
                    // Status 5 shows the complete and notify-arrival buttons, which
                    // DeliveredCallback hides again once delivery succeeds.
                    this.activity.completeButton.setVisibility(0);
                    this.activity.findViewById(R.id.btn_notice_client_arrive).setVisibility(0);
                    break;
                // Statuses 10, 15 and 100 change only the text and leave button visibility as it
                // was.
                case 10:
                    this.activity.statusView2.setText("订单状态：货物已送达，运费待付");
                    break;
                case 15:
                    this.activity.statusView2.setText("订单状态：客户已支付并完成");
                    break;
                case 100:
                    this.activity.statusView2.setText("订单状态：订单已关闭");
                    break;
            }
            // This runs after the switch, so CompleteTime is stored for every status code once the
            // earlier keys have parsed.
            this.activity.order.setCompleteTime(object.getString("CompleteTime"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onError(String error) {
        ToastUtils.show(this.activity.getActivity(), error);
    }
}
