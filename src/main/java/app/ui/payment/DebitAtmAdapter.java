/*
 * Shows banks for debit-card ATM PIN payment as a single-choice list. getView binds the bank name,
 * attaches an ItemClickHandler of kind 0, then styles the row as selected or unselected by
 * comparing the item's code with selectedKey. selectDebitAtm notifies the dialogs listener,
 * restores the previously highlighted row and highlights the new one, remembering it in
 * selectedView. The constructor does not set activity, utils, dialogs or items, so they must be
 * assigned before rows are drawn.
 */
package app.ui.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mellalix.payment.kit.DebitAtmListener;
import com.mellalix.payment.kit.DeviceInfo;
import com.mellalix.payment.kit.R;
import com.mellalix.payment.kit.Utils;

import data.Constants;
import data.DebitAtmItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DebitAtmAdapter extends ArrayAdapter {
    public ArrayList cardItems;
    public DeviceInfo deviceInfo;
    public FragmentActivity activity;
    public View selectedView;
    public DebitAtmListener dialogs;
    public Utils utils;
    /**
     * Code of the chosen item. ItemClickHandler sets it on a tap, so later redraws keep the
     * highlight on the matching row.
     */
    public String selectedKey;
    public ArrayList items;

    public DebitAtmAdapter(Context context, int list, List arrayList) {
        super(context, list, arrayList);
    }

    /**
     * Puts a row back to the unselected pin image and the plain card background.
     */
    public final void unselectView(View selector) {
        utils.setImageToImageView("", (ImageView) selector.findViewById(R.id.img_debit_atm_pin), Constants.pinUnselectedImage);
        LinearLayout root = (LinearLayout) selector.findViewById(R.id.linear_debit_atm_root);
        root.setBackground(activity.getResources().getDrawable(R.drawable.pwe_custom_card_background));
    }

    @Override
    public final View getView(int position, View v, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        if (v == null) {
            v = inflater.inflate(R.layout.pwe_item_debit_atm, null, true);
            DebitAtmViewHolder holder = new DebitAtmViewHolder();
            ImageView pin = (ImageView) v.findViewById(R.id.img_debit_atm_pin);
            holder.bankName = (TextView) v.findViewById(R.id.text_debit_atm_pin_bank);
            holder.root = (LinearLayout) v.findViewById(R.id.linear_debit_atm_root);
            v.setTag(holder);
        }
        DebitAtmViewHolder holder = (DebitAtmViewHolder) v.getTag();
        holder.bankName.setText(((DebitAtmItem) items.get(position)).bankName);
        holder.root.setOnClickListener(new ItemClickHandler(this, position, 0));
        // This compares string contents, so the row is matched when the item's code equals
        // selectedKey.
        if (Objects.equals(((DebitAtmItem) items.get(position)).code, selectedKey)) {
            // Selecting during binding also calls dialogs.selectDebitAtmOption, so the listener
            // hears the selection again each time the matching row is redrawn.
            selectDebitAtm(holder.root, position);
        } else {
            unselectView(holder.root);
        }
        return v;
    }

    public final void selectDebitAtm(View selectedView, int position) {
        dialogs.selectDebitAtmOption((DebitAtmItem) items.get(position), position);
        // Null until the first selection. After that, the previously highlighted row is reset
        // before the new one is styled.
        if (this.selectedView != null) {
            unselectView(this.selectedView);
        }

        utils.setImageToImageView("", (ImageView) selectedView.findViewById(R.id.img_debit_atm_pin), Constants.pinSelectedImage);
        ((LinearLayout) selectedView.findViewById(R.id.linear_debit_atm_root)).setBackground(activity.getResources().getDrawable(R.drawable.pwe_selected_item_background));
        // Kept so the next selection can reset this row.
        this.selectedView = selectedView;
    }
}
