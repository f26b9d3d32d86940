package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Firebase Messaging's RemoteMessage: a push message made from a bundle of string data. */
public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();

    public RemoteMessage(Bundle bundle) {
        for (String key : bundle.keySet()) {
            String value = bundle.getString(key);
            if (value != null) {
                // Every string entry is kept; real message data leaves out reserved keys such as
                // from.
                data.put(key, value);
            }
        }
    }

    public Map<String, String> getData() {
        return data;
    }
}
