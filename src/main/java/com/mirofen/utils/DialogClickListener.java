/*
 * Handles a dialog button press by choosing an action from actionId: 0 opens this app's system
 * details settings screen, 1 shows a short toast, and any other value runs target as a
 * NoArgFunction.
 */
package com.mirofen.utils;

import functions.NoArgFunction;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.mirofen.ui.ActivityWelcome;

public final class DialogClickListener implements DialogInterface.OnClickListener
{

    public final int    actionId;
    public final Object target; // ActivityWelcome or NoArgFunction depending on the ID

    public DialogClickListener(int actionId, Object target)
    {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        switch (actionId)
        {
            case 0:
                Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // For IDs 0 and 1 target must be an ActivityWelcome, or the cast throws
                // ClassCastException; the package: URI aims the settings intent at this app's own
                // entry.
                Context ctx = (ActivityWelcome) target;
                i.setData(Uri.parse("package:" + ctx.getPackageName()));
                ctx.startActivity(i);
                break;

            case 1:
                Toast.makeText((ActivityWelcome) target, "Permission is required!", Toast.LENGTH_SHORT).show();
                break;

            // Every other ID treats target as a NoArgFunction.
            default:
                ((NoArgFunction) target).invoke();
                break;
        }
    }
}
