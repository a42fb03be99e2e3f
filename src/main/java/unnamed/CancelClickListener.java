package unnamed;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public final InputDialogFragment owner;

    public CancelClickListener(InputDialogFragment inputDialogFragment) {
        this.owner = inputDialogFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        if (this.owner.callback != null) {
            this.owner.callback.onResult("");
        }
    }
}
