/*
 * Stand-in for a phone maker's store install-referrer service (not served; a device service): the
 * referrer details the served attribution SDK reads. No store here, so nothing is ever referred.
 */
package com.miui.referrer.api;

public final class GetAppsReferrerDetails {
    public String getInstallReferrer() {
        return null;
    }

    public String getInstallVersion() {
        return null;
    }

    public long getReferrerClickTimestampSeconds() {
        return 0L;
    }

    public long getInstallBeginTimestampSeconds() {
        return 0L;
    }

    public long getReferrerClickTimestampServerSeconds() {
        return 0L;
    }

    public long getInstallBeginTimestampServerSeconds() {
        return 0L;
    }
}
