/*
 * Asks for confirmation before wiping all data. The prompt is given DeleteDataConfirmListener and
 * DeleteDataCancelListener, each built with this listener as its parent.
 */
package sellavia.test;

import android.view.View;

class DeleteDataClickListener implements View.OnClickListener {
    final CallCheckFragment fragment;

    DeleteDataClickListener( CallCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

            // The chain passes the message, the Ok and Cancel labels, then the confirm and cancel
            // listeners, in that order.
            new com.afollestad.materialdialogs.m(fragment.getActivity())
                    .a("Are you sure you wish to delete all data?")
                    .b("Ok").c("Cancel").a(
                    new DeleteDataConfirmListener(this)
            ).b(
                    new DeleteDataCancelListener(this)
            ).c();

    }
}
