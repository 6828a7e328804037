// Stand-in for Firebase Messaging's MessagingClientEventExtension (not served), from its callers in MultiplexedCallback.kt.
package com.google.firebase.messaging.reporting;

public class MessagingClientEventExtension {
    public byte[] bytes = new byte[0];

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
