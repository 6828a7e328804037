// Stand-in for kotlinx.coroutines SupervisorJob(parent) (renamed to a class): a job whose children
// fail independently.
package concurrency

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * An instance is not a Job itself, unlike SupervisorJob's result; context[Job] finds the delegate.
 */
class IndependentJob(parent: Job?) : CoroutineContext by SupervisorJob(parent)
