package com.wellelor.dadatruck.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import com.wellelor.dadatruck.toast.ToastUtils;

public class UiUtil {

    /**
     * A password must be 6 to 16 characters; otherwise toasts and returns false.
     */
    public static boolean checkPassword(Context context, String password) {
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(context, "请输入密码!");
            return false;
        }
        if (password.length() < 6 || password.length() > 16) {
            ToastUtils.showToast(context, "密码长度应为6-16位");
            return false;
        }
        return true;
    }

    /** Gives the view a solid background of colorRes with corners of radiusDimenRes. */
    public static void setRoundedBackground(Context context, View view, int colorRes, int radiusDimenRes) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(context.getResources().getColor(colorRes));
        drawable.setCornerRadius(context.getResources().getDimension(radiusDimenRes));
        view.setBackground(drawable);
    }
}
