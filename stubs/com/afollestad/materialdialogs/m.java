/* Stand-in for material-dialogs' builder (shortened name m, not served): builds an AlertDialog with message and two buttons. */
package com.afollestad.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;

public class m {
    private final Context context;
    private CharSequence message, positiveText, negativeText;
    private v positiveCallback, negativeCallback;

    public m(Context context) {
        this.context = context;
    }

    /** Sets the message. */
    public m a(CharSequence text) { message = text; return this; }

    /** Sets the positive button text. */
    public m b(CharSequence text) { positiveText = text; return this; }

    /** Sets the negative button text. */
    public m c(CharSequence text) { negativeText = text; return this; }

    /** Sets the positive callback. */
    public m a(v callback) { positiveCallback = callback; return this; }

    /** Sets the negative callback. */
    public m b(v callback) { negativeCallback = callback; return this; }

    /** Builds, shows and returns the dialog. */
    public h c() {
        h dialog = new h(context);
        if (message != null) dialog.setMessage(message);
        if (positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText,
                    new Click(dialog, positiveCallback, c.POSITIVE));
        }
        if (negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText,
                    new Click(dialog, negativeCallback, c.NEGATIVE));
        }
        dialog.show();
        return dialog;
    }

    private static class Click implements DialogInterface.OnClickListener {
        private final h dialog;
        private final v callback;
        private final c which;

        Click(h dialog, v callback, c which) {
            this.dialog = dialog;
            this.callback = callback;
            this.which = which;
        }

        @Override
        public void onClick(DialogInterface d, int button) {
            if (callback != null) callback.a(dialog, which);
        }
    }
}
