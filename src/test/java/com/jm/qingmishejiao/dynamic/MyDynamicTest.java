/*
 * Checks the user's own dynamics as reached from the mine tab: the dynamic count, the list of the
 * user's own posts and deleting one, then the user's album and a friend's album. Each test
 * publishes two posts as the app user and one as a stranger, so the stranger's post must never
 * show in the user's own lists. The album test builds a FriendBean by hand with just an account id
 * and nick and opens FriendPhotoAct directly.
 */
package com.jm.qingmishejiao.dynamic;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.bean.FriendBean;
import com.jm.qingmishejiao.ui.main.act.Main2Act;
import com.jm.qingmishejiao.ui.main.fgm.MineFgm;
import com.jm.qingmishejiao.ui.mine.act.FriendPhotoAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.AccountArea;
import backend.TopicArea;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyDynamicTest extends DynamicTestBase {

    @Test
    public void myDynamicsFromTheMineTabAndDeleteOne() throws Exception {
        signIn("13800000601", "小明");
        publish(mySession(), "第一条", 0, null);
        publish(mySession(), "第二条", 0, null);
        // The stranger's post is there so the count and lists can prove they hold only the user's
        // own.
        publish(otherUser("13800000602", "阿波"), "别人的", 0, null);
        Main2Act main = open(Main2Act.class);
        click(main, R.id.ll_four);
        TextView count = fragment(main, MineFgm.class).getView().findViewById(R.id.tv_dynamic_num);
        // The count reads 2: the user's two posts, not all three.
        waitFor(() -> "2".equals(count.getText().toString()));

        fragment(main, MineFgm.class).getView().findViewById(R.id.rl_dynamic).performClick();
        Activity mine = openNext(main);
        RecyclerView list = mine.findViewById(R.id.rv_dynamic);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The user's posts are listed newest first.
        assertEquals(asList("第二条", "第一条"), column(list, R.id.tv_content));

        // The first row is the newest post; its report button offers deleting it, and tv_right
        // confirms.
        row(list, 0).findViewById(R.id.tv_report).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        waitForToast("删除成功");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(asList("第一条"), column(list, R.id.tv_content));
        // Three posts minus the deleted one leaves 2 on the server, the stranger's among them.
        assertEquals(2, server.area(TopicArea.class).topics().size());
    }

    @Test
    public void myAlbumAndAFriendsAlbumShowTheirPosts() throws Exception {
        signIn("13800000611", "小明");
        publish(mySession(), "第一条", 0, null);
        publish(mySession(), "第二条", 0, null);
        publish(otherUser("13800000612", "阿波"), "阿波的", 0, null);
        Main2Act main = open(Main2Act.class);
        click(main, R.id.ll_four);
        // getNextStartedActivity hands out each started intent once, so draining them here lets
        // openNext below find the album the tap starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // Drops what the other tabs started.
        }
        tap(fragment(main, MineFgm.class).getView().findViewById(R.id.tv_my_photo));
        Activity mine = openNext(main);
        RecyclerView myPosts = mine.findViewById(R.id.recyclerView);
        // The album loads asynchronously, so the test waits until it holds both of the user's
        // posts.
        waitFor(() -> count(myPosts) == 2);
        assertEquals(asList("第二条", "第一条"), column(myPosts, R.id.tv_content));

        // An account id and a nick are all this test gives FriendPhotoAct to load the friend's
        // posts.
        FriendBean bob = new FriendBean();
        bob.setAccountId(server.area(AccountArea.class).byMobile("13800000612").id);
        bob.setNick("阿波");
        FriendPhotoAct.actionStart(main, bob);
        Activity album = openNext(main);
        RecyclerView bobsPosts = album.findViewById(R.id.recyclerView);
        waitFor(() -> count(bobsPosts) == 1);
        assertEquals(asList("阿波的"), column(bobsPosts, R.id.tv_content));
    }
}
