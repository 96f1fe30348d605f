// Stand-in for the CSJ (Pangle) ad SDK's TTAdDislike (outside code, not served here): the dislike callback type.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }
}
