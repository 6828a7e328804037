/*
 * Four event kinds, marked @Keep so shrinking tools keep them intact.
 */
package ai.syvevia.faceclient.utils;

import androidx.annotation.Keep;

@Keep
public enum LogEvent {
    INIT,
    CANCEL,
    CHANGE,
    CAPTURE
}
