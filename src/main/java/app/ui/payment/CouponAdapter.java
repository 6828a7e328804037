/*
 * Lists coupons and lets the user pick coupons whose combined price stays within a limit. getView
 * binds each CouponItem's image, brand, offer title and price, highlights rows whose selected flag
 * is 1, and attaches CouponClickHandler instances: kind 0 on the row body and kind 1 on the view
 * text. toggleCoupon flips an item's flag, reports the change to selectionListener and redraws the
 * list. The constructor does not set activity, utils, coupons or selectionListener, so they must
 * be assigned before the list is shown.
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

import com.mellalix.payment.kit.CouponSelectionListener;
import com.mellalix.payment.kit.DeviceInfo;
import com.mellalix.payment.kit.R;
import com.mellalix.payment.kit.Utils;

import data.Constants;
import data.CouponItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public final class CouponAdapter extends ArrayAdapter {
    public FragmentActivity activity;
    public DeviceInfo deviceInfo;
    public Utils utils;
    /**
     * getCount and getView read this list, not the one handed to the constructor.
     */
    public ArrayList coupons;
    public CouponSelectionListener selectionListener;
    /**
     * Scratch values for toggleCoupon: the limit, the running total before the tap, and that total
     * plus the tapped coupon's price.
     */
    public double maxTotal;
    public double selectedTotal;
    public double candidateTotal;
    public CouponViewHolder holder;

    public CouponAdapter(Context context, int layout, List coupons) {
        super(context, layout, coupons);
    }

    @Override
    public final int getCount() {
        return coupons.size();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            int view = R.layout.pwe_item_coupon;
            convertView = layoutInflater.inflate(view, null);
            holder = new CouponViewHolder();
            holder.img_coupon = (ImageView) convertView.findViewById(R.id.img_coupon);
            holder.txt_coupons_brand_name = (TextView) convertView.findViewById(R.id.text_coupons_brand_name);
            holder.txt_coupons_offer_title = (TextView) convertView.findViewById(R.id.text_coupons_offer_title);
            holder.txt_coupon_price = (TextView) convertView.findViewById(R.id.text_coupon_price);
            holder.txt_coupon_view = (TextView) convertView.findViewById(R.id.text_coupon_view);
            holder.linear_coupon_data_holder = (LinearLayout) convertView.findViewById(R.id.linear_coupon_data_holder);
            convertView.setTag(holder);
        }
        // A recycled row already carries its holder as a tag, so the holder is read back from the
        // view being bound rather than kept from an earlier call.
        holder = (CouponViewHolder) convertView.getTag();
        String brand_url = ((CouponItem) coupons.get(position)).imageUrl;
        utils.setImageToImageView(brand_url, holder.img_coupon, Constants.couponPlaceholderImage);
        holder.txt_coupons_brand_name.setText(((CouponItem) coupons.get(position)).brandName);
        holder.txt_coupons_offer_title.setText(((CouponItem) coupons.get(position)).offerTitle);
        // The float price is widened through its decimal string, so 12.3f becomes 12.3 rather than
        // 12.300000190734863. The ## pattern then drops trailing zeros and keeps at most two
        // decimals, so 10.0 shows as 10 and 12.5 as 12.5.
        Double price = Double.parseDouble(new Float(((CouponItem) coupons.get(position)).price).toString());
        DecimalFormat decim = new DecimalFormat("##.##");
        String priceWidth = " " + decim.format(price);
        holder.txt_coupon_price.setText(activity.getResources().getString(R.string.rupees) + priceWidth);
        if (((CouponItem) coupons.get(position)).selected == 1) {
            holder.linear_coupon_data_holder.setBackground(activity.getResources().getDrawable(R.drawable.pwe_selected_item_background));
        } else {
            holder.linear_coupon_data_holder.setBackground(activity.getResources().getDrawable(R.drawable.pwe_custom_card_background));
        }
        // New handlers are made on every bind, so a recycled row always reports the position it
        // currently shows.
        holder.linear_coupon_data_holder.setOnClickListener(new CouponClickHandler(this, position, 0));
        holder.txt_coupon_view.setOnClickListener(new CouponClickHandler(this, position, 1));
        return convertView;
    }

    /**
     * Both totals come from shared Constants and are not updated here. The listener gets the item
     * and whether it was added, and deselecting skips the limit check.
     */
    public final void toggleCoupon(int index) {
        maxTotal = Constants.couponLimit;
        selectedTotal = Constants.selectedCouponTotal;
        // For example, with a limit of 500, a running total of 400 and a coupon priced 150,
        // candidateTotal is 550, so the toast is shown and nothing is selected.
        candidateTotal = selectedTotal + ((CouponItem) coupons.get(index)).price;
        if (((CouponItem) coupons.get(index)).selected == 0) {
            // a coupon is only added while the running total stays within the limit
            if (candidateTotal <= maxTotal) {
                ((CouponItem) coupons.get(index)).selected = 1;
                this.selectionListener.selectedCouponPrice((CouponItem) coupons.get(index), true, index);
            } else {
                this.utils.showPweToast("Sorry ! you can not select more coupons");
            }
        } else {
            ((CouponItem) coupons.get(index)).selected = 0;
            this.selectionListener.selectedCouponPrice((CouponItem) coupons.get(index), false, index);
        }
        // Redraws the rows so the backgrounds follow the changed flag.
        notifyDataSetChanged();
    }
}
