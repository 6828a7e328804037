/*
 * Lists top-level payment options, each with an icon resource, a title and a note. Tapping a row's
 * root runs an ItemClickHandler of kind 3, which on NORMAL devices passes the PaymentOption and
 * its position to listener. The constructor gives the ArrayAdapter no data, because getCount and
 * getView use options. options, activity, deviceInfo and listener must be assigned before the list
 * is shown.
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

import com.mellalix.payment.kit.DeviceInfo;
import com.mellalix.payment.kit.PaymentOptionListener;
import com.mellalix.payment.kit.R;

import data.PaymentOption;

import java.util.ArrayList;

public final class PaymentOptionAdapter extends ArrayAdapter {
    public DeviceInfo deviceInfo;
    public ArrayList options;
    /**
     * Holder of the row bound last; every getView call reloads it from the row's tag.
     */
    public PaymentOptionViewHolder holder;
    public FragmentActivity activity;
    public PaymentOptionListener listener;

    public PaymentOptionAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    @Override
    public final int getCount() {
        return options.size();
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        View v = view;
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            int option = R.layout.pwe_item_payment_option;
            v = vi.inflate(option, null);
            holder = new PaymentOptionViewHolder();
            holder.root = (LinearLayout) v.findViewById(R.id.linear_root_layout_option);
            holder.image = (ImageView) v.findViewById(R.id.image_payment_option);
            holder.title = (TextView) v.findViewById(R.id.text_payment_option);
            holder.note = (TextView)v.findViewById(R.id.text_payment_option_note);
            v.setTag(holder);
        }
        holder = (PaymentOptionViewHolder) v.getTag();
        // iconResource is a drawable resource id, so icons come from the app's resources rather
        // than a URL.
        holder.image.setImageResource(((PaymentOption) options.get(position)).iconResource);
        holder.title.setText(((PaymentOption) options.get(position)).title);
        holder.note.setText(((PaymentOption) options.get(position)).note);
        holder.root.setOnClickListener(new ItemClickHandler(this, position, 3));
        return v;
    }
}
