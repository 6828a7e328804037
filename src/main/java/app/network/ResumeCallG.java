/*
 * Suspension frame for ApiRepository.fetchByKey, storing the repository, the resume outcome and
 * the label of the paused step.
 */
package app.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeCallG extends ContinuationImpl {
    public final ApiRepository service;
    public Object result;
    public int label;

    public ResumeCallG(ApiRepository service, ContinuationImpl cont) {
        super(cont);
        this.service = service;
    }

    /**
     * On resume, re-enters fetchByKey with a null argument, passing itself as the continuation.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit marks the suspended call as resuming
        this.label |= 0x80000000;
        return service.fetchByKey(null, this);
    }
}
