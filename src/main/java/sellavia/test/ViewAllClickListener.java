/*
 * Slides the flipper to its previous page and reloads every stored fake call into a new adapter
 * for the list. It then disables View all and re-enables New, the reverse of NewCallClickListener.
 */
package sellavia.test;

import android.view.View;

import com.adapter.FakeCallAdapter;
import com.phone.utility.R;

class ViewAllClickListener implements View.OnClickListener {
    final FakeCallFragment fragment;

    ViewAllClickListener(final FakeCallFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        fragment.viewFlipper.setInAnimation(fragment.context, R.anim.slide_in_from_right );
        fragment.viewFlipper.setOutAnimation(fragment.context, R.anim.slide_out_to_left );
        fragment.viewFlipper.showPrevious();
        // The read runs on the UI thread and repeats on each click, so calls added since the last
        // visit appear; the database is closed right after.
        fragment.dbHelper.openDatabase();
        fragment.callList = fragment.dbHelper.getFakeCalls();
        fragment.dbHelper.closeDatabase();
        fragment.callAdapter = new FakeCallAdapter(fragment.getActivity(), fragment.callList);
        fragment.recyclerView.setAdapter(fragment.callAdapter);

        fragment.viewAllButton.setEnabled(false);
        fragment.viewAllButton.getBackground().setAlpha(128);

        fragment.newButton.setEnabled(true);
        fragment.newButton.getBackground().setAlpha(255);
    }

}
