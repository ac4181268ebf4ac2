package com.jm.qingmishejiao.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.jm.qingmishejiao.AppTest;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the mine area's tests do on screens: dialogs, list rows, the title's right button and
 * picking a picture through the gallery and the crop screen.
 */
public abstract class MineTestBase extends AppTest {

    /** A 2x2 PNG. */
    private static final byte[] PICTURE = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP4W9EMRAwQCgA5Fgfh3yEd8wAAAABJRU5ErkJggg==", Base64.DEFAULT);

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    protected static void clickTitleRight(Activity activity) {
        ((MyTitleBarActivity) activity).getRightLayout().performClick();
        idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view showing exactly that text under root, or null. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Whether the latest dialog is showing that text. */
    protected static boolean dialogShows(String text) {
        Dialog dialog = dialog();
        return dialog != null && dialog.isShowing() && withText(dialog.getWindow().getDecorView(), text) != null;
    }

    protected static void clickInDialog(String text) {
        withText(dialog().getWindow().getDecorView(), text).performClick();
        idle();
    }

    protected static void clickInDialog(int id) {
        dialog().findViewById(id).performClick();
        idle();
    }

    /** Lays the list out and taps the row at that position. */
    protected static void clickRow(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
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
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : text(row.itemView, R.id.tv_area);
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
        RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(listId)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Answers the gallery the activity opened with a picture and the crop screen that follows
     * with its square.
     */
    protected static void pickPicture(Activity activity) throws IOException {
        ShadowActivity screen = shadowOf(activity);
        File picture = new File(activity.getCacheDir(), "picked.png");
        write(picture);
        Intent gallery = screen.getNextStartedActivityForResult().intent;
        screen.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = screen.getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        write(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()));
        screen.receiveResult(crop, Activity.RESULT_OK, null);
        idle();
    }

    private static void write(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PICTURE);
        }
    }
}
