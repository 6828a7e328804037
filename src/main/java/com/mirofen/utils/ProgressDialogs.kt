package com.mirofen.utils

import androidx.fragment.app.FragmentManager

/**
 * Dismisses the progress dialog that AppSupport.showProgressDialog added under the
 * "ProgressDialogFragment" tag, if it is there.
 */
fun hideProgressDialog(fragmentManager: FragmentManager) {
    (fragmentManager.findFragmentByTag("ProgressDialogFragment") as? LayoutDialogFragment)?.dismissAllowingStateLoss()
}
