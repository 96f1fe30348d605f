/*
 * Receives the tip result: whether the user tipped, how many paid orders they have, and the total
 * in fen.
 */
package com.renvonix.sdk.advip.wxpay.interfaces;

public interface WXUserVipListener {
    void isVipListener(boolean isvip, int num, int totalFree);
}
