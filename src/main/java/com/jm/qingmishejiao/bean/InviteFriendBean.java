package com.jm.qingmishejiao.bean;

/**
 * A friend I invited: when the invitation was accepted and who it was.
 */
public class InviteFriendBean {
    private String createTime;
    private AccountExpandBean accountExpand;

    public String getCreateTime() {
        return createTime;
    }

    public AccountExpandBean getAccountExpand() {
        return accountExpand;
    }

    /**
     * The invited user.
     */
    public static class AccountExpandBean {
        private long accountId;
        private String nick;
        private String avatar;

        public long getAccountId() {
            return accountId;
        }

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
