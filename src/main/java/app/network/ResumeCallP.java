/*
 * Suspension frame for ApiRepository.fetchLoanHistory, keeping the repository, the value delivered
 * on resume and the label of the paused step.
 */
package app.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeCallP extends ContinuationImpl {
    public final ApiRepository service;
    public Object result;
    public int label;

    public ResumeCallP(ApiRepository service, ContinuationImpl cont) {
        super(cont);
        this.service = service;
    }

    /**
     * On each resume, re-enters fetchLoanHistory with null arguments and itself as the
     * continuation.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit marks the suspended call as resuming
        this.label |= 0x80000000;
        return service.fetchLoanHistory(null, null, this);
    }
}
