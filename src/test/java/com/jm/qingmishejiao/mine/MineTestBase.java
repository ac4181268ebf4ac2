package com.jm.qingmishejiao.mine;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.view.WheelView;
import com.jm.qingmishejiao.AppTest;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;

import org.robolectric.shadows.ShadowDialog;

/**
 * What the mine area's tests do on screens: dialogs, list rows, the title's right button and
 * the pickers of the profile screens.
 */
public abstract class MineTestBase extends AppTest {

    protected static void clickTitleRight(Activity activity) {
        tap(((MyTitleBarActivity) activity).getRightLayout());
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Whether the latest dialog is showing that text. */
    protected static boolean dialogShows(String text) {
        Dialog dialog = dialog();
        return dialog != null && dialog.isShowing() && withText(dialog.getWindow().getDecorView(), text) != null;
    }

    protected static void clickInDialog(int id) {
        tap(dialog().findViewById(id));
    }

    /** Lays the list out and taps the row at that position. */
    protected static void clickRow(Activity activity, int listId, int position) {
        tap(row(list(activity, listId), position));
    }

    /** Opens the picker the row starts, taps the list row and completes. */
    protected Activity pick(Activity basic, int row, int listId, int position) throws Exception {
        click(basic, row);
        Activity picker = openNext(basic);
        waitFor(() -> rows(picker, listId) > position);
        clickRow(picker, listId, position);
        clickTitleRight(picker);
        waitFor(picker::isFinishing);
        return picker;
    }

    protected static String rowText(Activity activity, int listId, int position) {
        View row = row(list(activity, listId), position);
        return row == null ? null : text(row, R.id.tv_area);
    }

    /** Picks province, city and district by name in the area picker and completes. */
    protected void pickArea(Activity picker, String... names) throws Exception {
        String shown = null;
        for (String name : names) {
            // Each level's rows replace the last level's once they arrive.
            String before = shown;
            waitFor(() -> rows(picker, R.id.recycler_view) > 0 && !(rows(picker, R.id.recycler_view)
                    + rowText(picker, R.id.recycler_view, 0)).equals(before));
            shown = rows(picker, R.id.recycler_view) + rowText(picker, R.id.recycler_view, 0);
            for (int i = 0; i < rows(picker, R.id.recycler_view); i++) {
                if (name.equals(rowText(picker, R.id.recycler_view, i))) {
                    clickRow(picker, R.id.recycler_view, i);
                    break;
                }
            }
        }
        clickTitleRight(picker);
    }

    /** Drags the wheel that many rows up and lets it settle there. */
    protected static void spin(WheelView wheel, int rows) {
        float by = -rows * wheel.getItemHeight();
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 0, by, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, 0, by, 0));
        idle();
    }

    protected static int rows(Activity activity, int listId) {
        return count(list(activity, listId));
    }
}
