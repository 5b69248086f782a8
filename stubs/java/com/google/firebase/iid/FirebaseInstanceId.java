/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase Instance ID). There is no
 * Firebase here: the push token is made by this class, random, once per process, and kept.
 */
package com.google.firebase.iid;

import java.security.SecureRandom;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String token;

    private FirebaseInstanceId() {
        final byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        final StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(String.format("%02x", b & 0xff));
        }
        token = builder.toString();
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getToken() {
        return token;
    }
}
