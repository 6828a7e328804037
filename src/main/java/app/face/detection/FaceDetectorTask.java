/*
 * Runs one of two background jobs chosen by kind: kind 0 creates the FaceDet on a
 * FaceDetectionProcessor, and any other kind dispatches every entry registered on a
 * ForegroundExceptionForwarder.
 */
package app.face.detection;

import forwarding.ForegroundExceptionForwarder;

import registry.Entry;
import registry.EntryMap;

import ai.syvevia.faceclient.facedetection.FaceDet;

import java.util.Iterator;

public final class FaceDetectorTask implements Runnable {
    public final int kind;
    /**
     * Its type must match kind, or the cast in run throws ClassCastException.
     */
    public final Object target;

    public FaceDetectorTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                FaceDetectionProcessor faceDetectionProcessor = (FaceDetectionProcessor) target;
                faceDetectionProcessor.faceDet = new FaceDet();
                break;
            default:
                ForegroundExceptionForwarder foregroundExceptionForwarder = (ForegroundExceptionForwarder) target;
                EntryMap entries = (EntryMap) foregroundExceptionForwarder.handlers;
                // A null handlers map means nothing is dispatched.
                if (entries != null) {
                    Iterator it = entries.values().iterator();
                    while (it.hasNext()) {
                        ((Entry) it.next()).dispatch();
                    }
                }
        }
    }
}
