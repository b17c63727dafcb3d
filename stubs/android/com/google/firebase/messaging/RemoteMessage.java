// Stand-in for Firebase's RemoteMessage: Firebase (Play services) does not exist under Robolectric.
// Carries the data map of a push message, as the push host (FirebaseMessagingService.onStartCommand or a test) builds it.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    public Map<String, String> getData() {
        return data;
    }
}
