package com.mirofen.utils;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mirofen.R;

import app.listeners.ClickHandler;

/**
 * Bottom-sheet style confirmation whose confirm text acts as the only way out.
 */
public final class ConfirmDialogFragment extends r4.g_2
{



    @Override
    public final Dialog l()
    {
        r4.f_2 dialog = new r4.f_2(requireContext(), c0);

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.confirm_btnsheet, null);

        TextView confirmButton = contentView.findViewById(R.id.confirm_txt);
        // Handler ID 12 selects the confirm action on this fragment.
        confirmButton.setOnClickListener(new ClickHandler(12,this));

        // Not cancelable, so back or outside taps cannot dismiss it. The fragment's flag is the one
        // that it applies to its dialog.
        setCancelable(false);
        dialog.setContentView(contentView);



        return dialog;
    }

}
