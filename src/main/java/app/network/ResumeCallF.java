/*
 * Suspension frame for ApiRepository.captureBankDetails, holding the repository, the last resume
 * outcome and the suspended-step label.
 */
package app.network;

import com.mirofen.models.ExistingAccount;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeCallF extends ContinuationImpl {
    public final ApiRepository service;
    public Object result;
    public int label;

    public ResumeCallF(ApiRepository service, ContinuationImpl cont) {
        super(cont);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit marks the suspended call as resuming
        this.label |= 0x80000000;
        // Casting null to ExistingAccount fixes the argument's static type, which determines the
        // captureBankDetails signature this call binds to.
        return service.captureBankDetails(null, (ExistingAccount) null, this);
    }
}
