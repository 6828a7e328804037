/*
 * Backs a bank-name spinner with a list of debit items, showing a hint at position 0 and bank
 * names elsewhere. The constructor only hands the list to ArrayAdapter, so bankList, context and
 * hintText must be assigned afterwards. getCount and getView read bankList, while getDropDownView
 * reads the list given to the constructor through getItem.
 */
package app.ui.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mellalix.payment.kit.R;

import java.util.ArrayList;
import java.util.List;

//A customized adapter to contain hint view for a spinner view.
public final class BankNameAdapter extends ArrayAdapter {
    /**
     * Sets the row count and supplies the closed spinner's text, so it should hold the same items
     * as the constructor list.
     */
    public ArrayList bankList;
    public FragmentActivity context;
    public String hintText;

    public BankNameAdapter(Context context, int i, List list) {
        super(context, i, list);
    }

    @Override
    public int getCount() {
        return bankList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new layout is built on every call and convertView is ignored, so nothing is recycled
        // for the closed view.
        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setPadding(4, 0, 4, 0);
        // 3 is Gravity.LEFT.
        mainLayout.setGravity(3);
        TextView textView = new TextView(context);
        textView.setPadding(4, 6, 0, 6);
        textView.setTextSize(13.0f);
        // Row 0 is kept for the hint: its item is never shown, and with no text set the hint
        // colour applies.
        if (position == 0) {
            textView.setHint(hintText);
        } else {
            textView.setText(((data.DebitAtmItem) bankList.get(position)).bankName);
        }
        textView.setHintTextColor(context.getResources().getColor(R.color.pwe_hint_color));
        textView.setTextColor(context.getResources().getColor(R.color.pwe_text_color));
        mainLayout.addView(textView);
        return mainLayout;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled row, so every setting below must be written on
        // each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.pwe_custom_spinner_item, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.text_bank_name);
        data.DebitAtmItem dct = (data.DebitAtmItem) getItem(position);
        // A null item leaves a recycled row showing whatever text and colour it had before.
        if (dct != null) {
            String str = dct.bankName;
            if (position == 0) {
                textView.setGravity(3);
                textView.setTextColor(context.getResources().getColor(R.color.pwe_hint_color));
                textView.setText(hintText);
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.pwe_text_color));
                textView.setText(str);
            }
        }
        return convertView;
    }
}
