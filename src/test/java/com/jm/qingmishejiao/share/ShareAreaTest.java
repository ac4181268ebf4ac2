package com.jm.qingmishejiao.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.jm.qingmishejiao.AppTest;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.main.act.Main2Act;
import com.zhihu.matisse.ui.MatisseActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import backend.AccountArea;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the share area's tests: starting the program as a user with the chat connected,
 * a group to share into, and choosing photos.
 */
abstract class ShareAreaTest extends AppTest {

    AccountArea.Account alice;
    AccountArea.Account bob;
    AccountArea.Account carol;

    /**
     * Bob, Carol, then Alice signed in with complete profiles (the group's member list reads the
     * avatar); Alice's kept session goes through the start, which connects the chat; the message
     * tab shows.
     */
    Main2Act startAsAlice() throws Exception {
        bob = user("13800000031", "小明");
        carol = user("13800000033", "小刚");
        alice = user("13800000032", "小红");
        Main2Act main = startApp();
        click(main, R.id.ll_three);
        click(main, R.id.ll_msg);
        return main;
    }

    /** Bob, a captain, makes a group with Alice and says hello in it; gives its id. */
    long bobsGroup(String name) throws Exception {
        bob.isTeam = 1;
        long id = post("group/create", "sessionId", session(bob), "name", name, "ids", String.valueOf(alice.id)).getLong("data");
        sendGroupText(bob, id, "大家好");
        return id;
    }

    /** A small PNG picture in the app's cache, as a gallery would hold it. */
    static File picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** The gallery the activity opened chooses these pictures, and its answer goes back. */
    static void choose(Activity activity, File... pictures) {
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        ArrayList<Uri> uris = new ArrayList<>();
        for (File picture : pictures) {
            uris.add(Uri.fromFile(picture));
        }
        Intent intent = new Intent(asked.intent).putParcelableArrayListExtra(MatisseActivity.EXTRA_SOURCE, uris);
        MatisseActivity gallery = Robolectric.buildActivity(MatisseActivity.class, intent).setup().get();
        shadowOf(activity).receiveResult(asked.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        idle();
    }
}
