/*
 * Builds a non-cancelable dialog on a transparent window, inflating its content from the layout id
 * in the fragment arguments, or the loader layout when none is given.
 */
package com.mirofen.utils;

import android.app.Dialog;
import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.r_2;

import com.mirofen.R;

public final class LayoutDialogFragment extends r_2 {

    @Override
    public final Dialog l() {

        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // dialog is built.
        Dialog dialog = new Dialog(requireActivity());

        // ✅ Safe layout resolution (null-safe!)
        int layoutId = R.layout.dialog_loader;
        BaseBundle args = getArguments();
        // When arguments exist but lack "layout_id", the default loader layout is kept.
        if (args != null) {
            // Arguments without "layout_id" keep the loader layout.
            layoutId = args.getInt("layout_id", layoutId);
        }

        View view = LayoutInflater.from(dialog.getContext())
                .inflate(layoutId, null);

        Window window = dialog.getWindow();
        // getWindow may return null, so the background is only made transparent when a window
        // exists.
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        dialog.setContentView(view);
        // Cancelable is turned off on the new dialog before it is returned.
        dialog.setCancelable(false);
        d0 = false;

        Dialog dialog2 = i0;

        if (dialog2 != null) {
            dialog2.setCancelable(false);
        }
        return dialog;
    }
}
