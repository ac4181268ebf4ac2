// Stand-in for PreviewImage's com.previewlibrary.GPreviewActivity: pages through the pictures full screen.
package com.previewlibrary;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per picture given to GPreviewBuilder, loaded with Glide, starting at the current
 * index, with dots or "n/total" below. A subclass may give its own layout (setContentLayout):
 * its first ViewPager is used, and without one the pages go under the layout. With
 * setSingleFling(true) a tap on a picture closes the preview. Video covers show as pictures;
 * there is no player here.
 */
public class GPreviewActivity extends FragmentActivity {

    private List<IThumbViewInfo> imgUrls = new ArrayList<>();
    private int currentIndex;
    private boolean isSingleFling;
    private ViewPager viewPager;
    private TextView numberIndicator;
    private LinearLayout dotIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<IThumbViewInfo> given = getIntent().getParcelableArrayListExtra(GPreviewBuilder.KEY_IMAGE_PATHS);
        if (given != null) {
            imgUrls = given;
        }
        currentIndex = getIntent().getIntExtra(GPreviewBuilder.KEY_POSITION, 0);
        // The isDrag extra that GPreviewBuilder puts in is never read in this stub, so the
        // library's drag-down-to-close gesture does not exist here.
        isSingleFling = getIntent().getBooleanExtra(GPreviewBuilder.KEY_SINGLE_FLING, false);
        GPreviewBuilder.IndicatorType type =
                (GPreviewBuilder.IndicatorType) getIntent().getSerializableExtra(GPreviewBuilder.KEY_TYPE);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        View custom = null;
        if (setContentLayout() != 0) {
            custom = LayoutInflater.from(this).inflate(setContentLayout(), root, false);
            viewPager = findPager(custom);
        }
        if (viewPager == null) {
            viewPager = new ViewPager(this);
            root.addView(viewPager, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (custom != null) {
            root.addView(custom);
        }
        FrameLayout.LayoutParams bottom = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        bottom.bottomMargin = dp(24);
        if (type == GPreviewBuilder.IndicatorType.Number) {
            numberIndicator = new TextView(this);
            numberIndicator.setTextColor(Color.WHITE);
            root.addView(numberIndicator, bottom);
        } else {
            dotIndicator = new LinearLayout(this);
            for (int i = 0; i < imgUrls.size(); i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
                params.leftMargin = dp(3);
                params.rightMargin = dp(3);
                dotIndicator.addView(new View(this), params);
            }
            dotIndicator.setVisibility(imgUrls.size() > 1 ? View.VISIBLE : View.GONE);
            root.addView(dotIndicator, bottom);
        }
        setContentView(root);

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page here is a plain ImageView and getBounds() is never read. The library
                // shows a zoomable picture that grows out of the thumbnail's bounds, so this stub
                // has neither pinch zoom nor the zoom-in animation.
                ImageView imageView = new ImageView(GPreviewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(GPreviewActivity.this).load(imgUrls.get(position).getUrl()).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isSingleFling) {
                            transformOut();
                        }
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                showIndicator();
            }
        });
        if (currentIndex >= 0 && currentIndex < imgUrls.size()) {
            viewPager.setCurrentItem(currentIndex, false);
        }
        showIndicator();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager pager = findPager(group.getChildAt(i));
                if (pager != null) {
                    return pager;
                }
            }
        }
        return null;
    }

    private void showIndicator() {
        if (numberIndicator != null) {
            numberIndicator.setText((currentIndex + 1) + "/" + imgUrls.size());
        }
        if (dotIndicator != null) {
            for (int i = 0; i < dotIndicator.getChildCount(); i++) {
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(i == currentIndex ? Color.WHITE : 0x88FFFFFF);
                dotIndicator.getChildAt(i).setBackground(dot);
            }
        }
    }

    /** A layout of the subclass's own, or 0 for the plain pager. */
    public int setContentLayout() {
        return 0;
    }

    /** Leaves the preview (without the zoom-out animation of the library). */
    public void transformOut() {
        finish();
        overridePendingTransition(0, 0);
    }
}
