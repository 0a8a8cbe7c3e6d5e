/*
 * Stand-in for the Pangle (CSJ) ad SDK (not served by Maven): tells whether a feed ad is an
 * express (SDK-rendered) ad; the stand-in serves express ads only.
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationNativeManager {
    private final boolean express;

    public MediationNativeManager(boolean express) {
        this.express = express;
    }

    public boolean isExpress() {
        return express;
    }
}
