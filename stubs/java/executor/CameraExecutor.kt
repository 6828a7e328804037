// Stands in for CameraX's camera executor; no app job reaches it.
package executor

import java.util.concurrent.Executor

/** The executor camera callbacks run on. */
interface CameraExecutor : Executor
