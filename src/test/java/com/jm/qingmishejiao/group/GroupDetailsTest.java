/*
 * Covers the group chat's details screen and the screens it leads to: renaming, changing the
 * avatar and announcement, removing and adding members, leaving and dissolving, the member list
 * and search, and the group list on the mine tab. hikingGroup builds the shared fixture on the
 * server and logs in as one member; chat and details then walk from the message tab into the chat
 * and its details, which every test goes through. Rows read from lists come back as view texts
 * joined by the bar sign, so an empty tile reads as a bare bar or as empty.
 */
package com.jm.qingmishejiao.group;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.main.act.Main2Act;
import com.jm.qingmishejiao.ui.message.act.CheckGroupAnnouncementAct;
import com.jm.qingmishejiao.ui.message.act.EditGroupNameAct;
import com.jm.qingmishejiao.ui.message.act.GroupAnnouncementAct;
import com.jm.qingmishejiao.ui.message.act.GroupChatDetailsAct;
import com.jm.qingmishejiao.ui.message.act.GroupMembersAct;
import com.jm.qingmishejiao.ui.message.act.PrivateChatAct;
import com.jm.qingmishejiao.ui.message.act.SearchGroupMemberAct;
import com.jm.qingmishejiao.ui.message.act.SelectUsersAct;
import com.jm.qingmishejiao.ui.mine.act.MyGroupChatAct;
import com.jm.qingmishejiao.ui.mine.act.PersonalHomePageAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.AccountArea;
import backend.GroupArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GroupDetailsTest extends GroupTestBase {

    /**
     * Accounts and the group made by hikingGroup, kept for checking server state after each
     * action.
     */
    private AccountArea.Account alice;
    private AccountArea.Account bob;
    private AccountArea.Account carol;
    private AccountArea.Account dave;
    private GroupArea.Group hiking;

    /** Bob's group of Carol and Alice, where Carol has just written; me signs in last. */
    private void hikingGroup(String me) throws Exception {
        // dave is made but left out of the group, so he can be added later.
        dave = user("13800000053", "小强");
        alice = user("13800000054", "小红");
        bob = user("13800000051", "小明");
        carol = user("13800000052", "小刚");
        // bob owns the group; members come in the order bob, carol, alice, as the tile checks
        // show.
        hiking = group(bob, "周末爬山", carol, alice);
        // Only alice, bob or carol can be logged in as, since dave is not in this list.
        for (AccountArea.Account account : Arrays.asList(alice, bob, carol)) {
            if (account.nick.equals(me)) {
                logIn(account);
            }
        }
        // carol's message makes the group appear as a conversation on the message tab.
        sendGroupText(carol, hiking.id, "出发吗");
    }

    /** From the message tab into the group chat. */
    private PrivateChatAct chat(Main2Act main, String title) throws Exception {
        PrivateChatAct chat = (PrivateChatAct) openConversation(main, "周末爬山|");
        // The title shows the member count, so a match also means the chat has loaded.
        waitFor(() -> title.equals(chat.getTitleView().getText().toString()));
        return chat;
    }

    /** The group chat's title-right opens its details, loaded. */
    private GroupChatDetailsAct details(PrivateChatAct chat) throws Exception {
        chat.getRightImage().performClick();
        GroupChatDetailsAct details = (GroupChatDetailsAct) follow(chat);
        RecyclerView tiles = details.findViewById(R.id.recyclerView_headList);
        // The tiles have an adapter only once the details have loaded.
        waitFor(() -> tiles.getAdapter() != null);
        return details;
    }

    private static List<String> tiles(Activity details) {
        return rows((RecyclerView) details.findViewById(R.id.recyclerView_headList));
    }

    @Test
    public void theOwnerRenamesTheGroupAndChangesItsAvatarAndAnnouncement() throws Exception {
        hikingGroup("小明");
        PrivateChatAct chat = chat(start(), "周末爬山(3)");
        GroupChatDetailsAct details = details(chat);
        // The details title counts the three members.
        assertEquals("聊天信息(3)", details.getTitleView().getText().toString());
        assertEquals("周末爬山", text(details, R.id.tv_name));
        assertEquals("解散群聊", text(details, R.id.tv_dissolve_group));

        click(details, R.id.ll_name);
        EditGroupNameAct rename = (EditGroupNameAct) next(details);
        assertEquals("周末爬山", text(rename, R.id.edt_name));
        // An empty name is refused with a toast and nothing is saved.
        type(rename, R.id.edt_name, "");
        clickRight(rename);
        assertEquals("群名称不能为空", ShadowToast.getTextOfLatestToast());
        type(rename, R.id.edt_name, "周末徒步");
        clickRight(rename);
        waitForToast("保存成功");
        // The new name is stored on the server's group and shown back on the details.
        assertEquals("周末徒步", hiking.name);
        assertEquals("周末徒步", text(details, R.id.tv_name));

        click(details, R.id.ll_head);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo).performClick();
        pickPicture(details);
        waitForToast("修改头像成功");
        assertNotNull(hiking.image);

        click(details, R.id.ll_group_notice);
        GroupAnnouncementAct announce = (GroupAnnouncementAct) next(details);
        // Confirming with no text gives a toast instead of the publish dialog.
        clickRight(announce);
        assertEquals("请输入群公告", ShadowToast.getTextOfLatestToast());
        type(announce, R.id.edt_content, "周六早上八点集合");
        clickRight(announce);
        // The publish dialog must be confirmed before the announcement is saved.
        clickInDialog("发布", R.id.tv_release);
        waitForToast("发布成功");
        assertEquals("周六早上八点集合", hiking.notice);
        // The announcement goes to the group as a message too.
        ListView messages = messages(chat);
        // The announcement's message is read from the chat screen, which is still open under the
        // details.
        waitFor(() -> rows(messages).toString().contains("@所有人 周六早上八点集合"));
    }

    @Test
    public void theOwnerRemovesAndAddsMembers() throws Exception {
        hikingGroup("小明");
        // alice is befriended too, though already a member, so the add list must leave her out.
        befriend(bob, dave);
        befriend(bob, alice);
        GroupChatDetailsAct details = details(chat(start(), "周末爬山(3)"));
        // Tiles list the owner, then members, then the add and remove tiles.
        assertEquals(Arrays.asList("小明|", "小刚|", "小红|", "添加成员|", "移除成员|"), tiles(details));

        rowWith(details.findViewById(R.id.recyclerView_headList), "移除成员").findViewById(R.id.iv_head).performClick();
        SelectUsersAct remove = (SelectUsersAct) next(details);
        RecyclerView members = remove.findViewById(R.id.recyclerView_content);
        // I am not offered.
        waitFor(() -> members.getAdapter() != null && rows(members).equals(Arrays.asList("选择|小刚|", "选择|小红|")));
        // Choosing carol's row and confirming removes her from the group.
        rowWith(members, "小刚").findViewById(R.id.ll_content_parent).performClick();
        clickRight(remove);
        waitForToast("移除成功");
        // After the removal the server keeps bob and alice, in that order.
        assertEquals(Arrays.asList(bob.id, alice.id), new ArrayList<>(hiking.members));
        waitFor(() -> tiles(details).equals(Arrays.asList("小明|", "小红|", "添加成员|", "移除成员|")));

        rowWith(details.findViewById(R.id.recyclerView_headList), "添加成员").findViewById(R.id.iv_head).performClick();
        SelectUsersAct add = (SelectUsersAct) next(details);
        RecyclerView friends = add.findViewById(R.id.recyclerView_content);
        // Friends already in the group are not offered.
        waitFor(() -> friends.getAdapter() != null && rows(friends).equals(Arrays.asList("选择|小强|")));
        rowWith(friends, "小强").findViewById(R.id.ll_content_parent).performClick();
        clickRight(add);
        waitForToast("邀请成功");
        assertTrue(hiking.members.contains(dave.id));
        // dave's tile comes after alice's and before the two action tiles.
        waitFor(() -> tiles(details).equals(Arrays.asList("小明|", "小红|", "小强|", "添加成员|", "移除成员|")));
    }

    @Test
    public void aMemberReadsTheGroupAndLeavesIt() throws Exception {
        hikingGroup("小刚");
        // The notice is set straight on the server's group so a member can read it.
        hiking.notice = "周六早上八点集合";
        Main2Act main = start();
        GroupChatDetailsAct details = details(chat(main, "周末爬山(3)"));
        assertEquals("退出群聊", text(details, R.id.tv_dissolve_group));
        // No remove tile for a member.
        assertEquals(Arrays.asList("小明|", "小刚|", "小红|", "添加成员|", ""), tiles(details));

        click(details, R.id.ll_name);
        // Renaming or changing the avatar as a member gives a dialog saying only the owner can.
        assertNotNull(dialogWith("只有群主可以修改群名称"));
        click(details, R.id.ll_head);
        assertNotNull(dialogWith("只有群主可以修改群头像"));
        click(details, R.id.ll_group_notice);
        CheckGroupAnnouncementAct notice = (CheckGroupAnnouncementAct) next(details);
        assertEquals("周六早上八点集合", text(notice, R.id.tv_content));

        click(details, R.id.tv_dissolve_group);
        // A member leaving is confirmed through the same dialog text and button as dissolving.
        clickInDialog("确定解散该群聊吗？", R.id.tv_yes);
        waitForToast("解散群聊成功");
        // carol is off the member list and the details close.
        assertFalse(hiking.members.contains(carol.id));
        assertTrue(details.isFinishing());
        ListView conversations = conversationList(main);
        // The group's conversation leaves the member's message tab.
        waitFor(() -> rows(conversations).isEmpty());
    }

    @Test
    public void theOwnerDissolvesTheGroup() throws Exception {
        hikingGroup("小明");
        Main2Act main = start();
        PrivateChatAct chat = chat(main, "周末爬山(3)");
        GroupChatDetailsAct details = details(chat);
        click(details, R.id.tv_dissolve_group);
        clickInDialog("确定解散该群聊吗？", R.id.tv_yes);
        waitForToast("解散群聊成功");
        // When the owner dissolves, the server holds no groups.
        assertTrue(server.area(GroupArea.class).groups().isEmpty());
        assertTrue(details.isFinishing());
        // The chat under the details closes as well.
        assertTrue(chat.isFinishing());
        ListView conversations = conversationList(main);
        waitFor(() -> rows(conversations).isEmpty());
    }

    @Test
    public void theMembersListAndMemberSearch() throws Exception {
        hikingGroup("小红");
        GroupChatDetailsAct details = details(chat(start(), "周末爬山(3)"));
        click(details, R.id.tv_group_member);
        GroupMembersAct members = (GroupMembersAct) next(details);
        RecyclerView grid = members.findViewById(R.id.recyclerView_content);
        // A member's remove tile stays blank.
        waitFor(() -> rows(grid).equals(Arrays.asList("小明|", "小刚|", "小红|", "添加成员|", "|")));
        waitFor(() -> "群成员(3)".equals(members.getTitleView().getText().toString()));
        // Refreshing gives the same list back, with no repeated rows.
        pull(members.findViewById(R.id.smartRefresh_layout), true);
        assertEquals(Arrays.asList("小明|", "小刚|", "小红|", "添加成员|", "|"), rows(grid));

        click(members, R.id.ll_search);
        SearchGroupMemberAct search = (SearchGroupMemberAct) next(members);
        EditText keyword = search.findViewById(R.id.edit_search);
        keyword.setText("刚");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.rv_member);
        // Searching one character finds carol alone.
        waitFor(() -> rows(found).equals(Arrays.asList("小刚|")));
        boundRow(found, 0).performClick();
        Intent page = shadowOf(search).getNextStartedActivity();
        assertEquals(PersonalHomePageAct.class.getName(), page.getComponent().getClassName());
        // The home page is opened with carol's account id as its extra.
        assertEquals(carol.id, page.getLongExtra("accountId", 0));
    }

    @Test
    public void myGroupChatsFromTheMineTab() throws Exception {
        hikingGroup("小红");
        // alice is in the first new group and not in the second, so her count is 2.
        group(carol, "读书会", alice);
        group(carol, "羽毛球", bob);
        Main2Act main = start();
        click(main, R.id.ll_four);
        waitFor(() -> "2".equals(text(main, R.id.tv_group_num)));
        click(main, R.id.rl_groupchat);
        MyGroupChatAct mine = (MyGroupChatAct) next(main);
        RecyclerView list = mine.findViewById(R.id.rv_group_chat);
        // Her groups are listed with the hiking group first.
        waitFor(() -> rows(list).equals(Arrays.asList("周末爬山|", "读书会|")));

        type(mine, R.id.edit_search, "读书");
        click(mine, R.id.tv_search);
        // The search keeps only the group whose name matches.
        waitFor(() -> rows(list).equals(Arrays.asList("读书会|")));
        boundRow(list, 0).performClick();
        PrivateChatAct chat = (PrivateChatAct) next(mine);
        // The opened chat counts 2 members: carol and alice.
        waitFor(() -> "读书会(2)".equals(chat.getTitleView().getText().toString()));
    }
}
