/*
 * Swaps an input's background as it gains or loses focus. With kind 0, first is a SavedCardAdapter
 * and second its CardViewHolder, and the row's CVV input is restyled. With any other kind, first
 * is a FormFragment and second the EditText to restyle.
 */
package app.ui.payment;

import android.view.View;
import android.widget.EditText;

import com.mellalix.payment.kit.R;

import data.Constants;
import fragment.FormFragment;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public FocusChangeHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // the focused field is only highlighted on TV devices
        switch (kind) {
            default:
                // This branch reads the device type from Constants, while kind 0 reads it from the
                // adapter's deviceInfo.
                if (Constants.deviceType.equals("TV")) {
                    FormFragment fragment = (FormFragment) first;
                    EditText input = (EditText) second;
                    if (hasFocus) {
                        input.setBackground(fragment.getResources().getDrawable(R.drawable.pwe_android_tv_image_edit_text));
                    } else {
                        input.setBackground(fragment.getResources().getDrawable(R.drawable.custom_background_white));
                    }
                }
                return;
            case 0:
                SavedCardAdapter adapter = (SavedCardAdapter) first;
                if (adapter.deviceInfo.getPWEDeviceType().equals("TV")) {
                    CardViewHolder holder = (CardViewHolder) second;
                    // Both branches use the same pair of drawables: the TV edit-text one while
                    // focused and the white one otherwise.
                    if (hasFocus) {
                        holder.cvvInput.setBackground(adapter.activity.getResources().getDrawable(R.drawable.pwe_android_tv_image_edit_text));
                    } else {
                        holder.cvvInput.setBackground(adapter.activity.getResources().getDrawable(R.drawable.custom_background_white));
                    }
                }
        }
    }
}
