/*
 * Drives the group screens of the app under Robolectric against the test backend: finding and
 * applying to groups, creating one as a captain, joining by a scanned code, and answering
 * applications and invitations. Each test seeds accounts, friendships and groups through the
 * helpers, often posting straight to the backend as another user. It then starts the main screen
 * with start() and moves between screens with next(), which waits for the started activity. Server
 * replies arrive asynchronously, so results are awaited with waitFor and waitForToast. Assertions
 * compare the '|'-joined row texts the views show with the GroupArea state, such as members and
 * requests.
 */
package com.jm.qingmishejiao.group;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.main.act.Main2Act;
import com.jm.qingmishejiao.ui.message.act.ApplyJoinGroupAct;
import com.jm.qingmishejiao.ui.message.act.CreateGroupAct;
import com.jm.qingmishejiao.ui.message.act.FindGroupAct;
import com.jm.qingmishejiao.ui.message.act.JoinGroupExamineAct;
import com.jm.qingmishejiao.ui.message.act.JoinGroupExamineSingleAct;
import com.jm.qingmishejiao.ui.message.act.PrivateChatAct;
import com.jm.qingmishejiao.ui.message.act.SelectUsersAct;
import com.jm.qingmishejiao.ui.message.fgm.FindGroupFgm;
import com.jm.qingmishejiao.ui.mine.act.InviteGroupChatAct;
import com.jm.qingmishejiao.ui.mine.act.ScanQRcodeAct;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import backend.AccountArea;
import backend.GroupArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GroupTest extends GroupTestBase {

    /** Taps a button of the message tab's title-right popup. */
    private static void popup(Main2Act main, int button) {
        // Opens the popup first, so the line below can read it as the latest popup window the
        // application has shown.
        click(main, R.id.ll_title_right);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(button));
    }

    /** The find-group page of that type (0 recommended, 1 hot). */
    private static View findPage(FindGroupAct find, int type) {
        // Both pages are FindGroupFgm instances in the activity's fragment manager, told apart
        // only by their "type" argument.
        for (Fragment fragment : find.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FindGroupFgm && fragment.getArguments().getInt("type") == type) {
                return fragment.getView();
            }
        }
        // Fails the test outright instead of returning null, so a missing page is reported by its
        // type.
        throw new AssertionError("no page " + type);
    }

    @Test
    public void findRecommendedAndHotGroupsAndApplyToJoinOne() throws Exception {
        AccountArea.Account bob = user("13800000041", "小明");
        AccountArea.Account carol = user("13800000042", "小刚");
        AccountArea.Account dave = user("13800000043", "小强");
        AccountArea.Account alice = user("13800000044", "小红");
        // hiking has 2 members (bob, carol) and club has 4 (carol, bob, dave, alice), which sets
        // the hot order below.
        GroupArea.Group hiking = group(bob, "周末爬山", carol);
        GroupArea.Group club = group(carol, "读书会", bob, dave, alice);
        // group() gives every group 116.40/39.90, so moving the club makes the two distances
        // differ and the recommended order depend on position.
        club.longitude = 121.47;
        club.latitude = 31.23;

        Main2Act main = start();
        popup(main, R.id.btn_find_group);
        FindGroupAct find = (FindGroupAct) next(main);
        // The type-0 page is kept because its search box is used at the end of the test.
        View page = findPage(find, 0);
        RecyclerView recommended = page.findViewById(R.id.recyclerView);
        RecyclerView hot = findPage(find, 1).findViewById(R.id.recyclerView);
        // Nearest first; most members first.
        waitFor(() -> rows(recommended).equals(Arrays.asList("周末爬山|加入|", "读书会|已加入|")));
        // "已加入" against "加入" follows from alice being a member of club but not of hiking.
        waitFor(() -> rows(hot).equals(Arrays.asList("读书会|已加入|", "周末爬山|加入|")));

        // A group I am in opens nothing.
        rowWith(recommended, "读书会").findViewById(R.id.btn_join).performClick();
        assertNull(shadowOf(find).getNextStartedActivity());
        rowWith(recommended, "周末爬山").findViewById(R.id.btn_join).performClick();
        // next() waits for the activity that the join button started, then opens it.
        ApplyJoinGroupAct apply = (ApplyJoinGroupAct) next(find);
        // 发送 does nothing before a reason is written.
        clickRight(apply);
        assertTrue(server.area(GroupArea.class).requests().isEmpty());
        type(apply, R.id.edit_cause, "我也喜欢爬山");
        clickRight(apply);
        // The toast comes only after the server replies, so it is awaited instead of read at once.
        waitForToast("申请已发送，等待群主审核");
        assertTrue(apply.isFinishing());
        GroupArea.Request request = server.area(GroupArea.class).requests().get(0);
        // The request lists only the applicant, not the group's members.
        assertEquals(Arrays.asList(alice.id), request.users);
        assertEquals(hiking.id, request.groupId);
        assertEquals("我也喜欢爬山", request.reason);

        // The search keeps the groups whose name holds the keyword.
        ((EditText) page.findViewById(R.id.edit_search)).setText("读书");
        page.findViewById(R.id.tv_search).performClick();
        // Filtering happens on the same recommended list, which drops hiking because its name
        // lacks "读书".
        waitFor(() -> rows(recommended).equals(Arrays.asList("读书会|已加入|")));
    }

    @Test
    public void onlyACaptainCreatesAGroupOfFriends() throws Exception {
        AccountArea.Account bob = user("13800000041", "小明");
        AccountArea.Account alice = user("13800000044", "小红");
        // Making bob her only friend makes "小明" the single row of the selection list later.
        befriend(alice, bob);
        Main2Act main = start();
        popup(main, R.id.btn_found_group);
        // No group() call has set alice.isTeam, so the app refuses before opening any screen.
        waitForToast("您还不是团长");
        assertNull(shadowOf(main).getNextStartedActivity());

        // The back office makes her a captain; her next login carries it.
        alice.isTeam = 1;
        // The flag changed on the account takes effect in the app only after this fresh login.
        logIn(alice);
        popup(main, R.id.btn_found_group);
        SelectUsersAct select = (SelectUsersAct) next(main);
        RecyclerView friends = select.findViewById(R.id.recyclerView_content);
        // rows() reads the adapter, so the wait first requires one to be set.
        waitFor(() -> friends.getAdapter() != null && rows(friends).equals(Arrays.asList("选择|小明|")));
        clickRight(select);
        // The empty-selection check answers at once, so the latest toast is read without waiting.
        assertEquals("请选择联系人", ShadowToast.getTextOfLatestToast());
        rowWith(friends, "小明").findViewById(R.id.ll_content_parent).performClick();
        clickRight(select);
        CreateGroupAct create = (CreateGroupAct) next(select);

        // Each press of the right button checks the next missing field in turn: head picture, then
        // name, then area.
        clickRight(create);
        assertEquals("请设置群头像", ShadowToast.getTextOfLatestToast());
        click(create, R.id.iv_head);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo).performClick();
        // Completes the photo choice from the dialog, so the create screen holds a head picture.
        pickPicture(create);
        clickRight(create);
        assertEquals("请填写名称", ShadowToast.getTextOfLatestToast());
        type(create, R.id.edt_name, "周末爬山");
        clickRight(create);
        assertEquals("请选择群地区", ShadowToast.getTextOfLatestToast());
        click(create, R.id.tv_area);
        Activity address = next(create);
        RecyclerView places = address.findViewById(R.id.rv_address);
        waitFor(() -> places.getAdapter().getItemCount() > 0);
        // The first place the address screen lists is the one picked.
        View place = boundRow(places, 0);
        place.performClick();
        clickRight(address);
        // The area field shows the first '|'-separated text of the picked row.
        assertEquals(texts(place).split("\\|")[0], text(create, R.id.tv_area));

        clickRight(create);
        waitForToast("创建群聊成功");
        GroupArea.Group group = server.area(GroupArea.class).byName("周末爬山");
        // Members are stored owner first, then the selected friend.
        assertEquals(Arrays.asList(alice.id, bob.id), new ArrayList<>(group.members));
        assertNotNull(group.image);
        assertTrue(group.longitude > 0 && group.latitude > 0);
        // Creation finishes the selection screen as well as the create screen.
        assertTrue(select.isFinishing());
        PrivateChatAct chat = (PrivateChatAct) next(create);
        // The chat title carries the member count: alice and bob make 2.
        waitFor(() -> "周末爬山(2)".equals(chat.getTitleView().getText().toString()));
    }

    @Test
    public void joiningByAGroupsCodeFromTheScanner() throws Exception {
        AccountArea.Account bob = user("13800000041", "小明");
        AccountArea.Account alice = user("13800000044", "小红");
        GroupArea.Group hiking = group(bob, "周末爬山");
        // The group's code comes from the backend's "data" field, asked for as the owner bob.
        String code = post("group/getCode", "sessionId", session(bob), "groupId", String.valueOf(hiking.id)).getString("data");

        // Nothing in the app opens the scanner (PopupAddFriend, its only way in, is used nowhere),
        // so it is opened here; the camera reads the code the group's QR page draws.
        ScanQRcodeAct scan = open(ScanQRcodeAct.class);
        // The scanner treats text after the "qingmiGroupNo=" prefix as the group's code.
        scan.onScanQRCodeSuccess("qingmiGroupNo=" + code);
        InviteGroupChatAct invite = (InviteGroupChatAct) next(scan);
        waitFor(() -> "周末爬山".equals(text(invite, R.id.tv_name)));
        // Before joining, the group holds only its owner bob, so it shows 1 person.
        assertEquals("共1人", text(invite, R.id.tv_count));
        click(invite, R.id.btn_join);
        waitForToast("加入群聊成功");
        assertTrue(hiking.members.contains(alice.id));
        PrivateChatAct chat = (PrivateChatAct) next(invite);
        waitFor(() -> "周末爬山(2)".equals(chat.getTitleView().getText().toString()));
        // The same invite screen, pressed again, is refused because alice is now a member.
        click(invite, R.id.btn_join);
        waitForToast("你已经在该群中");

        // A code of no group shows nothing to join.
        scan.onScanQRCodeSuccess("qingmiGroupNo=/upload/0_none.png");
        // A code that matches no group still opens the invite screen; the refusal comes only on
        // joining.
        InviteGroupChatAct stale = (InviteGroupChatAct) next(scan);
        click(stale, R.id.btn_join);
        waitForToast("二维码已失效");
        // Still bob and alice; the stale code added no one.
        assertEquals(2, hiking.members.size());
    }

    @Test
    public void theOwnerApprovesAnApplicationFromTheGroupChat() throws Exception {
        AccountArea.Account alice = user("13800000044", "小红");
        AccountArea.Account carol = user("13800000042", "小刚");
        AccountArea.Account bob = user("13800000041", "小明");
        GroupArea.Group hiking = group(bob, "周末爬山", carol);
        // alice applies through the backend, which puts an approval message in the group's
        // conversation.
        post("group/requestJoin", "sessionId", session(alice), "groupId", String.valueOf(hiking.id), "remark", "我也喜欢爬山");

        Main2Act main = start();
        Activity chat = openConversation(main, "周末爬山|入群审核");
        ListView list = messages(chat);
        waitFor(() -> rows(list).toString().contains("“小红”|申请加入群聊 |去确认|"));
        // Builds a fresh view for message 0 from the adapter instead of searching the list's
        // on-screen children.
        tap(list.getAdapter().getView(0, null, list), "去确认");
        JoinGroupExamineSingleAct examine = (JoinGroupExamineSingleAct) next(chat);
        assertEquals("小红", text(examine, R.id.tv_name));
        assertEquals("我也喜欢爬山", text(examine, R.id.tv_content));
        click(examine, R.id.btn_confirm);
        waitForToast("已同意入群");
        assertTrue(hiking.members.contains(alice.id));
        assertTrue(examine.isFinishing());

        // The same request a second time is refused.
        tap(list.getAdapter().getView(0, null, list), "去确认");
        JoinGroupExamineSingleAct again = (JoinGroupExamineSingleAct) next(chat);
        click(again, R.id.btn_confirm);
        waitForToast("该申请已处理");
        // bob, carol and alice make 3; the refused second approval added no one.
        assertEquals(3, hiking.members.size());
    }

    @Test
    public void aMemberCannotApproveAndHerInvitationWaitsForTheOwner() throws Exception {
        AccountArea.Account dave = user("13800000043", "小强");
        AccountArea.Account bob = user("13800000041", "小明");
        AccountArea.Account carol = user("13800000042", "小刚");
        befriend(carol, dave);
        befriend(carol, bob);
        AccountArea.Account alice = user("13800000044", "小红");
        GroupArea.Group hiking = group(bob, "周末爬山", carol);
        post("group/requestJoin", "sessionId", session(alice), "groupId", String.valueOf(hiking.id), "remark", "我也喜欢爬山");
        // carol is a member but not the owner, so her approval below must fail.
        logIn(carol);

        Main2Act main = start();
        PrivateChatAct chat = (PrivateChatAct) openConversation(main, "周末爬山|入群审核");
        waitFor(() -> "周末爬山(2)".equals(chat.getTitleView().getText().toString()));
        // Only the owner answers an application.
        ListView list = messages(chat);
        waitFor(() -> rows(list).size() == 1);
        tap(list.getAdapter().getView(0, null, list), "去确认");
        // The screen that "去确认" starts is confirmed at once, without being cast.
        click(next(chat), R.id.btn_confirm);
        waitForToast("只有群主才能审核入群申请");
        assertFalse(hiking.members.contains(alice.id));

        // Carol, a member, adds a friend from the group's details: only friends not yet in are offered.
        chat.getRightImage().performClick();
        // follow() is used without the wait that next() adds before it.
        Activity details = follow(chat);
        RecyclerView tiles = details.findViewById(R.id.recyclerView_headList);
        // Tiles are the two members, the add tile, and one tile with no text.
        waitFor(() -> rows(tiles).equals(Arrays.asList("小明|", "小刚|", "添加成员|", "")));
        rowWith(tiles, "添加成员").findViewById(R.id.iv_head).performClick();
        SelectUsersAct select = (SelectUsersAct) next(details);
        RecyclerView friends = select.findViewById(R.id.recyclerView_content);
        // bob is carol's friend too, but he is already in the group, so only 小强 is offered.
        waitFor(() -> friends.getAdapter() != null && rows(friends).equals(Arrays.asList("选择|小强|")));
        rowWith(friends, "小强").findViewById(R.id.ll_content_parent).performClick();
        clickRight(select);
        // A member's invitation becomes a request for the owner instead of adding the friend.
        waitForToast("邀请已发送，等待群主确认");
        assertEquals(2, hiking.members.size());
        // Index 1 because alice's application, made earlier in this test, is request 0.
        assertEquals(Arrays.asList(dave.id), server.area(GroupArea.class).requests().get(1).users);
    }

    @Test
    public void theOwnerConfirmsAMembersInvitationFromTheTip() throws Exception {
        AccountArea.Account dave = user("13800000043", "小强");
        AccountArea.Account carol = user("13800000042", "小刚");
        AccountArea.Account bob = user("13800000041", "小明");
        GroupArea.Group hiking = group(bob, "周末爬山", carol);
        // carol's invitation of dave goes straight to the backend, creating the request bob
        // answers below.
        post("group/joinConfirm", "sessionId", session(carol), "groupId", String.valueOf(hiking.id), "ids", String.valueOf(dave.id));

        Main2Act main = start();
        Activity chat = openConversation(main, "周末爬山|入群审核");
        ListView list = messages(chat);
        waitFor(() -> rows(list).toString().contains("小刚|1人申请加入群聊|去确认|"));
        tap(list.getAdapter().getView(0, null, list), "去确认");
        // An invitation opens the multi-person examine screen, while a single application opens
        // JoinGroupExamineSingleAct.
        JoinGroupExamineAct examine = (JoinGroupExamineAct) next(chat);
        assertEquals("邀请1位好友加入群聊", text(examine, R.id.tv_num));
        assertEquals(Arrays.asList("小强|"), rows((RecyclerView) examine.findViewById(R.id.recyclerview)));
        click(examine, R.id.btn_confirm);
        waitForToast("已确认入群");
        assertTrue(hiking.members.contains(dave.id));
        assertTrue(examine.isFinishing());
    }
}
