/*
 * Turns a list into a pull-to-refresh list with an optional "load more" footer. A header view is
 * measured once and hidden by a negative top padding equal to its height. Touch moves made while
 * the first item is visible reveal it by a third of the finger travel and drive headState through
 * DONE, PULL_To_REFRESH and RELEASE_To_REFRESH. updateHeaderState redraws the arrow, tips and
 * padding for each state. Lifting the finger while in RELEASE_To_REFRESH enters REFRESHING and
 * calls the refresh listener, and the header stays open until the client calls onRefreshComplete.
 */
package com.talrera.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talrera.reliao.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PullToRefreshListview extends LoadmoreListview implements
        AbsListView.OnScrollListener {
    /**
     * Shared state values for headState and footerState; the touch guards treat LOADING the same
     * way as REFRESHING, as a state that a drag must not change.
     */
    private final static int RELEASE_To_REFRESH = 0;
    private final static int PULL_To_REFRESH = 1;
    private final static int REFRESHING = 2;
    private final static int DONE = 3;
    private final static int LOADING = 4;

    // 实际的padding的距离与界面上偏移距离的比例
    private final static int RATIO = 3;

    /**
     * Current header state; initHeader sets it to DONE, and it moves only through onTouchEvent and
     * onRefreshComplete in this class.
     */
    int headState;

    /**
     * Footer state, set in initFooter from autoLoadMore; while it equals PULL_To_REFRESH and
     * load-more is on, onTouchEvent skips all header handling.
     */
    int footerState;

    boolean canLoadMore = true;
    boolean canRefresh = true;
    private boolean autoLoadMore = true;
    private boolean moveToFirstItemAfterRefresh = false;
    private LinearLayout headView;
    private TextView tipsTextView;
    private TextView lastUpdatedTextView;
    private ImageView arrowImageView;
    private ProgressBar headProgressBar;

    private RotateAnimation flipAnimation;
    private RotateAnimation reverseFlipAnimation;

    /**
     * Raw y of the touch where the current pull began, captured only while the first item is at
     * position 0; every drag distance is measured from it.
     */
    private int startY;
    /**
     * Set on entering RELEASE_To_REFRESH so a later drop back to PULL_To_REFRESH plays the reverse
     * arrow flip; cleared on up, cancel, or once the flip is played.
     */
    private boolean isBack;

    private RefreshListener refreshListener;
    private OnLoadListener loadListener;

    /**
     * True from the first touch made at the top of the list until up or cancel, so startY is taken
     * only once per gesture.
     */
    private boolean pulling;
    /**
     * Natural header height from measureView; it is both the hiding padding and the drag threshold
     * for RELEASE_To_REFRESH.
     */
    private int headHeight;
    private int headWidth;
    /**
     * Holds the first visible adapter position, not a pixel offset; 0 means the list is at its
     * top.
     */
    private int scrollY;

    private LayoutInflater inflater;

    private View footerView;
    private TextView loadMoreTextView;
    private ProgressBar footerProgressBar;

    public PullToRefreshListview(final Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshListview(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullToRefreshListview(final Context context, final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public interface RefreshListener {
        void onRefresh();
    }

    public interface OnLoadListener {
        void onLoadMore();
    }

    /**
     * The footer is built lazily and only when no footer exists yet, so repeated calls never add a
     * second one; turning it off leaves an existing footer in place.
     */
    public void setCanLoadMore(boolean canLoad) {
        canLoadMore = canLoad;
        if (canLoadMore && getFooterViewsCount() == 0) {
            initFooter();
        }
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setAutoLoadMore(boolean autoLoad) {
        autoLoadMore = autoLoad;
    }

    public void setMoveToFirstItemAfterRefresh(final boolean moveToFirst) {
        moveToFirstItemAfterRefresh = moveToFirst;
    }

    /**
     * The inflater must be set before initHeader, which uses it; animations get the default
     * duration through the 0 argument.
     */
    private void init(final Context context) {
        setCacheColorHint(context.getResources().getColor(R.color.transparent));
        inflater = LayoutInflater.from(context);

        initHeader();
        initAnimation(0);
    }

    /**
     * Measures the header before any layout pass so its height is known, then hides it above the
     * list with a top padding of -headHeight; the header is added as not selectable.
     */
    private void initHeader() {
        headView = (LinearLayout) inflater.inflate(R.layout.head, null);

        arrowImageView = (ImageView) headView
                .findViewById(R.id.head_arrowImageView);
        arrowImageView.setMinimumWidth(70);
        arrowImageView.setMinimumHeight(50);
        headProgressBar = (ProgressBar) headView
                .findViewById(R.id.head_progressBar);
        tipsTextView = (TextView) headView.findViewById(R.id.head_tipsTextView);
        lastUpdatedTextView = (TextView) headView
                .findViewById(R.id.head_lastUpdatedTextView);

        measureView(headView);
        headHeight = headView.getMeasuredHeight();
        headWidth = headView.getMeasuredWidth();

        headView.setPadding(0, -1 * headHeight, 0, 0);
        headView.invalidate();

        Log.v("size", "width:" + headWidth + " height:" + headHeight);
        addHeaderView(headView, null, false);
        headState = DONE;
    }

    /**
     * With autoLoadMore the footer starts in DONE, otherwise in REFRESHING; taps are routed to
     * FooterClickListener with this list.
     */
    private void initFooter() {
        footerView = inflater.inflate(R.layout.listfooter_more, null);
        footerView.setVisibility(View.VISIBLE);

        footerProgressBar = (ProgressBar) footerView
                .findViewById(R.id.pull_to_refresh_progress);
        loadMoreTextView = (TextView) footerView.findViewById(R.id.load_more);

        footerView.setOnClickListener(new FooterClickListener(this));

        addFooterView(footerView);

        if (autoLoadMore) {
            footerState = DONE;
        } else {
            footerState = REFRESHING;
        }
    }

    /**
     * Zero or negative durations fall back to 250 ms; both rotations turn about the arrow's
     * centre, and fillAfter keeps the arrow at its end angle after the animation.
     */
    private void initAnimation(final int duration) {
        int thisDuration = duration;
        if (thisDuration <= 0) {
            thisDuration = 250;
        }
        final LinearInterpolator interpolator = new LinearInterpolator();

        flipAnimation = new RotateAnimation(0, -180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipAnimation.setInterpolator(interpolator);
        flipAnimation.setDuration(thisDuration);
        flipAnimation.setFillAfter(true);
        reverseFlipAnimation = new RotateAnimation(-180, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        reverseFlipAnimation.setInterpolator(interpolator);
        reverseFlipAnimation.setDuration(thisDuration);
        reverseFlipAnimation.setFillAfter(true);
    }

    /**
     * Height is EXACTLY the layout height when that is positive, otherwise UNSPECIFIED so a
     * wrap-content header reports its full natural height; width is not bounded by a parent size.
     */
    private void measureView(final View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        final int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        final int lpHeight = p.height;
        final int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
                    MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (canRefresh) {
            // While the footer is in PULL_To_REFRESH, the event goes straight to the superclass
            // and the header does not move.
            if (canLoadMore && footerState == PULL_To_REFRESH) {
                return super.onTouchEvent(event);
            }
            scrollY = getFirstVisiblePosition();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A pull can only begin with the list at its top; startY marks the finger
                    // position there.
                    if (scrollY == 0 && !pulling) {
                        pulling = true;
                        startY = (int) event.getY();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Lifting the finger closes a partial pull, but past the threshold it starts a
                    // refresh; a refresh already running is left as it is.
                    if (headState != REFRESHING && headState != LOADING) {
                        if (headState == PULL_To_REFRESH) {
                            headState = DONE;
                            updateHeaderState();
                        }
                        if (headState == RELEASE_To_REFRESH) {
                            headState = REFRESHING;
                            updateHeaderState();

                            triggerRefresh();

                        }
                    }
                    pulling = false;
                    isBack = false;
                    break;
                // A cancelled gesture never triggers a refresh; any partly shown header is hidden
                // again.
                case MotionEvent.ACTION_CANCEL:
                    if (headState == PULL_To_REFRESH || headState == RELEASE_To_REFRESH) {
                        headState = DONE;
                        updateHeaderState();
                    }
                    pulling = false;
                    isBack = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Raw y of the finger, not a delta; the distance is deltaY - startY.
                    final int deltaY = (int) event.getY();
                    // Lets a gesture that began mid-list start a pull once scrolling has brought
                    // position 0 into view.
                    if (!pulling && scrollY == 0) {
                        pulling = true;
                        startY = deltaY;
                    }

                    if (headState != REFRESHING && pulling
                            && headState != LOADING) {
                        if (headState == RELEASE_To_REFRESH) {

                            // Pins the list to its first item so that the drag moves the header
                            // instead of scrolling the rows.
                            setSelection(0);

                            // With headHeight 60: a drag of 150 gives 150 / 3 = 50 < 60, so the
                            // state falls back to PULL_To_REFRESH; a drag of 0 or less hides the
                            // header.
                            if (((deltaY - startY) / RATIO < headHeight)
                                    && (deltaY - startY) > 0) {
                                headState = PULL_To_REFRESH;
                                updateHeaderState();

                            } else if (deltaY - startY <= 0) {
                                headState = DONE;
                                updateHeaderState();
                            }
                        }
                        if (headState == PULL_To_REFRESH) {

                            setSelection(0);

                            // With headHeight 60, a drag of 180 or more gives 180 / 3 = 60 and
                            // arms the release; integer division truncates, so 179 still gives 59.
                            if ((deltaY - startY) / RATIO >= headHeight) {
                                headState = RELEASE_To_REFRESH;
                                isBack = true;
                                updateHeaderState();
                            } else if (deltaY - startY <= 0) {
                                headState = DONE;
                                updateHeaderState();
                            }
                        }

                        // An idle header starts a pull only on a downward move with the first item
                        // visible.
                        if (headState == DONE
                                && getFirstVisiblePosition() == 0
                                && deltaY - startY > 0) {
                            headState = PULL_To_REFRESH;
                            updateHeaderState();
                        }

                        // With headHeight 60 and a 90 px drag the padding is -60 + 30 = -30, so
                        // half of the header shows.
                        if (headState == PULL_To_REFRESH) {
                            headView.setPadding(
                                    0,
                                    -1
                                            * headHeight
                                            + (deltaY - startY)
                                            / RATIO, 0, 0);
                        }

                        // Past the threshold the header goes below its natural place: a 240 px
                        // drag gives 80 - 60 = 20 px of extra top space.
                        if (headState == RELEASE_To_REFRESH) {
                            headView.setPadding(0,
                                    (deltaY - startY) / RATIO
                                            - headHeight, 0, 0);
                        }
                    }
                    break;
            }
        }
        // Every event still reaches the superclass, so normal scrolling and clicks keep working
        // alongside the header logic.
        return super.onTouchEvent(event);
    }

    /**
     * Maps headState to the header widgets; REFRESHING and DONE also set the padding, while the
     * pull states leave it to onTouchEvent.
     */
    private void updateHeaderState() {
        switch (headState) {
            case RELEASE_To_REFRESH:
                arrowImageView.setVisibility(View.VISIBLE);
                headProgressBar.setVisibility(View.GONE);
                tipsTextView.setVisibility(View.VISIBLE);
                lastUpdatedTextView.setVisibility(View.VISIBLE);
                arrowImageView.clearAnimation();
                arrowImageView.startAnimation(flipAnimation);
                tipsTextView.setText(R.string.p2refresh_release_refresh);
                break;
            case PULL_To_REFRESH:
                headProgressBar.setVisibility(View.GONE);
                tipsTextView.setVisibility(View.VISIBLE);
                lastUpdatedTextView.setVisibility(View.VISIBLE);
                arrowImageView.clearAnimation();
                arrowImageView.setVisibility(View.VISIBLE);
                // The reverse flip plays only when coming back from RELEASE_To_REFRESH; a fresh
                // pull shows the arrow unrotated.
                if (isBack) {
                    isBack = false;
                    arrowImageView.clearAnimation();
                    arrowImageView.startAnimation(reverseFlipAnimation);
                    tipsTextView.setText(R.string.p2refresh_pull_to_refresh);
                } else {
                    tipsTextView.setText(R.string.p2refresh_pull_to_refresh);
                }
                break;
            case REFRESHING:
                // Zero padding shows the whole header while the refresh runs, whatever the drag
                // distance was.
                headView.setPadding(0, 0, 0, 0);
                headProgressBar.setVisibility(View.VISIBLE);
                arrowImageView.clearAnimation();
                arrowImageView.setVisibility(View.GONE);
                tipsTextView.setText(R.string.p2refresh_doing_head_refresh);
                lastUpdatedTextView.setVisibility(View.VISIBLE);
                break;
            case DONE:
                // DONE restores the hiding padding and the arrow image.
                headView.setPadding(0, -1 * headHeight, 0, 0);
                headProgressBar.setVisibility(View.GONE);
                arrowImageView.clearAnimation();
                arrowImageView.setImageResource(R.drawable.arrow);
                tipsTextView.setText(R.string.p2refresh_pull_to_refresh);
                lastUpdatedTextView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * A null listener is ignored and leaves the previous one and canRefresh unchanged; a non-null
     * one also turns refreshing on.
     */
    public void setOnRefreshListener(final RefreshListener listener) {
        if (listener != null) {
            refreshListener = listener;
            canRefresh = true;
        }
    }

    /**
     * A non-null listener turns load-more on and creates the footer if there is none, so the
     * footer widgets exist before triggerLoadMore uses them.
     */
    public void setOnLoadListener(final OnLoadListener listener) {
        if (listener != null) {
            loadListener = listener;
            canLoadMore = true;
            if (canLoadMore && getFooterViewsCount() == 0) {
                initFooter();
            }
        }
    }

    /**
     * Called only from ACTION_UP after the header has been set to REFRESHING.
     */
    private void triggerRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * The client must call this when its refresh finishes; until then headState stays REFRESHING,
     * and onTouchEvent ignores new pulls and keeps the header open.
     */
    public void onRefreshComplete() {
        if (moveToFirstItemAfterRefresh) {
            setSelection(0);
        }
        headState = DONE;
        // The stamp uses a Chinese date pattern, for example 2024年03月05日 14:07, and is written
        // before the header is hidden again.
        lastUpdatedTextView.setText(getResources().getString(
                R.string.p2refresh_refresh_lasttime)
                + new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA)
                        .format(new Date()));
        updateHeaderState();
    }

    /**
     * Switches the footer to its loading text and spinner before notifying the listener; it does
     * nothing when no load listener is set.
     */
    final void triggerLoadMore() {
        if (loadListener != null) {
            loadMoreTextView.setText(R.string.p2refresh_doing_end_refresh);
            loadMoreTextView.setVisibility(View.VISIBLE);
            footerProgressBar.setVisibility(View.VISIBLE);
            loadListener.onLoadMore();
        }
    }

    /**
     * An overload taking BaseAdapter that stamps the last-updated time first; a call through a
     * ListAdapter-typed reference goes directly to the superclass method without this stamp.
     */
    public void setAdapter(final BaseAdapter adapter) {
        lastUpdatedTextView.setText(getResources().getString(
                R.string.p2refresh_refresh_lasttime)
                + new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA)
                        .format(new Date()));
        super.setAdapter(adapter);
    }

}
