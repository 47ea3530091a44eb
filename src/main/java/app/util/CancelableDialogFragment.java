/*
 * DialogFragment that returns a caller-supplied AlertDialog and forwards cancel events to an
 * optional listener. If no dialog was supplied, onCreateDialog turns off showsDialog and builds an
 * empty AlertDialog from the host activity. That dialog is cached in fallbackDialog, so repeated
 * calls reuse the same instance.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import checks.Checks;

public class CancelableDialogFragment extends DialogFragment {
    public AlertDialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog fallbackDialog;

    public CancelableDialogFragment() {
    }

    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        // With no listener set, a cancel is silently ignored.
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog d = this.dialog;
        if (d == null) {
            // With showsDialog off, the fragment does not display the placeholder as a dialog.
            setShowsDialog(false);
            AlertDialog alertDialog = this.fallbackDialog;
            if (alertDialog == null) {
                Activity activity = getActivity();
                // The activity must be present here, because getActivity returns null while the
                // fragment is detached.
                Checks.notNull(activity);
                alertDialog = new AlertDialog.Builder(activity).create();
                this.fallbackDialog = alertDialog;
            }
            d = alertDialog;
        }
        return (Dialog) d;
    }

    public CancelableDialogFragment(int i) {
    }
}
