/*
 * Suspension frame for ApiRepository.checkAppVersion, storing the repository, the last delivered
 * outcome and the label recording the paused step.
 */
package app.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeCallW extends ContinuationImpl {
    public final ApiRepository service;
    public Object result;
    public int label;

    public ResumeCallW(ApiRepository service, ContinuationImpl cont) {
        super(cont);
        this.service = service;
    }

    /**
     * checkAppVersion takes only the continuation, so resuming passes just this frame back in.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit marks the suspended call as resuming
        this.label |= 0x80000000;
        return service.checkAppVersion(this);
    }
}
