/*
 * Builds a dialog whose only content is a new ProgressBar, both created with the hosting activity.
 * requireActivity throws if the fragment is not attached when the dialog is made.
 */
package com.fenbevio.iskilibrary.custom.view;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog that shows only a spinning progress bar.
 */
public class ProgressDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
              .setView(new ProgressBar(requireActivity()))
              .create();
    }
}
