/*
 * Stand-in for a phone maker's store install-referrer service (not served; a device service): the
 * client the served attribution SDK calls. This device has no such store, so a connection always
 * finishes with the answer that the feature is not supported (2) and the client is never ready.
 */
package com.miui.referrer.api;

import android.content.Context;

public final class GetAppsReferrerClient {
    public static final Companion Companion = new Companion();

    /** The answer for a device without the store's service. */
    private static final int FEATURE_NOT_SUPPORTED = 2;

    public void startConnection(GetAppsReferrerStateListener listener) {
        listener.onGetAppsReferrerSetupFinished(FEATURE_NOT_SUPPORTED);
    }

    public boolean isReady() {
        return false;
    }

    public GetAppsReferrerDetails getInstallReferrer() {
        return new GetAppsReferrerDetails();
    }

    public void endConnection() {
    }

    public static final class Companion {
        public Builder newBuilder(Context context) {
            return new Builder();
        }
    }

    public static final class Builder {
        public GetAppsReferrerClient build() {
            return new GetAppsReferrerClient();
        }
    }
}
