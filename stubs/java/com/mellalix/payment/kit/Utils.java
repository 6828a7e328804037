/*
 * Stand-in for the payment kit's general helper (com.mellalix.payment.kit.Utils, also named v1_2; not served):
 * images by URL, its toast, hiding the keyboard and the saved-card type table.
 */
package com.mellalix.payment.kit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import models.CardType;

public class Utils {
    private final Context context;

    public Utils(Context context) {
        this.context = context;
    }

    /** Shows the placeholder, then the image at url once it has loaded; the placeholder stays if it fails. */
    public void setImageToImageView(String url, ImageView imageView, int placeholder) {
        imageView.setImageResource(placeholder);
        if (url == null || url.isEmpty()) {
            return;
        }
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                Bitmap bitmap;
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
                if (bitmap != null) {
                    imageView.post(() -> imageView.setImageBitmap(bitmap));
                }
            } catch (Exception ignored) {
                // the placeholder stays
            }
        }).start();
    }

    public void showPweToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The kit's card types come from its server; the stand-in knows none, so this returns null. */
    public CardType getCardTypeObject(String cardType) {
        return null;
    }
}
