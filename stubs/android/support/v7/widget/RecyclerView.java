/* Stand-in for recyclerview-v7's RecyclerView (not served): a vertical list built on framework widgets. */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {

    private final LinearLayout rows;
    private Adapter adapter;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Rows are always laid out in one vertical column. */
    public void setLayoutManager(LayoutManager layout) {
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) adapter.views.remove(this);
        adapter = newAdapter;
        if (adapter != null) adapter.views.add(this);
        rebuild();
    }

    void rebuild() {
        rows.removeAllViews();
        if (adapter == null) return;
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            // Every item gets a fresh holder of view type 0 and all rows are built at once, unlike
            // the library's RecyclerView, which asks getItemViewType, creates and binds only rows
            // in view and reuses holders.
            ViewHolder holder = adapter.onCreateViewHolder(rows, 0);
            adapter.onBindViewHolder(holder, i);
            rows.addView(holder.itemView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public abstract static class Adapter {
        final List<RecyclerView> views = new ArrayList<RecyclerView>();

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<RecyclerView>(views)) view.rebuild();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }
}
