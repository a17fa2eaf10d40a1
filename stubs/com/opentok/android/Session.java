// Stand-in for the video SDK's session. The served SDK's session runs on an engine that is not served here, and
// no video server can be reached from this machine. Only the members the app calls; it replaces the served class.
package com.opentok.android;

import android.content.Context;

public class Session {
    Session(Context context, String apiKey, String sessionId) {
    }

    /** No event ever comes: see connect. */
    public void setSessionListener(SessionListener listener) {
    }

    /** Waits for the video server, which never answers here: no connection, stream or error is reported. */
    public void connect(String token) {
    }

    public void disconnect() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /** Only a connected session publishes, and this one never connects. */
    public void publish(PublisherKit publisher) {
    }

    /** Only a connected session receives streams to subscribe to, and this one never connects. */
    public void subscribe(SubscriberKit subscriber) {
    }

    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError error);
    }

    public static class Builder {
        private final Context context;
        private final String apiKey;
        private final String sessionId;

        public Builder(Context context, String apiKey, String sessionId) {
            this.context = context;
            this.apiKey = apiKey;
            this.sessionId = sessionId;
        }

        public Session build() {
            return new Session(context, apiKey, sessionId);
        }
    }
}
