/*
 * Spinner adapter over a list of strings. The closed view shows the hint at position 0 and the
 * item text elsewhere. The drop-down shows every item as text, including position 0. Both views
 * are built new on each call, so convertView is never reused.
 */
package app.ui.payment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mellalix.payment.kit.R;

import java.util.ArrayList;

//A customized spinner adapter to contain hint view for a spinner view.
public final class HintSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
    /**
     * Shown as a hint in the closed view. The exact value "Account Type" also turns off the fixed
     * drop-down width.
     */
    public final String hint;
    public final FragmentActivity context;
    public final ArrayList items;

    /**
     * Keeps the caller's list rather than a copy, so later changes to it show on the next bind.
     */
    public HintSpinnerAdapter(FragmentActivity context, ArrayList objects, String hint) {
        this.items = objects;
        this.context = context;
        this.hint = hint;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setPadding(4, 0, 4, 0);
        mainLayout.setGravity(3);
        TextView textView = new TextView(context);
        textView.setPadding(4, 6, 0, 6);
        textView.setTextSize(13.0f);
        // setWidth takes pixels, so this width does not scale with screen density.
        textView.setWidth(290);
        if (position == 0) {
            textView.setHint(hint);
        } else {
            // Items are cast to CharSequence, so any other element type throws ClassCastException
            // here.
            textView.setText((CharSequence) items.get(position));
        }
        textView.setHintTextColor(context.getResources().getColor(R.color.pwe_hint_color));
        textView.setTextColor(context.getResources().getColor(R.color.pwe_text_color));
        mainLayout.addView(textView);
        return mainLayout;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setPadding(4, 10, 4, 10);
        mainLayout.setGravity(3);
        TextView textView = new TextView(context);
        textView.setPadding(5, 4, 5, 4);
        textView.setTextSize(13.0f);
        // Only the "Account Type" hint lets drop-down rows size to their text; every other hint
        // fixes them at 230 pixels.
        if (!hint.equals("Account Type")) {
            textView.setWidth(230);
        }
        // Unlike getView, position 0 shows its item text here, not the hint.
        textView.setText((CharSequence) items.get(position));
        // 17 is Gravity.CENTER.
        textView.setGravity(17);
        textView.setTextColor(context.getResources().getColor(R.color.pwe_text_color));
        mainLayout.addView(textView);
        return mainLayout;
    }
}
