/*
 * Stand-in for the attribution SDK's licence-verification library (not served): the members the
 * served attribution SDK calls. Like any licence-server stand-in it always refuses: the check
 * reports a failure to its listener and verifies nothing.
 */
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    /** The check's outcome: the signed licence data, or the failure. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception error);
    }

    private AppsFlyerLVL() {
    }

    /** Always refuses: the listener gets a failure. */
    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("no licence verification here"));
    }
}
