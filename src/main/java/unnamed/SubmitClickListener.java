package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

public class SubmitClickListener implements DialogInterface.OnClickListener {
    public final InputDialogFragment owner;
    public final EditText edittext;

    public SubmitClickListener(InputDialogFragment inputDialogFragment, EditText editText) {
        this.owner = inputDialogFragment;
        this.edittext = editText;
    }

    @Override
    public void onClick(DialogInterface dialog,int which) { 
         if (this.owner.callback != null) {
            this.owner.callback.onResult(this.edittext.getText().toString());
        }
    }
}
