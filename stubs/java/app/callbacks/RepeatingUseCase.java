// Stand-in for CameraX's MeteringRepeatingSession (R8-renamed), from its callers in DispatchRunnable2.kt.
package app.callbacks;

/** The repeating session that keeps metering running. */
public class RepeatingUseCase {
}
