/*
 * A dialog fragment that shows either a confirm dialog or a text prompt, chosen by which setup
 * method ran before show(). Both setup methods fill the fields that onCreateDialog reads, so one
 * of them must be called first; the stored BaseVIew is the dialog's context. Button presses go to
 * listener objects that receive this fragment, and the prompt's listeners pass their result to
 * callback.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import night.nudge.BaseVIew;

public class InputDialogFragment extends DialogFragment {
    public StringCallback callback;
    private boolean confirm;
    private String message;
    private String positiveLabel;
    private String title;
    private BaseVIew view;

    public void setCallback(StringCallback callback) {
        this.callback = callback;
    }

    // A confirm dialog: the title, the message and a positive button.
    public void setupConfirm(String tag, String message, String positiveLabel, String title, BaseVIew view) {
        setup(true, message, positiveLabel, title, view);
    }

    // A dialog that asks for a text: the positive button hands it on, the negative one hands "".
    public void setupInput(String tag, String message, String positiveLabel, String title, BaseVIew view) {
        setup(false, message, positiveLabel, title, view);
    }

    private void setup(boolean confirm, String message, String positiveLabel, String title, BaseVIew view) {
        this.confirm = confirm;
        this.message = message;
        this.positiveLabel = positiveLabel;
        this.title = title;
        this.view = view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view).setTitle(title).setMessage(message);
        if (confirm) {
            builder.setPositiveButton(positiveLabel, new DialogClickListener(this));
        } else {
            // A fresh text box for each dialog, handed to the submit listener so it can read the
            // typed text when the positive button is pressed.
            EditText editText = new EditText(view);
            builder.setView(editText)
                    .setPositiveButton(positiveLabel, new SubmitClickListener(this, editText))
                    .setNegativeButton(android.R.string.cancel, new CancelClickListener(this));
        }
        return builder.create();
    }
}
