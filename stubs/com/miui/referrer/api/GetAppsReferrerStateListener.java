/*
 * Stand-in for a phone maker's store install-referrer service (not served; a device service): the
 * listener the served attribution SDK implements.
 */
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
