package com.kongzue.wechatsdkhelper;

/** Test code only: lets a test have the billing stand-in answer that every order was paid. */
public class PaidInTests {

    public static void setAllPaid(boolean paid) {
        WeChatPayUtil.paidOrders = outTradeNo -> paid;
    }
}
