// Stand-in for Play services' SMS retriever result callback binder (R8-renamed, not served), from its callers in CameraWrapper.kt.
package sms;

import android.os.Binder;

import app.completion.TaskSource;

/** The binder the service answers through; it holds the task source the result goes to. */
public class SmsCallback extends Binder {
    public final SmsRetriever retriever;
    public final TaskSource source;

    public SmsCallback(SmsRetriever retriever, TaskSource source) {
        this.retriever = retriever;
        this.source = source;
    }
}
