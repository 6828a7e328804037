/*
 * Shows payment options as a grid of tiles, each with a name and a logo fetched from the image
 * host. The tile at index checked gets the selected background. The constructor sets every field
 * getView uses, and rows are recycled through PaymentGridViewHolder tags. No click handling is
 * attached here, so any code that changes checked must also redraw the grid for the highlight to
 * move.
 */
package app.ui.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mellalix.payment.kit.R;
import com.mellalix.payment.kit.Utils;

import data.Constants;
import data.PaymentGridOption;

import java.util.ArrayList;

public final class PaymentGridAdapter extends ArrayAdapter {
    /**
     * Static and replaced by each new adapter, so all PaymentGridAdapter instances share the last
     * Utils created.
     */
    public static Utils utils;
    public final FragmentActivity activity;
    public final ArrayList options;
    /**
     * Index of the highlighted tile. -1 matches no position, so nothing is highlighted at first.
     */
    public int checked = -1;

    public PaymentGridAdapter(FragmentActivity activity, ArrayList paymentItems) {
        super(activity, R.layout.pwe_item_grid_payment_option, paymentItems);
        this.activity = activity;
        this.options = paymentItems;
        utils = new Utils(activity);
    }

    @Override
    public final View getView(int position, View v, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        PaymentGridViewHolder holder;
        if (v == null) {
            v = inflater.inflate(R.layout.pwe_item_grid_payment_option, null, true);
            holder = new PaymentGridViewHolder();
            holder.selectImage = (ImageView) v.findViewById(R.id.img_select_image);
            holder.text = (TextView) v.findViewById(R.id.text_payment_option);
            holder.image = (ImageView) v.findViewById(R.id.img_payment_option);
            holder.holder = (LinearLayout) v.findViewById(R.id.linear_payment_option);
            v.setTag(holder);
        } else {
            holder = (PaymentGridViewHolder) v.getTag();
        }
        holder.text.setText(((PaymentGridOption) options.get(position)).name);
        ImageView imageView = holder.image;
        int placeHolder = Constants.paymentOptionPlaceholderImage;
        // The placeholder is shown first and stays if building the path or loading throws, since
        // the exception is ignored.
        imageView.setImageResource(placeHolder);
        try {
            String path = activity.getString(R.string.pwe_image_host) + ((PaymentGridOption) options.get(position)).logoPath;
            utils.setImageToImageView(path, holder.image, placeHolder);
        } catch (Exception e) {
        }
        // Tags the select image with its tile's position. The image is shown on every tile,
        // highlighted or not.
        holder.selectImage.setTag(position);
        holder.selectImage.setVisibility(View.VISIBLE);
        if (position == checked) {
            holder.holder.setBackground(activity.getResources().getDrawable(R.drawable.pwe_selected_item_background));
        } else {
            holder.holder.setBackground(activity.getResources().getDrawable(R.drawable.pwe_custom_card_background));
        }
        return v;
    }
}
