/*
 * Lists banks offering EMI, showing each bank's name and a logo loaded from the image host plus
 * the bank's logo path. Rows are recycled through EmiBankViewHolder tags. The constructor sets
 * every field getView needs, so the adapter can be used right after it is built.
 */
package app.ui.payment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellalix.payment.kit.R;
import com.mellalix.payment.kit.Utils;

import data.Constants;
import data.EmiBank;

import java.util.ArrayList;

public final class EmiBankAdapter extends ArrayAdapter {
    public final Activity activity;
    public final ArrayList items;
    /**
     * Static, so each new adapter replaces the Utils instance shared by all EmiBankAdapter
     * objects.
     */
    public static Utils utils;

    public EmiBankAdapter(Activity activity, ArrayList emiBankItems) {
        super(activity, R.layout.pwe_item_emi_bank, emiBankItems);
        this.activity = activity;
        this.items = emiBankItems;
        new ArrayList().addAll(emiBankItems);
        utils = new Utils(activity);
    }

    @Override
    public final View getView(int position, View v, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        EmiBankViewHolder holder;
        if (v == null) {
            v = inflater.inflate(R.layout.pwe_item_emi_bank, null, true);
            holder = new EmiBankViewHolder();
            holder.logo = (ImageView) v.findViewById(R.id.image_emi_bank);
            holder.name = (TextView) v.findViewById(R.id.text_emi_bank_name);
            v.setTag(holder);
        } else {
            holder = (EmiBankViewHolder) v.getTag();
        }
        holder.name.setText(((EmiBank) items.get(position)).name);
        ImageView imageView = holder.logo;
        int placeHolder = Constants.emiBankPlaceholderImage;
        // The placeholder is set first so a recycled row does not keep showing the previous bank's
        // logo. Because the exception below is ignored, the placeholder also stays if building the
        // path or loading the logo throws.
        imageView.setImageResource(placeHolder);
        try {
            String path = activity.getString(R.string.pwe_image_host) + ((EmiBank) items.get(position)).logoPath;
            utils.setImageToImageView(path, holder.logo, placeHolder);
        } catch (Exception e) {
        }
        return v;
    }
}
