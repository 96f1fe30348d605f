// Stand-in for the CSJ (Pangle) ad SDK's TTAdLoadType (outside code, not served here): the load type.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
