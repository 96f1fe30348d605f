// Stand-in for the CSJ (Pangle) ad SDK's TTAdConstant (outside code, not served here): the constants the app uses.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {

    public static final int TITLE_BAR_THEME_DARK = 1;
    public static final int VERTICAL = 1;

    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
