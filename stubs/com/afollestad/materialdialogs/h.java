/* Stand-in for material-dialogs' dialog (shortened name h, not served): a plain framework AlertDialog. */
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;

public class h extends AlertDialog {

    protected h(Context context) {
        super(context);
    }
}
