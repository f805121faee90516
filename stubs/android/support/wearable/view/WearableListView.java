/*
 * Stand-in for the Wear support library's WearableListView, which no reachable registry serves.
 * It builds on the RecyclerView stand-in: a tap on an item goes to the ClickListener with its
 * holder, and every scroll's delta in pixels goes to each added OnScrollListener. Only the members
 * that the app calls are here.
 */
package android.support.wearable.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WearableListView extends RecyclerView {

    public interface ClickListener {
        void onClick(ViewHolder viewHolder);

        void onTopEmptyRegionClick();
    }

    public interface OnScrollListener {
        void onScroll(int scroll);

        void onAbsoluteScrollChange(int scroll);

        void onScrollStateChanged(int scrollState);

        void onCentralPositionChanged(int centralPosition);
    }

    public abstract static class Adapter extends RecyclerView.Adapter<ViewHolder> {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private ClickListener mClickListener;
    private final List<OnScrollListener> mScrollListeners = new ArrayList<OnScrollListener>();

    public WearableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClickListener(ClickListener listener) {
        mClickListener = listener;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    @Override
    protected void onItemClick(RecyclerView.ViewHolder holder) {
        if (mClickListener != null) {
            mClickListener.onClick((ViewHolder) holder);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : mScrollListeners) {
            // Only onScroll fires here; onAbsoluteScrollChange, onScrollStateChanged and
            // onCentralPositionChanged never do, unlike the real WearableListView, which reports
            // them as the list scrolls and settles.
            listener.onScroll(t - oldt);
        }
    }
}
