// Stand-in for an obfuscated Material date picker class (k_2): p(), its click action.
package com.google.android.material.datepicker;

public class k_2 {
    /** The picker's click action; the stand-in picker holds nothing to act on. */
    public void p() {
    }
}
