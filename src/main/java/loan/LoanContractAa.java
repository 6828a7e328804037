package loan;

import android.app.Activity;

/**
 * Injector of PermissionActivity (its PermissionActivity_GeneratedInjector): the activity component implements it, and
 * the screen's Hilt base calls it once the context is available. The screen has no injected
 * members (its view model comes from the Hilt factory), so the activity is taken as an Activity.
 */
public interface LoanContractAa {
    /**
     * Takes a plain Activity because PermissionActivity declares no fields to inject.
     */
    void injectPermissionActivity(Activity activity);
}
