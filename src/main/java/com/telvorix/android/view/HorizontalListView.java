package com.telvorix.android.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontal strip of the adapter's views in a scroll view. The strip is rebuilt whenever the
 * adapter reports a change. A tap calls the item click listener with a null parent, the tapped
 * view, its position and the adapter's item id.
 */
public class HorizontalListView extends HorizontalScrollView {
    private final LinearLayout mContainer;
    private ListAdapter mAdapter;
    private AdapterView.OnItemClickListener mOnItemClickListener;
    private int mPendingSelection = -1;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }

        @Override
        public void onInvalidated() {
            fillViews();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        fillViews();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Scrolls so that the item at position is the first one shown, as far as the strip allows.
     * A negative position scrolls to the start. Before the first layout it waits for the layout.
     */
    public void setSelection(int position) {
        mPendingSelection = Math.max(0, position);
        if (isLaidOut() && !isLayoutRequested()) {
            applySelection();
        }
    }

    private void fillViews() {
        mContainer.removeAllViews();
        if (mAdapter == null) return;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            final View child = mAdapter.getView(i, null, mContainer);
            child.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(null, child, position, mAdapter.getItemId(position));
                }
            });
            mContainer.addView(child);
        }
    }

    private void applySelection() {
        int count = mContainer.getChildCount();
        if (mPendingSelection < 0 || count == 0) return;
        int position = Math.min(mPendingSelection, count - 1);
        mPendingSelection = -1;
        scrollTo(mContainer.getChildAt(position).getLeft(), 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applySelection();
    }
}
