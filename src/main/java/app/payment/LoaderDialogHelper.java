/*
 * Builds a full-screen, non-cancelable transparent dialog around an inflated progress layout and
 * tints its indeterminate loader with the kit's loader color.
 */
package app.payment;

import android.content.Context;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.mellalix.payment.kit.R;
import com.google.android.gms.internal.measurement.S1_2;

import custom_ui_components.loader.PWELoader;

import progress.LoaderDrawable;

public final class LoaderDialogHelper {
        public final FragmentActivity activity;
        public Dialog dialog;
        public PWELoader loader;


        public LoaderDialogHelper(FragmentActivity activity) {
            this.activity = activity;
        }


        /**
         * Inflation and the dialog use the activity argument, while the color resource is read
         * through the constructor's activity; the new dialog also replaces this.dialog.
         */
        public final Dialog showProgressDialog(FragmentActivity activity) {

            View view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_progress_bar_layout, null);
            Dialog dialog = new Dialog(activity, R.style.WindowTransparent);
            this.dialog = dialog;
            dialog.setContentView(view);
            this.dialog.setCancelable(false);
            // -1 is MATCH_PARENT for both dimensions and gravity 17 is CENTER.
            this.dialog.getWindow().setLayout(-1, -1);
            this.dialog.getWindow().setGravity(17);

            loader = view.findViewById(R.id.progress_pwe_general);

            // The drawable from S1_2.h() becomes the loader's indeterminate drawable after
            // tinting.
            LoaderDrawable d = S1_2.h();
            d.setColor(this.activity.getResources().getColor(R.color.pwe_loader_color));
            loader.setIndeterminateDrawable(d);

            return this.dialog;

        }

    }
