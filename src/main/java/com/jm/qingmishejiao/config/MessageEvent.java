/*
 * Assigns each event kind a distinct int id and wraps one id with any number of payload objects in
 * a MessageEvent. Ids come from the static counter messageIndex, bumped once per constant as the
 * class initializes, so their values depend only on declaration order. A sender builds new
 * MessageEvent(id, payload...) and a receiver checks getId() against these constants before
 * reading getMessage(). Which payload goes with which id is settled by the sending and receiving
 * code, not here.
 */
package com.jm.qingmishejiao.config;

public class MessageEvent {

    /**
     * Must stay above the constants: each initializer reads and increments it, and Java rejects a
     * simple-name use of a static field before its declaration.
     */
    private static int messageIndex = 0;

    /**
     * Post-increment yields the old value, so ids start at 0 and rise by one per line:
     * REGISTER_SUCCESS 0, FIND_PSW_SUCCESS 1, DOWNLOAD_FAILED 2, BIND_MOBILE_SUCCESS 3,
     * PAY_SUCCESS 4. Adding or removing a line renumbers every constant after it, so ids should
     * not be stored or compared with literal numbers. These are not compile-time constant
     * expressions, so they cannot be switch case labels; compare them with ==.
     */
    public static final int REGISTER_SUCCESS = messageIndex++;
    public static final int FIND_PSW_SUCCESS = messageIndex++;
    public static final int DOWNLOAD_FAILED = messageIndex++;
    public static final int BIND_MOBILE_SUCCESS = messageIndex++;
    public static final int PAY_SUCCESS = messageIndex++;

    //网络监听消息
    public static final int NETWORK_STATE = messageIndex++;//网络监听

    //会话页面
    public static final int MY_DEL_CONVERSATIONLIST_ITEM = messageIndex++;//删除session
    /**
     * Continuing the count, NETWORK_STATE is 5 and MY_DEL_CONVERSATIONLIST_ITEM is 6, so this is
     * 7.
     */
    public static final int MY_CREATE_GROUP = messageIndex++;//创建群组
    public static final int MY_DISSOLVE_GROUP = messageIndex++;
    public static final int MY_EDIT_GROUP_NAME = messageIndex++;
    public static final int MY_EDIT_GROUP_ANNOUNCEMENT = messageIndex++;
    public static final int UPDATE_REMARK = messageIndex++;//修改备注
    public static final int DEL_FRIEND = messageIndex++;//删除好友
    public static final int ALTER_IS_BLACK = messageIndex++;//好友拉黑取消拉黑
    public static final int MY_ADD_GROUP_USERS = messageIndex++;//群聊 添加用户
    public static final int MY_REMOVE_GROUP_USERS = messageIndex++;//群聊 删除用户
    public static final int MY_SEARCH_ISNOTDATA = messageIndex++;//搜索没有数据

    //编辑我的资料界面
    public static final int ALTER_NICK = messageIndex++;//修改我的昵称
    public static final int ALTER_AVATAR = messageIndex++;//修改我的头像
    public static final int ALTER_SEX = messageIndex++;//修改性别
    public static final int ALTER_BIRTHDAY = messageIndex++;//修改生日
    public static final int ALTER_LOCATION = messageIndex++;//修改居住地
    public static final int ALTER_OCCOUPATION = messageIndex++;//修改职业
    //信息选择页面
    public static final int SELECT_OBJECT = messageIndex++;//选择交友对象
    public static final int SELECT_TYPE = messageIndex++;//选择活动类型
    public static final int SELECT_CATEGORY = messageIndex++;//选择类别
    public static final int SELECT_COST = messageIndex++;//选择费用活动
    /**
     * Takes the next number like any other line; the heading comments never reset the counter.
     */
    public static final int ALTER_BG = messageIndex++;
    public static final int REFRESH_TOPIC_LIST = messageIndex++;//刷新话题列表
    public static final int DELETE_TOPIC = messageIndex++;//删除话题
    public static final int CLICK_ZAN = messageIndex++;//点击底部赞
    public static final int REFRESH_FRIEND_LIST = messageIndex++;//刷新好友列表
    public static final int REFRESH_COMMENT_NUM = messageIndex++;//刷新评论数量

    public static final int UNREAD_VISIBLE = messageIndex++;//显示底部未读消息数量
    public static final int UNREAD_GONE = messageIndex++;//隐藏底部未读消息数量
    //我的
    public static final int MY_CAMERA_PLUGIN = messageIndex++;//相机组件
    public static final int MY_REFRESH_BALANCE = messageIndex++;//我的余额变化
    public static final int MY_REFRESH_FOLLOW = messageIndex++;//我的动态变化
    public static final int MY_SET_NO = messageIndex++;//设置我的号段
    public static final int MY_SQUEEZE_OUT = messageIndex++;//挤出
    public static final int MY_UNREAD_COUNT = messageIndex++;//未读消息的总数
    public static final int MY_SELECT_TOPIC = messageIndex++;//选择话题
    public static final int MY_SELECT_ADDRESS = messageIndex++;//选择地址
    public static final int MY_UNREAD_NEW_FRIEND_COUNT = messageIndex++;//新好友消息
    public static final int MY_CLEAR_UNREAD_NEW_FRIEND_COUNT = messageIndex++;//清除新好友消息数量
    public static final int MY_SEND_EMOJI_MESSAGE = messageIndex++;//发送emoji消息
    public static final int MY_RELEASE_VIDEO = messageIndex++;//发布视频
    public static final int MY_DEL_VIDEO = messageIndex++;//删除视频


