/*
 * Holds a final reference to a DTFaceActivity on top of the ViewBindings base type.
 */
package ai.syvevia.faceclient.ui;

import base.ViewBindings;

public final class ActivityHolder extends ViewBindings {
    public final DTFaceActivity activity;

    public ActivityHolder(DTFaceActivity activity) {
        this.activity = activity;
    }
}
