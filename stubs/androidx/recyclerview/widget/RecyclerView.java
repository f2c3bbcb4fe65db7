// Stand-in for AndroidX RecyclerView (androidx.recyclerview:recyclerview), which no registry here
// serves: a ScrollView holding a vertical LinearLayout of rows, one bound holder per item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Every item gets a new holder, created and bound at each rebuild and kept while it lasts; the
 * library creates holders only for items on screen and recycles them as it scrolls.
 */
public class RecyclerView extends ScrollView {

    public static final int NO_POSITION = -1;

    private final LinearLayout rows;
    private final List<ViewHolder> holders = new ArrayList<>();
    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    private boolean dirty;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        markDirty();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        markDirty();
    }

    /** Only a size hint in the real library; the rows here are measured anyway. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (dirty) {
            rebuild();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void markDirty() {
        dirty = true;
        requestLayout();
    }

    /** Reads the adapter again: one new holder per item, placed in rows of spanCount spans. */
    private void rebuild() {
        dirty = false;
        for (ViewHolder holder : holders) {
            holder.position = NO_POSITION;
        }
        holders.clear();
        rows.removeAllViews();
        if (adapter == null || layoutManager == null) {
            return;
        }
        int spanCount = layoutManager.spanCount();
        LinearLayout row = null;
        int used = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int span = layoutManager.spanSize(i);
            if (row == null || used + span > spanCount) {
                row = new LinearLayout(getContext());
                row.setWeightSum(spanCount);
                rows.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                used = 0;
            }
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            adapter.bind(holder, i, new ArrayList<>());
            holders.add(holder);
            row.addView(holder.itemView, cellParams(holder.itemView, span));
            used += span;
        }
    }

    private static LinearLayout.LayoutParams cellParams(View view, int span) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        LinearLayout.LayoutParams cell = params instanceof MarginLayoutParams
                ? new LinearLayout.LayoutParams((MarginLayoutParams) params)
                : new LinearLayout.LayoutParams(0, params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height);
        cell.width = 0;
        cell.weight = span;
        return cell;
    }

    private void itemChanged(int position, Object payload) {
        if (dirty || position < 0 || position >= holders.size()) {
            return;
        }
        List<Object> payloads = new ArrayList<>();
        if (payload != null) {
            payloads.add(payload);
        }
        adapter.bind(holders.get(position), position, payloads);
    }

    /**
     * Only notifyDataSetChanged and notifyItemChanged exist here; the library's insert, remove,
     * move and range notifications are absent.
     */
    public abstract static class Adapter<VH extends ViewHolder> {

        private RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.markDirty();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemChanged(position, null);
        }

        public final void notifyItemChanged(int position, Object payload) {
            if (recyclerView != null) {
                recyclerView.itemChanged(position, payload);
            }
        }

        @SuppressWarnings("unchecked")
        private void bind(ViewHolder holder, int position, List<Object> payloads) {
            holder.position = position;
            onBindViewHolder((VH) holder, position, payloads);
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;
        private int position = NO_POSITION;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /**
         * After notifyDataSetChanged this keeps the old position until the next measure; the
         * library returns NO_POSITION for invalidated holders until layout runs.
         */
        public final int getAdapterPosition() {
            return position;
        }
    }

    /** Says how the items are placed: one per row unless a subclass groups them in spans. */
    public abstract static class LayoutManager {

        int spanCount() {
            return 1;
        }

        int spanSize(int position) {
            return 1;
        }
    }
}
