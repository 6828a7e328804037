/*
 * Suspension frame for ApiRepository.confirmAadhaar, keeping the repository, the last delivered
 * outcome and the resume label between steps.
 */
package app.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeCallA extends ContinuationImpl {
    public final ApiRepository service;
    public Object result;
    public int label;

    public ResumeCallA(ApiRepository service, ContinuationImpl cont) {
        super(cont);
        this.service = service;
    }

    /**
     * Runs on each resume and re-enters confirmAadhaar with null arguments, handing itself back as
     * the continuation.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit marks the suspended call as resuming
        this.label |= 0x80000000;
        return service.confirmAadhaar(null, null, this);
    }
}
