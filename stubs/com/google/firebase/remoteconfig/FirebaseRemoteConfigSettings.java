// Stand-in for Firebase Remote Config's settings (com.google.firebase:firebase-config, not served
// here): the minimum fetch interval and the fetch timeout, which matter only to a fetch from a
// server, and there is none here.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static final class Builder {
        /**
         * Both Builder setters ignore their argument here, unlike Firebase, whose builder keeps
         * the value for the settings it builds.
         */
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public Builder setFetchTimeoutInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
