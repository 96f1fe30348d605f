/*
 * Decides whether the logged-in user has tipped by loading their orders from the backend and
 * counting only those WeChat Pay reports as paid.
 */
package com.renvonix.sdk.advip.wxpay;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.kongzue.wechatsdkhelper.WeChatPayUtil;
import com.renvonix.sdk.SharedPreferencesHelper;
import com.renvonix.sdk.advip.wxpay.interfaces.WXUserVipListener;
import com.renvonix.sdk.lc.AdConfig;

import java.util.List;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

public class WXPayOrderUtils {

    /**
     * 查询已登录用户的订单，只统计微信支付确认已支付的订单：次数、总金额（分），至少一次即为赞赏用户
     */
    public static void isUserVip(Context context, WXUserVipListener listener) {
        String loginUserInfo = (String) SharedPreferencesHelper.get(context, WXConstant.LoginUserInfo, "");
        // With no login record, the answer is given at once, without a backend query.
        if (TextUtils.isEmpty(loginUserInfo)) {
            AdConfig.isUserVip = false;
            listener.isVipListener(false, 0, 0);
            return;
        }
        WXUserInfo wxUserInfo = new Gson().fromJson(loginUserInfo, WXUserInfo.class);
        BmobQuery<WXPayInfo> query = new BmobQuery<>();
        query.addWhereEqualTo("unionid", wxUserInfo.getUnionid());
        query.findObjects(new FindListener<WXPayInfo>() {
            @Override
            public void done(List<WXPayInfo> list, BmobException e) {
                int num = 0;
                int totalFree = 0;
                // A failed query or a null list counts as no orders, so the user is treated as not
                // having tipped.
                if (e == null && list != null) {
                    for (WXPayInfo wxPayInfo : list) {
                        if (WeChatPayUtil.isPaid(wxPayInfo.getOut_trade_no())) {
                            num++;
                            // Example: paid orders of 600 and 100 plus an unpaid 1200 give num 2
                            // and totalFree 700.
                            totalFree += wxPayInfo.getTotal_fee();
                        }
                    }
                }
                // The static flag is set before the listener runs, because AdConfig.isAdOpen reads
                // it from inside that callback.
                AdConfig.isUserVip = num > 0;
                listener.isVipListener(num > 0, num, totalFree);
            }
        });
    }
}
