// Stand-in for the GL executor of CameraX's surface processors (R8-renamed), from its callers in DispatchRunnable2.kt.
package executor;

import java.util.concurrent.Executor;

/** The executor a surface processor's GL work runs on. */
public interface ProcessorExecutor extends Executor {
}
