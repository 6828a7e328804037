/*
 * Receives one log entry: fragment name, method name and an info map.
 */
package ai.syvevia.faceclient.handlers;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public interface LogListener {
    void onLog(String fragmentName, String methodName, Map<String, Object> info);
}
