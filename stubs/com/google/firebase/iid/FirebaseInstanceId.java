// Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase push service), which is not rebuilt here.
// Not the real library: the token is a random id made on the first call and kept for the life of the process.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private static String token;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** Never null, so callers that wait for a token stop waiting. */
    public synchronized String getToken() {
        if (token == null) {
            token = "local-" + UUID.randomUUID();
        }
        return token;
    }
}
