/*
 * A B4A wrapper around a FrameLayout that stacks a ViewPager of Glide-loaded images, a description
 * label and a row of indicator views. AddSlider stores each slide, adds one indicator and
 * refreshes the pager. showCurrent repaints the label and the indicators whenever the page
 * changes. A self-reposting Runnable advances the pager every duration ms. Initialize must run
 * first, because every other method uses the views and the root object it creates.
 */
package ir.mellalix.image.slider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * An image slider: each slide is loaded with Glide and the request options of getRequestOptions, a label shows its
 * description, a row of indicators marks the current slide, and the slider moves on every Duration ms.
 */
public class Mellalix_ImageSlider extends AbsObjectWrapper<FrameLayout> {
    /**
     * Each entry is {description, image path or URL}; the adapter reads index 1 and showCurrent
     * reads index 0.
     */
    private final ArrayList<String[]> slides = new ArrayList<>();
    private final Mellalix_RequestOptions options = new Mellalix_RequestOptions().Initialize();
    private ViewPager pager;
    private TextView label;
    private LinearLayout indicators;
    private String indicatorShape = "Oval";
    private int duration;

    /**
     * Creates one ImageView per visible page and removes it when the pager lets go of that page.
     */
    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() { return slides.size(); }

        @Override
        public boolean isViewFromObject(View view, Object object) { return view == object; }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each page load applies the shared options object, so changes made through
            // getRequestOptions affect pages created after them.
            Glide.with(container.getContext()).load(slides.get(position)[1]).apply(options.getObject()).into(image);
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) { container.removeView((View) object); }
    };

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            // The index wraps around: with 3 slides, page 2 moves on to page 0. With no slides,
            // nothing moves, but the timer keeps running.
            if (slides.size() > 0) pager.setCurrentItem((pager.getCurrentItem() + 1) % slides.size());
            // Reposts itself, which keeps one chain of advances running until setDuration removes
            // it.
            getObject().postDelayed(this, duration);
        }
    };

    public void Initialize(BA ba, String eventName) {
        Context context = ba.context;
        pager = new ViewPager(context);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) { showCurrent(); }
        });
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        indicators = new LinearLayout(context);
        FrameLayout root = new FrameLayout(context);
        root.addView(pager);
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Label and indicators are both anchored at the bottom centre by default;
        // setPresetIndicator moves only the indicators.
        root.addView(label, new FrameLayout.LayoutParams(wrap, wrap, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        root.addView(indicators, new FrameLayout.LayoutParams(wrap, wrap, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setObject(root);
        // Starts the auto-advance with 4000 ms between slides.
        setDuration(4000);
    }

    public Mellalix_RequestOptions getRequestOptions() { return options; }

    /** Adds a slide: an image URL, or a file of File.DirAssets as File.Combine gives it. */
    public void AddSlider(String description, String path, Object tag) {
        String assets = File.getDirAssets() + "/";
        slides.add(new String[]{description, path.startsWith(assets) ? "file:///android_asset/" + path.substring(assets.length()) : path});
        // The indicator is 8 dp square; at density 2 that is 16 px, with 8 px side margins and 16
        // px above and below.
        int size = Math.round(8 * getObject().getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
        lp.setMargins(size / 2, size, size / 2, size);
        indicators.addView(new View(getObject().getContext()), lp);
        // Notifies the pager before showCurrent, so the new slide is counted.
        adapter.notifyDataSetChanged();
        showCurrent();
    }

    private void showCurrent() {
        // Reads the current page; callers call this only once at least one slide exists.
        label.setText(slides.get(pager.getCurrentItem())[0]);
        for (int i = 0; i < indicators.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            // Any shape name other than "Oval", in any case, gives rectangles.
            d.setShape(indicatorShape.equalsIgnoreCase("Oval") ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
            // The current slide's indicator is opaque white; the others are half-transparent
            // white. A new drawable is built for every indicator on each change.
            d.setColor(i == pager.getCurrentItem() ? Color.WHITE : 0x80FFFFFF);
            indicators.getChildAt(i).setBackground(d);
        }
    }

    public void setLabelColor(int color) { label.setTextColor(color); }

    /** Where the indicators sit: "Left_Bottom", "Center_Top", "Right_Bottom" and so on. */
    public void setPresetIndicator(String preset) {
        // "Left_Bottom" splits into ["left","bottom"]. A first part other than left or right
        // centres the row, and a second part other than top puts it at the bottom.
        String[] p = preset.toLowerCase(BA.cul).split("_");
        int h = p[0].equals("left") ? Gravity.LEFT : p[0].equals("right") ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        ((FrameLayout.LayoutParams) indicators.getLayoutParams()).gravity = h | (p[1].equals("top") ? Gravity.TOP : Gravity.BOTTOM);
        indicators.requestLayout();
    }

    /** "Oval" or "Rectangle". */
    public void setDefaultIndicatorShape(String shape) {
        indicatorShape = shape;
        if (slides.size() > 0) showCurrent();
    }

    /** How a slide gives way to the next: "Accordion" folds it, "Fade" cross-fades, any other name slides. */
    public void setPresetTransformer(String name) {
        switch (name.toLowerCase(BA.cul)) {
            case "accordion":
                pager.setPageTransformer(false, (page, position) -> {
                    // Position runs from -1 to 1. The outgoing page folds toward its left edge and
                    // the incoming page toward its right; at position -0.25 the scale is 0.75.
                    page.setPivotX(position < 0 ? 0 : page.getWidth());
                    page.setScaleX(position < 0 ? 1 + position : 1 - position);
                });
                break;
            case "fade":
                pager.setPageTransformer(false, (page, position) -> {
                    // Cancelling the pager's own sliding keeps the pages stacked in place; alpha
                    // falls linearly, to 0.5 halfway through.
                    page.setTranslationX(-position * page.getWidth());
                    page.setAlpha(Math.max(0, 1 - Math.abs(position)));
                });
                break;
            default:
                // Null restores the pager's default sliding.
                pager.setPageTransformer(false, null);
        }
    }

    /** Milliseconds each slide stays before the next one comes. */
    public void setDuration(int duration) {
        this.duration = duration;
        // Removing the pending advance first keeps a single chain running and restarts the
        // countdown from now.
        getObject().removeCallbacks(advance);
        getObject().postDelayed(advance, duration);
    }
}
