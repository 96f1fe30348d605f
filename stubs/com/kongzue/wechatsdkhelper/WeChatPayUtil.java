// Stand-in for the WeChat SDK helper (outside code, not served here): WeChat billing.
// There is no pay service here: an order counts as paid only if paidOrders says so,
// and by default no order is paid.
package com.kongzue.wechatsdkhelper;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.kongzue.wechatsdkhelper.interfaces.OnWXPayListener;

import java.security.SecureRandom;
import java.util.function.Predicate;

public class WeChatPayUtil {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    // the pay service's answer: is this order paid? (only test code in this package replaces it)
    static Predicate<String> paidOrders = outTradeNo -> false;

    public static String getRandomStringByLength(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    // no pay service here: the merchant settings are not used
    public static void initPay(String merchantId, String notifyUrl) {
    }

    public static void setStoreKey(String key) {
    }

    public static void doPay(Activity activity, String price, String outTradeNo, String body, OnWXPayListener listener) {
        if (isPaid(outTradeNo)) {
            JsonObject resp = new JsonObject();
            resp.addProperty("out_trade_no", outTradeNo);
            listener.onSuccess(resp.toString());
        } else {
            // the user did not complete the payment
            listener.onCancel();
        }
    }

    public static boolean isPaid(String outTradeNo) {
        return paidOrders.test(outTradeNo);
    }
}
