package app.ui.paging.loader;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pull-to-refresh and load-more around a RecyclerView. The list is moved into a vertical
 * {@link RefreshLayout}: a header that grows while the list is pulled down at its top, the list
 * with an empty page and an error page over it, and a footer. Pulling the header past its
 * threshold calls {@link PageLoaderListener#onRefresh}; scrolling to the end of the list calls
 * {@link PageLoaderListener#onLoadMore} unless there is no more data. {@link #finishLoading}
 * ends either state.
 */
public class PageLoader {

    public interface PageLoaderListener {
        void onRefresh(PageLoader loader);

        void onLoadMore(PageLoader loader);
    }

    /** A header, footer or page of the loader; callers style it through its view. */
    public static class Part {
        private final TextView view;

        Part(Context context, String text) {
            view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.GRAY);
            view.setText(text);
        }

        public View getView() {
            return view;
        }

        void setText(String text) {
            view.setText(text);
        }
    }

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING_MORE = 2;

    private final RecyclerView recyclerView;
    private final RefreshLayout refreshLayout;
    private final Part header;
    private final Part footer;
    private final Part emptyPage;
    private final Part errorPage;
    private final boolean autoRefresh;

    private PageLoaderListener listener;
    private int state = IDLE;
    private boolean noMoreData;
    private boolean loadMoreEnabled = true;

    private PageLoader(RecyclerView recyclerView, boolean autoRefresh) {
        this.recyclerView = recyclerView;
        this.autoRefresh = autoRefresh;
        Context context = recyclerView.getContext();
        header = new Part(context, "下拉刷新");
        footer = new Part(context, "正在加载…");
        emptyPage = new Part(context, "暂无数据");
        errorPage = new Part(context, "加载失败，点击重试");
        errorPage.getView().setOnClickListener(v -> startRefresh());
        refreshLayout = new RefreshLayout(context, this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (dy > 0 && !rv.canScrollVertically(1)) {
                    startLoadMore();
                }
                updateFooter();
            }
        });
    }

    /**
     * Wraps the list: the refresh layout takes the list's place (index and layout params) in its
     * parent. With autoRefresh, the first refresh starts as soon as a listener is set.
     */
    public static PageLoader create(RecyclerView recyclerView, boolean autoRefresh) {
        PageLoader loader = new PageLoader(recyclerView, autoRefresh);
        ViewGroup parent = (ViewGroup) recyclerView.getParent();
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        int index = -1;
        if (parent != null) {
            index = parent.indexOfChild(recyclerView);
            parent.removeViewAt(index);
        }
        loader.refreshLayout.content.addView(recyclerView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (parent != null) {
            if (params != null) {
                parent.addView(loader.refreshLayout, index, params);
            } else {
                parent.addView(loader.refreshLayout, index);
            }
        }
        return loader;
    }

    public PageLoader setListener(PageLoaderListener listener) {
        this.listener = listener;
        if (autoRefresh && listener != null && state == IDLE) {
            startRefresh();
        }
        return this;
    }

    public RefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public Part getHeader() {
        return header;
    }

    public Part getFooter() {
        return footer;
    }

    public Part getEmptyPage() {
        return emptyPage;
    }

    public Part getErrorPage() {
        return errorPage;
    }

    /** This list only refreshes: reaching its end never asks for more. */
    public void disableLoadMore() {
        loadMoreEnabled = false;
        updateFooter();
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        updateFooter();
    }

    /**
     * Ends a refresh or load-more. A failed load that leaves the list empty shows the error page
     * over it (a tap there refreshes); otherwise both pages are hidden.
     */
    public void finishLoading(boolean success) {
        state = IDLE;
        refreshLayout.setHeaderHeight(0);
        header.setText("下拉刷新");
        emptyPage.getView().setVisibility(View.GONE);
        // The caller usually fills its adapter right after this call, so the list is looked at
        // once that has run.
        recyclerView.post(() -> {
            boolean empty = recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() == 0;
            errorPage.getView().setVisibility(!success && empty ? View.VISIBLE : View.GONE);
            updateFooter();
        });
    }

    /** Shows the empty page over the list until the next load finishes. */
    public void showEmptyPage() {
        errorPage.getView().setVisibility(View.GONE);
        emptyPage.getView().setVisibility(View.VISIBLE);
    }

    public boolean isLoading() {
        return state != IDLE;
    }

    void startRefresh() {
        if (state != IDLE || listener == null) {
            return;
        }
        state = REFRESHING;
        noMoreData = false;
        errorPage.getView().setVisibility(View.GONE);
        header.setText("正在刷新…");
        refreshLayout.setHeaderHeight(refreshLayout.threshold);
        updateFooter();
        listener.onRefresh(this);
    }

    private void startLoadMore() {
        if (state != IDLE || noMoreData || !loadMoreEnabled || listener == null
                || recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() == 0) {
            return;
        }
        state = LOADING_MORE;
        updateFooter();
        listener.onLoadMore(this);
    }

    /** The footer shows while more is loading, and "no more" once the end of a finished list is in view. */
    private void updateFooter() {
        boolean atEnd = recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0
                && !recyclerView.canScrollVertically(1);
        if (state == LOADING_MORE) {
            footer.setText("正在加载…");
            footer.getView().setVisibility(View.VISIBLE);
        } else if (loadMoreEnabled && noMoreData && atEnd) {
            footer.setText("没有更多数据了");
            footer.getView().setVisibility(View.VISIBLE);
        } else {
            footer.getView().setVisibility(View.GONE);
        }
    }

    /**
     * The vertical container: header, the list with its pages, footer. It takes over a downward
     * drag that starts while the list is at its top; the header follows the finger scaled by the
     * drag rate, and a release past the threshold starts a refresh.
     */
    public static class RefreshLayout extends LinearLayout {
        private final PageLoader loader;
        private final FrameLayout content;
        private final int touchSlop;
        private final int threshold;
        private float dragRate = 0.5f;
        private float downX;
        private float downY;
        private boolean dragging;

        RefreshLayout(Context context, PageLoader loader) {
            super(context);
            this.loader = loader;
            setOrientation(VERTICAL);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            threshold = (int) (60 * context.getResources().getDisplayMetrics().density);

            addView(loader.header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, 0));
            content = new FrameLayout(context);
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
            content.addView(loader.emptyPage.getView(), new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            content.addView(loader.errorPage.getView(), new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            loader.emptyPage.getView().setVisibility(GONE);
            loader.errorPage.getView().setVisibility(GONE);
            int footerHeight = (int) (44 * context.getResources().getDisplayMetrics().density);
            addView(loader.footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight));
            loader.footer.getView().setVisibility(GONE);
        }

        /** Share of the finger's travel that the header follows; 0 turns pulling off. */
        public void setDragRate(float dragRate) {
            this.dragRate = dragRate;
        }

        void setHeaderHeight(int height) {
            View headerView = loader.header.getView();
            ViewGroup.LayoutParams params = headerView.getLayoutParams();
            params.height = Math.max(0, height);
            headerView.setLayoutParams(params);
        }

        private boolean canPull() {
            return dragRate > 0 && loader.state == IDLE && loader.listener != null
                    && !loader.recyclerView.canScrollVertically(-1);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = ev.getY() - downY;
                    if (!dragging && dy > touchSlop && dy > Math.abs(ev.getX() - downX) && canPull()) {
                        dragging = true;
                        downY = ev.getY();
                    }
                    break;
                default:
                    dragging = false;
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!dragging) {
                return super.onTouchEvent(ev);
            }
            int height = (int) ((ev.getY() - downY) * dragRate);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    setHeaderHeight(height);
                    loader.header.setText(height >= threshold ? "释放立即刷新" : "下拉刷新");
                    return true;
                case MotionEvent.ACTION_UP:
                    dragging = false;
                    if (height >= threshold) {
                        loader.startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    setHeaderHeight(0);
                    return true;
                default:
                    return true;
            }
        }
    }
}
