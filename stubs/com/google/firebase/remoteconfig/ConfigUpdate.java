// Stand-in for the remote config SDK, which is not served here. The app reads none of its members.
package com.google.firebase.remoteconfig;

public abstract class ConfigUpdate {
}
