/*
 * Callback contract for an operation: an activity check plus start, message, error, result,
 * finish, cancel and reset events.
 */
package com.mirofen.utils;

public interface LifecycleCallback
{
    boolean isActive();



    void onStart();

    void onMessage(String code);

      void onError(String message, String code);

    void onFinish();

    void onResult(String result);

void onCancel();
void onReset();

}