    //约会列表
    public static final int MEET_TYPE = messageIndex++;//约会类型
    public static final int MEET_OBJECT = messageIndex++;//约会对象
    public static final int MEET_COST = messageIndex++;//约会费用
    public static final int MEET_AGE = messageIndex++;//约会年龄
    /**
     * A separate id from MEET_AGE, so the no-limit choice can be told apart by id alone.
     */
    public static final int MEET_AGE_UNLIMITE = messageIndex++;//不限年龄
    public static final int MEET_NUM = messageIndex++;//约会人数
    public static final int MEET_CATEGROY = messageIndex++;//约会类别
    public static final int MEET_ADDRESS = messageIndex++;//约会地址
    public static final int MEET_EXPLAIN = messageIndex++;//约会说明

    public static final int ACTIVITY_TIME = messageIndex++;//活动时间
    public static final int SETTING_HEIGHT = messageIndex++;//设置身高
    public static final int MEET_MOTIONAL = messageIndex++;//约会情感

    public static final int EDUCATION_REQUIREMENT = messageIndex++;//学历
    public static final int SELECT_HOMETWON = messageIndex++;//选择本地

    public static final int SETTING_AREA = messageIndex++;//居住地区
    public static final int ALTER_WORK_AREA = messageIndex++;//工作地区
    public static final int SELECT_HOMETWON_LOCAITON = messageIndex++;//约会选择居住地区
    public static final int SETTING_AREA_LOCATION = messageIndex++;//约会居住地区
    public static final int ALTER_WORK_AREA_LOCATON = messageIndex++;//约会工作地区
    public static final int SELECTOR_CONSTELLATION = messageIndex++;//选择星座
    public static final int SELECTOR_SCHOOL = messageIndex++;//选择学校

    public static final int SELECTOR_COMPANY = messageIndex++;//选择单位

    public static final int ALTER_SOLILOQUY = messageIndex++;//修改独白
    public static final int SREENT_CODITION = messageIndex++;//筛选条件
    public static final int EVALUATE = messageIndex++;//评价
    public static final int VIEWPAGE_STATE = messageIndex++;//是否禁止滑动
    //消息列表
    public static final int SYSTEM_NOTICE = messageIndex++;//系统通知
    public static final int SYSTEM_PUSH = messageIndex++;//系统推送
    public static final int NEW_DYNAMIC = messageIndex++;//新动态

    //新约会和活动
    public static final int MY_MEET = messageIndex++;//我的约会 发起的
    public static final int MY_APPLY_MEET = messageIndex++;//我的约会 申请的
    public static final int MY_ACTIVITY = messageIndex++;//我的活动 发起的
    public static final int MY_APPLY_ACTIVITY = messageIndex++;//我的活动 申请的
    public static final int MY_EVALUATE = messageIndex++;//我的评价
    public static final int MEET_CANCEL = messageIndex++;//约会取消参加
    public static final int ACTIVITY_CANCEL = messageIndex++;//活动取消参加

    public static final int SELECTED_BANK_CARD = messageIndex++;//选择银行卡
    public static final int ADD_BANK_CARD = messageIndex++;//增加银行卡

    public static final int SYSTEM_PUSH_ZAN = messageIndex++;//系统推送消息阅读
    public static final int AUTHENTICATION_MSG = messageIndex++;

    public static final int RELEASE_MEET_SUCCESS = messageIndex++;//约会发布成功
    public static final int RELEASE_ACTIVITY_SUCCESS = messageIndex++;//活动发布成功

    /**
     * Last id declared; after initialization messageIndex holds one more than this value, and
     * nothing here changes it again.
     */
    public static final int UPDATE_FANS_FRIEND = messageIndex++;//动态 关注取消关注

    /**
     * 事件的ID号
     */
    private int id;

    /**
     * 携带的信息
     */
    private Object[] message;

    /**
     * Varargs gathers the trailing arguments into message: new MessageEvent(ALTER_NICK, "Tom")
     * stores {"Tom"}, an id alone stores an empty array of length 0, and an explicit Object[] is
     * stored as that same array, not a copy.
     */
    public MessageEvent(int id, Object ...message) {
        this.id = id;
        this.message = message;
    }

    public int getId() {
        return id;
    }

    /**
     * Lets an event be reused with another id; the payload stays as it was.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored array itself, so changes to its elements are seen by every holder of this
     * event.
     */
    public Object[] getMessage() {
        return message;
    }

    /**
     * Replaces the whole payload array; passing null makes getMessage() return null.
     */
    public void setMessage(Object[] message) {
        this.message = message;
    }
}
