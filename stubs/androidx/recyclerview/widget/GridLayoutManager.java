// Stand-in for AndroidX RecyclerView's GridLayoutManager: the RecyclerView stand-in fills rows of
// spanCount spans, each item taking the spans its SpanSizeLookup gives.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    private final int spanCount;
    private SpanSizeLookup spanSizeLookup = new SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    };

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    public SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
    }

    @Override
    int spanCount() {
        return spanCount;
    }

    @Override
    int spanSize(int position) {
        // Span sizes are clamped to 1..spanCount here; the library throws IllegalArgumentException
        // when an item needs more spans than spanCount.
        return Math.max(1, Math.min(spanSizeLookup.getSpanSize(position), spanCount));
    }

    public abstract static class SpanSizeLookup {

        public abstract int getSpanSize(int position);
    }
}
