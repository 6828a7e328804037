/*
 * Stand-in for the payment kit's offer list adapter (app.ui.payment.OfferAdapter, missing from the kit's code
 * here), with the members ItemClickHandler calls: it keeps the applied offer code and highlights its row.
 */
package app.ui.payment;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

import com.mellalix.payment.kit.DeviceInfo;
import com.mellalix.payment.kit.R;

import java.util.ArrayList;
import java.util.List;

public final class OfferAdapter extends ArrayAdapter {
    public DeviceInfo deviceInfo;
    public ArrayList items;
    public String appliedCode;
    public View selectedView;

    public OfferAdapter(Context context, int layout, List offers) {
        super(context, layout, offers);
    }

    public void applyOffer(String code) {
        appliedCode = code;
    }

    public void selectOfferView(View view, int position) {
        if (selectedView != null) {
            selectedView.setBackground(getContext().getResources().getDrawable(R.drawable.pwe_custom_card_background));
        }
        view.setBackground(getContext().getResources().getDrawable(R.drawable.pwe_selected_item_background));
        selectedView = view;
    }
}
