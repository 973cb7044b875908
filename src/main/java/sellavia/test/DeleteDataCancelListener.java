/*
 * Callback handed to the delete prompt beside the Cancel label; its body is empty, so invoking it
 * deletes and reloads nothing.
 */
package sellavia.test;

class DeleteDataCancelListener implements com.afollestad.materialdialogs.v {
    final DeleteDataClickListener parent;

    DeleteDataCancelListener( DeleteDataClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void a(com.afollestad.materialdialogs.h dialog, com.afollestad.materialdialogs.c which) {
        //Do Nothing
    }
}
