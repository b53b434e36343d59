package com.wellelor.dadatruck.utils;

import android.content.Context;
import android.text.TextUtils;

import com.wellelor.dadatruck.toast.ToastUtils;

public class PhoneValidator {

    /**
     * True for an 11-digit mainland mobile number starting with 1; otherwise toasts and returns false.
     */
    public static boolean validatePhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(context, "请输入手机号码");
            return false;
        }
        if (!phone.matches("1\\d{10}")) {
            ToastUtils.showToast(context, "手机号码格式不正确");
            return false;
        }
        return true;
    }
}
