/*
 * Wraps a single dialog built once in the constructor and then reused: show and dismiss only
 * toggle its visibility, and each checks the current state first, so repeated calls to either do
 * nothing.
 */
package com.ci.ads;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import app.dialog.AlertBuilder;
import app.dialog.AlertDialogHandle;

public class AdLoader
{

    private AlertDialogHandle alertDialog;

    /**
     * Inflates the loader layout with no parent, so its root layout params are not applied, then
     * gives the dialog window a transparent background.
     */
    public AdLoader(Activity appCompatActivity,boolean is_cancelable)
    {
        AlertBuilder alertDialogBuilder = new AlertBuilder(appCompatActivity);
        View view = appCompatActivity.getLayoutInflater().inflate(R.layout.ad_loader_dialog, null);
        alertDialogBuilder.setView(view);
        alertDialog = alertDialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCancelable(is_cancelable);
    }


    public void dismiss()
    {
        if (alertDialog != null)
        {
            if (alertDialog.isShowing())
            {
                alertDialog.dismiss();
            }
        }
    }

    public void show()
    {
        if (alertDialog != null)
        {
            if (! alertDialog.isShowing())
            {
                alertDialog.show();
            }
        }
    }

}
