/*
 * Runnable that DTSensorBiometrics hands to its single-thread executors: type 0 registers the
 * sensor listeners, and any other type unregisters them through the static bridge methods.
 */
package ai.syvevia.faceclient.utils;

public final class SensorTaskRunnable implements Runnable {
    public final int type;
    public final DTSensorBiometrics biometrics;

    public SensorTaskRunnable(DTSensorBiometrics biometrics, int type) {
        this.type = type;
        this.biometrics = biometrics;
    }
    @Override
    public final void run() {
        switch (type) {
            case 0:
                DTSensorBiometrics.runRegisterSensors(biometrics);
                break;
            default:
                DTSensorBiometrics.runUnregisterSensors(biometrics);
                break;
        }
    }
}
