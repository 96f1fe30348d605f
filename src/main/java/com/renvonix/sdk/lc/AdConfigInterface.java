/*
 * Callback for AdConfig's result: true shows ads, false hides them.
 */
package com.renvonix.sdk.lc;

public interface AdConfigInterface {
    void isAdConfig(boolean isAdSwitch);
}
