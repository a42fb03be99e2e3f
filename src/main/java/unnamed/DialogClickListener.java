/*
 * Dialog button listener that passes an empty string to the owning InputDialogFragment's callback,
 * and does nothing when no callback is set.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogClickListener implements DialogInterface.OnClickListener {
    public final InputDialogFragment dialog;
    public DialogClickListener(InputDialogFragment dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (dialog.callback != null) {
            dialog.callback.onResult("");
        }
    }
}
