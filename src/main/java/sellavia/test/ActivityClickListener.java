/*
 * Click listener that keeps a MainActivity reference; its onClick body is empty, so clicks routed
 * here take no action.
 */
package sellavia.test;

import android.view.View;

class ActivityClickListener implements View.OnClickListener  {
    final MainActivity activity;
    ActivityClickListener(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
    }
}
