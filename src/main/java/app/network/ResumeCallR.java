/*
 * Suspension frame for ApiRepository.getCustomerState, holding the repository, the resume outcome
 * and the label of the paused step.
 */
package app.network;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeCallR extends ContinuationImpl {
    public final ApiRepository service;
    public Object result;
    public int label;

    /**
     * Accepts any Continuation as its completion, not only a ContinuationImpl as the sibling
     * frames do.
     */
    public ResumeCallR(ApiRepository service, Continuation cont) {
        super(cont);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit marks the suspended call as resuming
        this.label |= 0x80000000;
        return service.getCustomerState(null, this);
    }
}
