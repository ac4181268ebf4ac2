/*
 * Adds a custom sticker tab to the chat input's emoticon panel, showing image URLs from
 * MyEmojiConstant as animated GIFs in pages of twelve cells. obtainTabPager reads the current user
 * id, copies the URL list into dataList, and builds a ViewPager. Its EmojiPagerAdapter makes one
 * GridView per page, each backed by an EmojiAdapter. The selected page number is kept in selected
 * and saved per user through ExtensionHistoryUtil, so the panel reopens on the last page. Taps are
 * mapped back to dataList through selected and passed to the listener set by
 * setOnItemClickListener.
 */
package com.jm.qingmishejiao.utils.rongIM;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.bean.MyEmoticonBean;
import com.jm.qingmishejiao.config.MyEmojiConstant;

import io.rong.imkit.emoticon.IEmojiItemClickListener;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.utilities.ExtensionHistoryUtil;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;

public class MyEmojiTab implements IEmoticonTab {
    private LayoutInflater mLayoutInflater;
    private LinearLayout mIndicator;
    private int mEmojiCountPerPage;
    private IEmojiItemClickListener mOnItemClickListener;
    private String mUserId;
    /**
     * Rebuilt on every obtainTabPager call; each entry's id is its index in this list.
     */
    private ArrayList<MyEmoticonBean> dataList;
    /**
     * Index of the page the pager last reported as selected; item taps use it to find the tapped
     * entry.
     */
    private int selected = 0;
    private Context context;

