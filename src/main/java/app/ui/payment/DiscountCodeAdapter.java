/*
 * Lists discount codes, each showing its code as both title and code, its description, and an
 * apply button. The button gets an ItemClickHandler of kind 1, which hides the keyboard and passes
 * the DiscountCode to listener. The constructor does not set inflater, items, deviceInfo, context
 * or listener, so they must be assigned first. getCount counts items, not the list given to the
 * constructor.
 */
package app.ui.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.mellalix.payment.kit.DeviceInfo;
import com.mellalix.payment.kit.DiscountCodeListener;
import com.mellalix.payment.kit.R;
import com.mellalix.payment.kit.Utils;

import data.DiscountCode;

import java.util.ArrayList;
import java.util.List;

public final class DiscountCodeAdapter extends ArrayAdapter {
    public LayoutInflater inflater;
    public DeviceInfo deviceInfo;
    public Utils utils;
    public Context context;
    public DiscountCodeListener listener;

    public ArrayList items;

    public DiscountCodeAdapter(Context context, int textViewResourceId, List objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        DiscountCodeViewHolder holder;
        // A new row is inflated only when there is nothing to recycle; recycled rows reuse the
        // holder stored in their tag.
        if (convertView == null) {
            int view = R.layout.pwe_item_discount_code;
            convertView = inflater.inflate(view, null, true);
            holder = new DiscountCodeViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.text_discount_title);
            holder.description = (TextView) convertView.findViewById(R.id.text_discount_description);
            holder.code = (TextView) convertView.findViewById(R.id.text_discount_code);
            holder.applyButton = (Button) convertView.findViewById(R.id.btn_apply_discount_coupon_code);
            convertView.setTag(holder);
        } else {
            holder = (DiscountCodeViewHolder) convertView.getTag();
        }
        // Concatenating with an empty string turns a null value into the text "null" instead of
        // throwing.
        holder.title.setText("" + ((DiscountCode) items.get(position)).code);
        String description = "" + ((DiscountCode) items.get(position)).description;
        holder.description.setText(description);
        String code = "" + ((DiscountCode) items.get(position)).code;
        holder.code.setText(code);
        // Only TV device types get the TV button drawable. Other types leave the background
        // untouched, so a recycled row keeps whatever background it had.
        if (this.deviceInfo.getPWEDeviceType().equals("TV")) {
            holder.applyButton.setBackground(context.getResources().getDrawable(R.drawable.pwe_android_tv_text_button));
        }
        holder.applyButton.setOnClickListener(new ItemClickHandler(this, position, 1));
        return convertView;
    }
}
