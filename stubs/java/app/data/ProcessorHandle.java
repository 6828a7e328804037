// Stand-in for WorkManager's WorkLauncherImpl (renamed), from its callers in app/callbacks/DeferredRunnable.kt.
package app.data;

import work.Processor;

/** Starts work on its processor. */
public class ProcessorHandle {
    public final Processor processor;

    public ProcessorHandle(Processor processor) {
        this.processor = processor;
    }
}
