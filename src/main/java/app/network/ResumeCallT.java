/*
 * Suspension frame for ApiRepository.authenticateOkyc, storing the repository, the outcome
 * delivered on resume and the step label.
 */
package app.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeCallT extends ContinuationImpl {
    public final ApiRepository service;
    public Object result;
    public int label;

    public ResumeCallT(ApiRepository service, ContinuationImpl cont) {
        super(cont);
        this.service = service;
    }

    /**
     * Each resume records the outcome and re-enters authenticateOkyc with null arguments and this
     * frame.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit marks the suspended call as resuming
        this.label |= 0x80000000;
        return service.authenticateOkyc(null, null, this);
    }
}
