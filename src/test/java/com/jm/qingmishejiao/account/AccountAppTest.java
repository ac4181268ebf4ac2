package com.jm.qingmishejiao.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.jm.qingmishejiao.AppTest;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.mine.act.PerfectInformationAct;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the account tests do as a user: tapping a shown text on a screen or dialog, tapping a
 * list row, turning a wheel, following a screen change, and filling in the profile form.
 */
public abstract class AccountAppTest extends AppTest {

    private void checkNext(Activity from, Class<? extends Activity> expected) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).peekNextStartedActivity();
        assertEquals(String.valueOf(next), expected.getName(), next.getComponent() == null ? null : next.getComponent().getClassName());
    }

    /**
     * Checks the next screen the given one started is of the expected class, without opening it.
     */
    protected void expectNext(Activity from, Class<? extends Activity> expected) throws Exception {
        checkNext(from, expected);
        shadowOf(from).getNextStartedActivity();
    }

    /**
     * Opens the next screen the given one started, after checking it is of the expected class.
     */
    protected Activity follow(Activity from, Class<? extends Activity> expected) throws Exception {
        checkNext(from, expected);
        return openNext(from);
    }

    protected static View latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    /**
     * Taps the shown view under root whose text is exactly the given one.
     */
    protected static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        tap(view);
    }

    protected static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the row of the list that shows the text, once the list has it.
     */
    protected void clickRow(Activity activity, int listId, String text) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 5000);
            return find(list, text) != null;
        });
        View row = find(list, text);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        tap(row);
    }

    /**
     * Centres the wheel's item and taps it, as a user stops a wheel on a row.
     */
    protected static void turn(WheelView wheel, int index) {
        wheel.setCurrentItem(index);
        long now = SystemClock.uptimeMillis();
        float y = wheel.getHeight() / 2f;
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, y, 0));
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, y, 0));
    }

    /**
     * Fills in every field of the profile form through its own pickers: an avatar from the
     * gallery (cropped), nick, sex 女, birthday 1995-06-15, work area 浙江省-杭州市-西湖区,
     * occupation 教育 and the monologue.
     */
    protected void completeProfile(PerfectInformationAct form, String nick) throws Exception {
        click(form, R.id.iv_head);
        clickText(latestDialog(), "确定");
        latestDialog().findViewById(R.id.tv_two).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        File picture = new File(form.getCacheDir(), "gallery.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The crop screen writes its square where it was asked to.
        Intent crop = shadowOf(form).getNextStartedActivity();
        try (OutputStream out = form.getContentResolver().openOutputStream((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, null);

        click(form, R.id.ll_nick);
        Activity name = follow(form, com.jm.qingmishejiao.ui.mine.act.AlterNameAct.class);
        type(name, R.id.edit_nick_name, nick);
        click(name, R.id.right_layout);

        click(form, R.id.ll_sex);
        Activity sex = follow(form, com.jm.qingmishejiao.ui.mine.act.AlterSexAct.class);
        click(sex, R.id.rl_woman);
        click(sex, R.id.right_layout);

        click(form, R.id.ll_birthday);
        View picker = latestDialog();
        List<WheelView> wheels = wheels(picker);
        turn(wheels.get(0), 1995 - 1960);
        turn(wheels.get(1), 5);
        turn(wheels.get(2), 14);
        clickText(picker, "确定");

        click(form, R.id.ll_work_area);
        Activity area = follow(form, com.jm.qingmishejiao.ui.mine.act.WorkAreaAct.class);
        clickRow(area, R.id.recycler_view, "浙江省");
        clickRow(area, R.id.recycler_view, "杭州市");
        clickRow(area, R.id.recycler_view, "西湖区");
        click(area, R.id.right_layout);

        click(form, R.id.ll_occoupation);
        Activity occupation = follow(form, com.jm.qingmishejiao.ui.mine.act.OccupationAct.class);
        clickRow(occupation, R.id.recycler_view, "教育");
        click(occupation, R.id.right_layout);

        type(form, R.id.edit_monologue, "周末爱爬山");
    }
}
