// Stand-in for the 1.4-style youth Banner library (not served by any registry): a ViewPager of images that loops on a timer, with a dot indicator and a click listener.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    /** Banner styles: no indicator, or one dot per image. */
    private static final int NOT_INDICATOR = 0;
    private static final int CIRCLE_INDICATOR = 1;
    /** Time each page stays before the next one slides in. */
    private static final long DELAY_MS = 2000;

    private final ViewPager pager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener bannerListener;
    private int bannerStyle = CIRCLE_INDICATOR;
    private boolean started;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (!started || images.size() < 2) {
                return;
            }
            settleOnRealPage();
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            handler.postDelayed(this, DELAY_MS);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(10);
        addView(indicator, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markIndicator(toRealIndex(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    settleOnRealPage();
                }
            }
        });
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        return this;
    }

    /** 0 shows no indicator, 1 (the default) one dot per image. */
    public Banner setBannerStyle(int bannerStyle) {
        if (bannerStyle != NOT_INDICATOR && bannerStyle != CIRCLE_INDICATOR) {
            throw new IllegalArgumentException("unsupported banner style " + bannerStyle);
        }
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.bannerListener = listener;
        return this;
    }

    /** Builds the pages from the images set so far and starts looping through them. */
    public Banner start() {
        if (imageLoader == null) {
            throw new IllegalStateException("setImageLoader must be called before start");
        }
        handler.removeCallbacks(autoPlay);
        buildIndicator();
        pager.setAdapter(new BannerAdapter());
        pager.setCurrentItem(images.size() > 1 ? 1 : 0, false);
        markIndicator(0);
        started = true;
        scheduleAutoPlay();
        return this;
    }

    private void scheduleAutoPlay() {
        handler.removeCallbacks(autoPlay);
        if (started && images.size() > 1) {
            handler.postDelayed(autoPlay, DELAY_MS);
        }
    }

    /** Pages 0 and n+1 repeat the last and first image; once there, jump silently to the real one. */
    private void settleOnRealPage() {
        int n = images.size();
        if (n < 2) {
            return;
        }
        int current = pager.getCurrentItem();
        if (current == 0) {
            pager.setCurrentItem(n, false);
        } else if (current == n + 1) {
            pager.setCurrentItem(1, false);
        }
    }

    private int toRealIndex(int pagePosition) {
        int n = images.size();
        if (n < 2) {
            return pagePosition;
        }
        return (pagePosition - 1 + n) % n;
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        boolean show = bannerStyle == CIRCLE_INDICATOR && images.size() > 1;
        indicator.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            return;
        }
        int size = dp(8);
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            indicator.addView(dot, lp);
        }
    }

    private void markIndicator(int realIndex) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == realIndex ? 0xFFFFFFFF : 0x88FFFFFF);
            indicator.getChildAt(i).setBackground(circle);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(autoPlay);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scheduleAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            int n = images.size();
            return n < 2 ? n : n + 2;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int realIndex = toRealIndex(position);
            ImageView page = imageLoader.createImageView(getContext());
            if (page == null) {
                page = new ImageView(getContext());
            }
            imageLoader.displayImage(getContext(), images.get(realIndex), page);
            page.setOnClickListener(v -> {
                if (bannerListener != null) {
                    bannerListener.OnBannerClick(realIndex);
                }
            });
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
