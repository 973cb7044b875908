/* Stand-in for material-dialogs' button enum (shortened name c, not served). */
package com.afollestad.materialdialogs;

public enum c {
    POSITIVE, NEUTRAL, NEGATIVE
}
