/*
 * Stand-in for the support library's RecyclerView, which no reachable registry serves with the
 * OnScrollListener interface that MainActivity implements. A small working vertical list: it
 * creates and binds one holder per adapter position, shows their item views in a ScrollView and
 * reports each scroll's delta. Only the members that the app calls are here.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Extends ScrollView, whereas the real RecyclerView extends ViewGroup and is not a ScrollView.
 */
public class RecyclerView extends ScrollView {

    public interface OnScrollListener {
        void onScrollStateChanged(int newState);

        void onScrolled(int dx, int dy);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getPosition() {
            return mPosition;
        }
    }

    /** Holds the item views, padded so that the first and the last can stand in the centre. */
    private final LinearLayout mItems;
    private OnScrollListener mScrollListener;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItems = new LinearLayout(context);
        mItems.setOrientation(LinearLayout.VERTICAL);
        addView(mItems);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mScrollListener = listener;
    }

    public void setAdapter(Adapter<?> adapter) {
        mItems.removeAllViews();
        addItems(adapter);
    }

    private <VH extends ViewHolder> void addItems(Adapter<VH> adapter) {
        // Creates and binds a holder for every position at once, whereas the real RecyclerView
        // creates holders only for visible items and recycles them.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            final VH holder = adapter.onCreateViewHolder(mItems, 0);
            holder.mPosition = position;
            adapter.onBindViewHolder(holder, position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick(holder);
                }
            });
            mItems.addView(holder.itemView);
        }
    }

    /** Called when the item view of the given holder is tapped. */
    protected void onItemClick(ViewHolder holder) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mItems.getChildCount() == 0) {
            return;
        }
        // At scroll 0 the first item stands in the centre, and the whole scroll range brings the
        // last one there: item k is centred at a scroll of k item heights.
        int itemHeight = mItems.getChildAt(0).getMeasuredHeight();
        int top = (getMeasuredHeight() - itemHeight) / 2;
        int bottom = getMeasuredHeight() - itemHeight - top;
        if (mItems.getPaddingTop() != top || mItems.getPaddingBottom() != bottom) {
            mItems.setPadding(0, top, 0, bottom);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollListener != null) {
            mScrollListener.onScrolled(l - oldl, t - oldt);
        }
    }
}
