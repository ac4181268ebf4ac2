/*
 * Tests posting a dynamic: with photos, a topic and a place; with a video recorded through the
 * camera; and the rules on empty posts, the place picker and the nine-photo limit. Pictures are
 * real PNG files in a temp folder, fed back to ReleaseDynamicAct as a gallery pick result through
 * the Robolectric shadow. The video test writes a small file as the camera's answer and registers
 * a frame for the copy the recording screen keeps, so a cover can be taken from it.
 */
package com.jm.qingmishejiao.dynamic;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.ui.circle.act.RecordingAct;
import com.jm.qingmishejiao.ui.dynamic.act.ReleaseDynamicAct;
import com.jm.qingmishejiao.ui.dynamic.act.SelectAddressAct;
import com.jm.qingmishejiao.ui.dynamic.fgm.HotFgm;
import com.jm.qingmishejiao.ui.main.act.Main2Act;
import com.jm.qingmishejiao.ui.meet.act.PartyAgreementAct;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import backend.TopicArea;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReleaseTest extends DynamicTestBase {

    /**
     * Pictures in the phone's gallery.
     */
    private static ArrayList<Uri> pictures(int count) throws Exception {
        // A fresh temp folder for each call, so names repeated across calls never clash.
        File dir = Files.createTempDirectory("gallery").toFile();
        ArrayList<Uri> uris = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = new File(dir, "IMG_" + i + ".png");
            // Each file is a real 8x8 PNG, so any code that decodes it gets a valid image.
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
            uris.add(Uri.fromFile(file));
        }
        return uris;
    }

    /**
     * Taps the add tile and picks these from the gallery.
     */
    private static void addFromGallery(ReleaseDynamicAct release, ArrayList<Uri> chosen) {
        RecyclerView tiles = release.findViewById(R.id.recyclerView);
        // The add tile is the last row of the tiles, after the pictures already chosen.
        row(tiles, tiles.getAdapter().getItemCount() - 1).findViewById(R.id.iv_pic).performClick();
        // In the dialog the add tile opens, tv_two is the gallery choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_two).performClick();
        Intent gallery = shadowOf(release).getNextStartedActivity();
        assertEquals(MatisseActivity.class.getName(), gallery.getComponent().getClassName());
        // The picks come back in the selection extra that MatisseActivity returns.
        shadowOf(release).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, chosen));
    }

    @Test
    public void postPhotosWithATopicAndAPlaceThenSeeItInTheFeed() throws Exception {
        signIn("13800000301", "小明");
        Main2Act main = open(Main2Act.class);
        click(main, R.id.ll_one);

        // A first dynamic goes through the dynamic agreement.
        click(main, R.id.ivb_release);
        Activity agreement = openNext(main);
        // The agreement screen is started with the dynamic type.
        assertEquals(PartyAgreementAct.dynamic, agreement.getIntent().getExtras().getInt("type"));
        ((CheckBox) agreement.findViewById(R.id.cb_check)).setChecked(true);
        ((PartyAgreementAct) agreement).getRightLayout().performClick();
        // With the box ticked, confirming the agreement opens the release screen.
        ReleaseDynamicAct release = (ReleaseDynamicAct) openNext(agreement);

        ((EditText) release.findViewById(R.id.editMessage)).setText("周末去爬山");
        addFromGallery(release, pictures(2));

        click(release, R.id.tv_add_topic);
        Activity topics = openNext(release);
        RecyclerView topicList = topics.findViewById(R.id.rv_topic);
        // The topic picker loads four topics.
        waitFor(() -> topicList.getAdapter().getItemCount() == 4);
        // Picking row 2 is stored as theme id 3, as the check on themeId below shows.
        row(topicList, 2).performClick();
        assertEquals("运动", text(release, R.id.tv_add_topic));

        click(release, R.id.tv_address);
        Activity places = openNext(release);
        RecyclerView placeList = places.findViewById(R.id.rv_address);
        waitFor(() -> placeList.getAdapter().getItemCount() > 0);
        // The first place found is chosen and confirmed.
        row(placeList, 0).performClick();
        ((SelectAddressAct) places).getRightLayout().performClick();
        // The label shown is kept so it can be compared with the site the server stored.
        String place = text(release, R.id.tv_address);

        release.getRightLayout().performClick();
        TopicArea area = server.area(TopicArea.class);
        waitForToast("发布成功");
        // get(0) is the only post on the server.
        TopicArea.Topic posted = area.topics().get(0);
        assertEquals("周末去爬山", posted.content);
        assertEquals(2, posted.images.size());
        assertEquals(3, posted.themeId);
        assertEquals(place, posted.site);
        assertNotNull(posted.longitude);
        // After the first post the user's isOneDynamic flag is 1.
        assertEquals(1, UserData.getInstance().getIsOneDynamic());
        assertTrue(release.isFinishing());

        // Pulled down, the hot feed shows it under its topic.
        fragment(main, HotFgm.class).getView().<com.scwang.smartrefresh.layout.SmartRefreshLayout>findViewById(R.id.smartRefresh_layout).autoRefresh();
        RecyclerView hot = fragment(main, HotFgm.class).getView().findViewById(R.id.recyclerView);
        waitFor(() -> hot.getAdapter().getItemCount() == 1);
        // The topic name, wrapped in hash signs, comes before the text.
        assertEquals(asList("#运动#周末去爬山"), column(hot, R.id.tv_content));
    }

    @Test
    public void postAVideoRecordedWithTheCamera() throws Exception {
        signIn("13800000302", "小明");
        // Granting both permissions up front lets recording start without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // The camera folder under external storage is created before recording.
        new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera").mkdirs();
        ReleaseDynamicAct release = open(ReleaseDynamicAct.class);
        ((EditText) release.findViewById(R.id.editMessage)).setText("看海");

        RecyclerView tiles = release.findViewById(R.id.recyclerView);
        // On a fresh screen row 0 is the add tile; tv_one in its dialog is recording.
        row(tiles, 0).findViewById(R.id.iv_pic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_one).performClick();
        RecordingAct recording = (RecordingAct) openNext(release);
        click(recording, R.id.btn_record);
        Intent camera = shadowOf(recording).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        File recorded = File.createTempFile("VID", ".mp4");
        // A few bytes are enough to stand as the recorded video file.
        Files.write(recorded.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        shadowOf(recording).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(recorded)));
        // The recording screen finishes as soon as the camera returns.
        assertTrue(recording.isFinishing());

        // The video's first frame becomes its cover.
        File video = recording.getExternalFilesDir(Environment.DIRECTORY_MOVIES).listFiles()[0];
        // A frame at time 1 for that path lets the cover be taken from the video.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        release.getRightLayout().performClick();
        waitForToast("发布成功");
        TopicArea.Topic posted = server.area(TopicArea.class).topics().get(0);
        assertEquals("看海", posted.content);
        assertNotNull(posted.video);
        assertNotNull(posted.image);
        // A video post carries one cover image and no picture list.
        assertEquals(0, posted.images.size());
    }

    @Test
    public void anEmptyPostIsNotSentNinePhotosAreTheMostAndAPlaceMustBeChosen() throws Exception {
        signIn("13800000303", "小明");
        ReleaseDynamicAct release = open(ReleaseDynamicAct.class);
        click(release, R.id.tv_address);
        SelectAddressAct places = (SelectAddressAct) openNext(release);
        // Confirming with no place chosen only gives a toast.
        places.getRightLayout().performClick();
        waitForToast("请选择地址");

        // Nine pictures is the most allowed, so all of them are added.
        addFromGallery(release, pictures(9));
        // No text was typed, so sending leaves the server with 0 topics.
        tap(release.getRightLayout());
        assertEquals(0, server.area(TopicArea.class).topics().size());

        RecyclerView tiles = release.findViewById(R.id.recyclerView);
        // With nine pictures the add tile sits at index 9; tapping it gives the limit toast.
        row(tiles, 9).findViewById(R.id.iv_pic).performClick();
        waitForToast("上传的图片不得超过9张");
    }
}
