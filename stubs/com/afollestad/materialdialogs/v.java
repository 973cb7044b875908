/* Stand-in for material-dialogs' button callback (shortened name v, not served). */
package com.afollestad.materialdialogs;

public interface v {
    void a(h dialog, c which);
}
