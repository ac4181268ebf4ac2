/*
 * Drives the cover-change screen end to end: from the album it opens SetBgAct, saves once with no
 * picture, then answers the gallery pick with a real image and saves again. TopicArea's wall image
 * for the signed-in user is the server state checked before and after. The order matters: the
 * empty save must come first so the null check still shows nothing was stored.
 */
package com.jm.qingmishejiao.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.ui.mine.act.MyPhotoAct;
import com.jm.qingmishejiao.ui.mine.act.SetBgAct;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import backend.TopicArea;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CoverTest extends DynamicTestBase {

    @Test
    public void changeMyCoverWithAPictureFromTheGallery() throws Exception {
        signIn("13800000801", "小明");
        MyPhotoAct album = open(MyPhotoAct.class);
        click(album, R.id.iv_bg);
        // Tapping the background must have started SetBgAct as the album's next activity, or this
        // cast fails.
        SetBgAct cover = (SetBgAct) openNext(album);

        // Saving before a picture is chosen changes nothing.
        cover.getRightLayout().performClick();
        waitForToast("请先选择背景图片");
        TopicArea area = server.area(TopicArea.class);
        assertNull(area.wallImage(UserData.getInstance().getId()));

        click(cover, R.id.tv_two);
        Intent gallery = shadowOf(cover).getNextStartedActivity();
        assertTrue(Intent.ACTION_PICK.equals(gallery.getAction()));
        // A real 8x8 PNG on disk gives the returned Uri something the screen can actually decode
        // and upload.
        File picture = File.createTempFile("cover", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(cover).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        cover.getRightLayout().performClick();
        // Saving is asynchronous, so the test waits for the screen to close before reading the
        // server; checking sooner would race the upload.
        waitFor(cover::isFinishing);
        assertNotNull(area.wallImage(UserData.getInstance().getId()));
    }
}
