/*
 * Backend record of one tip order, of which only the order number and amount are read back.
 */
package com.renvonix.sdk.advip.wxpay;

import cn.bmob.v3.BmobObject;

/**
 * 赞赏订单，下单时保存到后台
 */
public class WXPayInfo extends BmobObject {
    private String appid;
    private String nickname;
    /**
     * WXPayOrderUtils.isUserVip finds a user's orders by this field.
     */
    private String unionid;
    /**
     * Order number that WXPayOrderUtils.isUserVip checks with WeChatPayUtil.isPaid before counting
     * the order.
     */
    private String out_trade_no;
    // 金额，单位：分
    private int total_fee;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public int getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(int total_fee) {
        this.total_fee = total_fee;
    }
}