    public void setOnItemClickListener(IEmojiItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public Drawable obtainTabDrawable(Context context) {
        // The context is kept in a field, and the tab icon is the app logo drawable.
        this.context = context;
        return context.getResources().getDrawable(R.drawable.logo);
    }

    @Override
    public View obtainTabPager(Context context) {
        // The user id must be read before initView, which uses it to load and save the page
        // position.
        mUserId = RongIMClient.getInstance().getCurrentUserId();
        initData();
        return initView(context);
    }

    private void initData() {
        dataList = new ArrayList<>();
        for (int i = 0; i < MyEmojiConstant.getMyEmojiList().size(); i++) {
            MyEmoticonBean myEmoticonBean = new MyEmoticonBean();
            myEmoticonBean.setId(i);
            myEmoticonBean.setImageUrl(MyEmojiConstant.getMyEmojiList().get(i));
            dataList.add(myEmoticonBean);
        }
    }

    private View initView(Context context) {
        int count = dataList.size();
        try {
            mEmojiCountPerPage = 12;
        } catch (Exception e) {
            mEmojiCountPerPage = 12;
        }
        // Rounds up. With 25 entries, 25 / 12 gives 2 full pages, plus 1 for the leftover entry,
        // so 3 pages. An empty list gives 0 pages and no indicator dots.
        int pageCount = count / mEmojiCountPerPage + (count % mEmojiCountPerPage != 0 ? 1 : 0);
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_emoji_pager, null);
        ViewPager pager = (ViewPager) view.findViewById(R.id.rc_view_pager);
        mIndicator = (LinearLayout) view.findViewById(R.id.rc_indicator);
        mLayoutInflater = LayoutInflater.from(context);
        pager.setAdapter(new EmojiPagerAdapter(pageCount));
        // On each page change, the new position is stored for this user and the old dot is reset
        // while the new one is highlighted. selected is updated last so that onIndicatorChanged
        // still receives the old page.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                ExtensionHistoryUtil.setEmojiPosition(context, mUserId, position);
                onIndicatorChanged(selected, position);
                selected = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });


        // Keeps one page on each side of the current one built.
        pager.setOffscreenPageLimit(1);
        // The dots must exist before the saved position is restored, or onIndicatorChanged finds
        // no children and returns early.
        initIndicator(pageCount, mIndicator);
        int currentIndex = ExtensionHistoryUtil.getEmojiPosition(context, mUserId);
        pager.setCurrentItem(currentIndex);
        // Passing -1 as the last position highlights the restored page's dot without resetting any
        // other dot.
        onIndicatorChanged(-1, currentIndex);
        return view;
    }

    private void initIndicator(int count, LinearLayout indicator) {
        for (int i = 0; i < count; i++) {
            ImageView indicatorImage = (ImageView) mLayoutInflater.inflate(R.layout.rc_ext_indicator, null);
            indicatorImage.setImageResource(R.drawable.rc_ext_indicator);
            indicator.addView(indicatorImage);
        }
    }

    private void onIndicatorChanged(int lastPosition, int position) {
        int count = mIndicator.getChildCount();
        // Nothing happens when there are no dots or when either position is past the last dot.
        // This covers a saved position larger than the current page count.
        if (count <= 0 || lastPosition >= count || position >= count) {
            return;
        }
        if (lastPosition >= 0) {
            ImageView lastIndicatorImage = (ImageView) mIndicator.getChildAt(lastPosition);
            lastIndicatorImage.setImageResource(R.drawable.rc_ext_indicator);
        }
        if (position >= 0) {
            ImageView indicatorImage = (ImageView) mIndicator.getChildAt(position);
            indicatorImage.setImageResource(R.drawable.rc_ext_indicator_hover);
        }
    }

    @Override
    public void onTableSelected(int position) {
    }

    private class EmojiPagerAdapter extends PagerAdapter {
        int count;

        public EmojiPagerAdapter(int c) {
            this.count = c;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mLayoutInflater.inflate(R.layout.item_my_emoji_grid, null);
            GridView gridView = (GridView) view;
            // start is the dataList index of this page's first cell, so page 2 starts at 24.
            int start = position * mEmojiCountPerPage;
            EmojiAdapter adapter = new EmojiAdapter(start, dataList.size());
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    if (mOnItemClickListener != null) {
                        // The index comes from selected rather than from this page's start, so it
                        // assumes the tapped grid is the page the pager last reported as selected.
                        // The extra cell at position 12, or any cell past the end of the list,
                        // reports a delete instead of an emoji.
                        int index = selected * mEmojiCountPerPage + position;
                        if (position == mEmojiCountPerPage) {
                            mOnItemClickListener.onDeleteClick();
                        } else if (index >= dataList.size()) {
                            mOnItemClickListener.onDeleteClick();
                        } else {
                            String emojiUrl = dataList.get(index).getImageUrl();
                            mOnItemClickListener.onEmojiClick(String.valueOf(emojiUrl));
                        }
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page whenever notifyDataSetChanged is
            // called.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    private class EmojiAdapter extends BaseAdapter {
        int count;
        int index;


        public EmojiAdapter(int index, int total) {
            // Number of entries on this page: at most 12, fewer on the last page. With 25 entries,
            // the page starting at 24 gets 1.
            this.count = Math.min(mEmojiCountPerPage, total - index);
            this.index = index;
        }

        @Override
        public int getCount() {
            // One extra cell follows the entries, so a full page has 13 cells and the last page of
            // 25 entries has 2.
            return count + 1;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;

            if (view == null) {
                viewHolder = new ViewHolder();
                view = mLayoutInflater.inflate(R.layout.item_my_emoji, null);
                viewHolder.emojiIV = (ImageView) view.findViewById(R.id.iv_emoji_item);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // The extra trailing cell is hidden. On a full page it sits at position 12, and on a
            // short page its index equals the list size (24 + 1 = 25). Every other cell loads its
            // URL as a GIF with disk caching turned off.
            if (position == mEmojiCountPerPage || index + position == dataList.size()) {
                viewHolder.emojiIV.setVisibility(View.GONE);
            } else {
                Glide.with(view.getContext())
                        .asGif()
                        .load(dataList.get(index + position).getImageUrl())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(viewHolder.emojiIV);
            }
            return view;
        }
    }

    private class ViewHolder {
        ImageView emojiIV;
    }
}
