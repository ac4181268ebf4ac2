// Stand-in for RongCloud IM (io.rong.*), which no registry serves: in-memory service and UI kit.
package io.rong.imkit.emoticon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

/**
 * The built-in emoji tab: a grid of emoji and a delete key, reported to the click listener.
 */
public class EmojiTab implements IEmoticonTab {
    /**
     * Only twenty emoji, all on one grid page, where the real kit's emoji tab pages through a much
     * larger set.
     */
    private static final int[] CODE_POINTS = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F609, 0x1F60A,
            0x1F60B, 0x1F60D, 0x1F60E, 0x1F618, 0x1F622, 0x1F62D, 0x1F621, 0x1F914,
            0x1F44D, 0x1F44F, 0x1F64F, 0x1F339};
    private static final String DELETE = "\u232B";

    private IEmojiItemClickListener listener;

    public void setOnItemClickListener(IEmojiItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Drawable obtainTabDrawable(Context context) {
        // The icon is a fixed system drawable, where the real kit shows its own emoji tab icon.
        return context.getDrawable(android.R.drawable.btn_star_big_on);
    }

    @Override
    public View obtainTabPager(final Context context) {
        GridView grid = new GridView(context);
        grid.setNumColumns(8);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return CODE_POINTS.length + 1;
            }

            @Override
            public Object getItem(int position) {
                return position < CODE_POINTS.length ? new String(Character.toChars(CODE_POINTS[position])) : DELETE;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                cell.setText((String) getItem(position));
                return cell;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener == null) {
                    return;
                }
                if (position < CODE_POINTS.length) {
                    listener.onEmojiClick(new String(Character.toChars(CODE_POINTS[position])));
                } else {
                    listener.onDeleteClick();
                }
            }
        });
        return grid;
    }

    @Override
    public void onTableSelected(int position) {
    }
}
