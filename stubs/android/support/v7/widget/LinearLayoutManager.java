/* Stand-in for recyclerview-v7's LinearLayoutManager (not served): marks a RecyclerView as a vertical list. */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
