/*
 * One click listener shared by several list adapters. The adapter is held as a plain ArrayAdapter
 * and cast back by kind: 0 debit ATM, 1 discount code, 2 EMI plan, 3 payment option, any other
 * value OfferAdapter. Each branch reads the tapped item at the position fixed when the handler was
 * created. Except for discount codes, taps act only on NORMAL device types.
 */
package app.ui.payment;

import android.view.View;
import android.widget.ArrayAdapter;

import data.DebitAtmItem;
import data.DiscountCode;
import data.OfferItem;
import data.PaymentOption;

public final class ItemClickHandler implements View.OnClickListener {
    public final ArrayAdapter adapter;
    public final int position;
    public final int kind;

    public ItemClickHandler(ArrayAdapter adapter, int index, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = index;
    }

    @Override
    public final void onClick(View view) {
        // kind tells which adapter created this handler
        switch (kind) {
            case 3:
                // kind must match the adapter's class, or this cast throws ClassCastException.
                PaymentOptionAdapter options = (PaymentOptionAdapter) adapter;
                if (options.deviceInfo.getPWEDeviceType().equals("NORMAL")) {
                    options.listener.selectPaymentOption((PaymentOption) options.options.get(position), position);
                }
                break;
            case 2:
                EmiPlanAdapter planAdapter = (EmiPlanAdapter) adapter;
                if (planAdapter.deviceInfo.getPWEDeviceType().equals("NORMAL")) {
                    planAdapter.selectPlanView(view, position);
                }
                break;
            case 0:
                DebitAtmAdapter atmAdapter = (DebitAtmAdapter) adapter;
                if (atmAdapter.deviceInfo.getPWEDeviceType().equals("NORMAL")) {
                    // selectedKey is set and the list redrawn before the direct selection, so
                    // getView re-highlights the right row after recycling.
                    atmAdapter.selectedKey = ((DebitAtmItem) atmAdapter.items.get(position)).code;
                    atmAdapter.notifyDataSetChanged();
                    atmAdapter.selectDebitAtm(view, position);
                }
                break;
            case 1:
                DiscountCodeAdapter codeAdapter = (DiscountCodeAdapter) adapter;
                // The keyboard is hidden before the code is applied, and this branch runs on every
                // device type.
                codeAdapter.utils.hideKeyboard(codeAdapter.getContext(), view);
                codeAdapter.listener.applySelectedDiscountCode((DiscountCode) codeAdapter.items.get(position), position);
                break;
            default:
                OfferAdapter offerAdapter = (OfferAdapter) adapter;
                if (offerAdapter.deviceInfo.getPWEDeviceType().equals("NORMAL")) {
                    // The offer code is applied before its row is highlighted.
                    offerAdapter.applyOffer(((OfferItem) offerAdapter.items.get(position)).code);
                    offerAdapter.selectOfferView(view, position);
                }
        }
    }
}
