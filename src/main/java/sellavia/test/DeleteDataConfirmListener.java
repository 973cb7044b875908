/*
 * Deletes every record through the fragment's database and ignores any failure, then always starts
 * a new CountLoadTask, whether or not the delete succeeded.
 */
package sellavia.test;

class DeleteDataConfirmListener implements com.afollestad.materialdialogs.v {
    final DeleteDataClickListener parent;

    DeleteDataConfirmListener( DeleteDataClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void a(com.afollestad.materialdialogs.h dialog, com.afollestad.materialdialogs.c which) {
        try {
            parent.fragment.database.openDatabase();
            parent.fragment.database.deleteAllImages();
            parent.fragment.database.closeDatabase();
        } catch (Exception e) {
        }
        new CountLoadTask(parent.fragment).execute();
    }
}
