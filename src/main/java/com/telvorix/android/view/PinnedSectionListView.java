/*
 * Draws a copy of the current section's header row over the top of a ListView and routes taps on
 * that copy to the header's position. Each dispatchDraw first draws the rows. Then
 * updatePinnedView finds the nearest pinned row at or above the first visible position, builds and
 * measures its view through the adapter, and computes how far a following header pushes it up, and
 * the copy is drawn with a shadow. dispatchTouchEvent reads the pinned state this leaves (view,
 * position, offset, shown flag), so hit-testing matches the last drawn frame. A data change or a
 * new adapter clears that cache, so the next draw rebuilds it.
 */
package com.telvorix.android.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that keeps the header of the section being read drawn at its top while the list
 * scrolls. Section headers are the rows whose view type the adapter reports as pinned. The next
 * header pushes the pinned one up as it arrives. A tap on the pinned header counts as a click on
 * that header's row, not on the row drawn beneath it.
 */
public class PinnedSectionListView extends ListView {

    /**
     * The list's adapter must implement this for pinning to happen; otherwise no header is drawn.
     */
    public interface PinnedSectionListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    private boolean mShadowVisible = true;
    /**
     * Fades from translucent black to transparent, drawn downward just below the pinned header.
     */
    private final GradientDrawable mShadowDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            new int[]{Color.parseColor("#50000000"), Color.TRANSPARENT});
    private final int mShadowHeight;
    private final int mTouchSlop;

    /**
     * Cached header view, reused while the same section stays on top.
     */
    private View mPinnedView;
    private int mPinnedPosition = -1;
    private int mPinnedViewType = -1;
    /**
     * Zero or negative: how many pixels the next header has pushed the pinned one upward.
     */
    private int mPinnedOffset;
    /**
     * True only when the last draw painted the header; touch handling tests it.
     */
    private boolean mPinnedShown;

    /**
     * Set on a down inside the header and kept until a move beyond the slop, an up or a cancel.
     */
    private boolean mTouchOnPinned;
    private float mDownX;
    private float mDownY;

    /**
     * The adapter given to setAdapter, kept so that exactly the same object is unregistered later,
     * whatever getAdapter returns.
     */
    private ListAdapter mObservedAdapter;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Dropping the cached view forces a rebuild with fresh data at the next draw.
            resetPinnedView();
        }

        @Override
        public void onInvalidated() {
            resetPinnedView();
        }
    };

    public PinnedSectionListView(Context context) {
        this(context, null);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 6 dp in pixels, truncated: density 2.0 gives 12.
        mShadowHeight = (int) (6 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShadowVisible(boolean visible) {
        mShadowVisible = visible;
        invalidate();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mObservedAdapter != null) {
            mObservedAdapter.unregisterDataSetObserver(mObserver);
        }
        mObservedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        // Cleared before handing over, so a header view from the old adapter is never drawn or
        // reused.
        resetPinnedView();
        super.setAdapter(adapter);
    }

    private void resetPinnedView() {
        mPinnedView = null;
        mPinnedPosition = -1;
        mPinnedViewType = -1;
        mPinnedShown = false;
    }

    private boolean isPinned(ListAdapter adapter, int position) {
        // The cast holds only because updatePinnedView checks instanceof before any call reaches
        // here.
        return ((PinnedSectionListAdapter) adapter).isItemViewTypePinned(adapter.getItemViewType(position));
    }

    /**
     * Finds the header of the first visible row's section and measures it, then works out how far
     * the next header pushes it up.
     */
    private void updatePinnedView() {
        mPinnedShown = false;
        ListAdapter adapter = getAdapter();
        if (!(adapter instanceof PinnedSectionListAdapter) || getChildCount() == 0) return;

        int first = getFirstVisiblePosition();
        // After the data shrinks, the first visible position can lie past the end until the list
        // lays out again.
        if (first >= adapter.getCount()) return;
        int section = first;
        // Walks back to the nearest pinned row. With headers at 0 and 5 and row 7 first visible,
        // section is 5; with no header above, nothing is pinned.
        while (section >= 0 && !isPinned(adapter, section)) {
            section--;
        }
        if (section < 0) return;
        // A header fully in place at the top needs no copy over it.
        if (section == first && getChildAt(0).getTop() >= getListPaddingTop()) return;

        if (mPinnedView == null || section != mPinnedPosition) {
            int viewType = adapter.getItemViewType(section);
            // A cached view is passed as convertView only when its view type matches, since
            // adapters may assume a convertView of the requested type.
            View view = adapter.getView(section, viewType == mPinnedViewType ? mPinnedView : null, this);
            int width = getWidth() - getListPaddingLeft() - getListPaddingRight();
            // An unspecified height lets the header take its natural height, unless its layout
            // params fix a positive height.
            int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null && params.height > 0) {
                heightSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
            }
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
            // Laid out at the origin because dispatchDraw places it with a canvas translation.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            mPinnedView = view;
            mPinnedPosition = section;
            mPinnedViewType = viewType;
        }

        int pinnedBottom = getListPaddingTop() + mPinnedView.getHeight();
        mPinnedOffset = 0;
        // Only rows overlapping the header matter, so the loop stops at the first row starting
        // below it. Example: with top padding 0, a header 40 px tall and the next header row's top
        // at 25, the offset is -15.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getTop() >= pinnedBottom) break;
            // The children of a ListView hold consecutive positions, so child i is at first + i.
            int position = first + i;
            if (position < adapter.getCount() && isPinned(adapter, position)) {
                mPinnedOffset = child.getTop() - pinnedBottom;
                break;
            }
        }
        mPinnedShown = true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        updatePinnedView();
        if (!mPinnedShown) return;

        int left = getListPaddingLeft();
        int top = getListPaddingTop();
        int width = mPinnedView.getWidth();
        int height = mPinnedView.getHeight();
        canvas.save();
        // Clipping at the list's top padding hides the part that a pushed header slides above it.
        canvas.clipRect(left, top, left + width, top + height + (mShadowVisible ? mShadowHeight : 0));
        canvas.translate(left, top + mPinnedOffset);
        mPinnedView.draw(canvas);
        if (mShadowVisible) {
            mShadowDrawable.setBounds(0, height, width, height + mShadowHeight);
            mShadowDrawable.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down counts only if the header was drawn in the last frame and the point falls
                // inside it.
                mTouchOnPinned = mPinnedShown && isOnPinnedView(ev.getX(), ev.getY());
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag that starts on the header scrolls the list as usual.
                if (mTouchOnPinned && (Math.abs(ev.getX() - mDownX) > mTouchSlop || Math.abs(ev.getY() - mDownY) > mTouchSlop)) {
                    mTouchOnPinned = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mTouchOnPinned) {
                    mTouchOnPinned = false;
                    // The row under the header must not take this tap.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    // A redraw between the down and the up may have hidden the header.
                    if (mPinnedShown) {
                        performItemClick(mPinnedView, mPinnedPosition, getAdapter().getItemId(mPinnedPosition));
                    }
                    // The up is consumed so the list does not also act on it.
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mTouchOnPinned = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isOnPinnedView(float x, float y) {
        int left = getListPaddingLeft();
        // Uses the offset, so a header being pushed up is hit where it is drawn.
        int top = getListPaddingTop() + mPinnedOffset;
        return x >= left && x < left + mPinnedView.getWidth()
                && y >= top && y < top + mPinnedView.getHeight();
    }
}
