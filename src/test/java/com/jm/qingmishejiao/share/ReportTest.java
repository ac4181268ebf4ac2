/*
 * Files reports from a chat's details. reportFrom goes from the chat's title image through the
 * details and the list of reasons to the report form, and addPhotos fills the form's photo grid
 * through the gallery. The tests then submit the form and read the first report the server kept. A
 * group chat reports the group and a private chat reports the other user, and the form takes at
 * most nine photos.
 */
package com.jm.qingmishejiao.share;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.ui.main.act.Main2Act;
import com.jm.qingmishejiao.ui.message.act.PrivateChatAct;
import com.jm.qingmishejiao.ui.mine.act.ReportAct;

import org.junit.Test;

import java.io.File;

import backend.ReportArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ReportTest extends ShareAreaTest {

    /** From a chat's details: 举报, then the reason at that row; gives the report form. */
    private MyTitleBarActivity reportFrom(Activity chat, int reason) throws Exception {
        ((PrivateChatAct) chat).getRightImage().performClick();
        Activity details = follow(chat);
        click(details, R.id.tv_report);
        Activity reasons = follow(details);
        RecyclerView list = reasons.findViewById(R.id.recyclerView);
        // The reasons load after the screen opens, so all six must be there before a row is
        // tapped; row 1 is 垃圾广告 and row 0 is 色情低俗.
        waitFor(() -> count(list) == 6);
        row(list, reason).performClick();
        return (MyTitleBarActivity) follow(reasons);
    }

    /** Taps the form's add tile and chooses the pictures from the gallery. */
    private void addPhotos(Activity form, File... pictures) {
        RecyclerView photos = form.findViewById(R.id.rv_photo);
        // The add tile is the grid's last row, so count minus one finds it however many photos are
        // already in.
        row(photos, count(photos) - 1).findViewById(R.id.iv_pic).performClick();
        tap(dialogView("从手机相册选择"), "从手机相册选择");
        choose(form, pictures);
    }

    @Test
    public void reportAGroupWithAPhotoFromItsChat() throws Exception {
        Main2Act main = startAsAlice();
        long group = bobsGroup("周末爬山");
        MyTitleBarActivity form = reportFrom(openConversation(main, "周末爬山"), 1);

        addPhotos(form, picture("ad.png"));
        // One photo plus the add tile gives two rows.
        assertEquals(2, count(form.findViewById(R.id.rv_photo)));
        ((EditText) form.findViewById(R.id.edit_content)).setText("群里天天发广告");
        form.getRightLayout().performClick();
        waitForShownToast("举报成功");
        assertTrue(form.isFinishing());

        ReportArea.Report report = server.area(ReportArea.class).reports().get(0);
        assertEquals(alice.id, report.userId);
        // A report from a group chat names the group as its target.
        assertEquals(ReportAct.REPORT_GROUP, report.type);
        assertEquals(group, report.byId);
        assertEquals("垃圾广告", report.reason);
        assertEquals("群里天天发广告", report.content);
        assertEquals(1, report.images.size());
    }

    @Test
    public void aReportTakesAtMostNinePhotos() throws Exception {
        Main2Act main = startAsAlice();
        sendText(bob, alice, "在吗");
        MyTitleBarActivity form = reportFrom(openConversation(main, "在吗"), 0);
        File[] pictures = new File[9];
        for (int i = 0; i < 9; i++) {
            pictures[i] = picture("p" + i + ".png");
        }
        addPhotos(form, pictures);
        assertEquals("9/9", text(form, R.id.tv_photo_num));

        RecyclerView photos = form.findViewById(R.id.rv_photo);
        // With nine photos the grid has ten rows and row 9 is the add tile, which now refuses with
        // a toast.
        row(photos, 9).findViewById(R.id.iv_pic).performClick();
        waitForShownToast("上传的图片不得超过9张");

        ((EditText) form.findViewById(R.id.edit_content)).setText("骚扰");
        form.getRightLayout().performClick();
        waitForShownToast("举报成功");
        ReportArea.Report report = server.area(ReportArea.class).reports().get(0);
        // From a private chat the report targets Bob, the sender.
        assertEquals(ReportAct.REPORT_USER, report.type);
        assertEquals(bob.id, report.byId);
        assertEquals("色情低俗", report.reason);
        assertEquals(9, report.images.size());
    }
}
