/*
 * Intercepts incoming messages whose object name is XP:CashMsg. Each one becomes an app-wide
 * EventBus event chosen by the CashMessage form field, and is then deleted so it never shows in a
 * chat. Messages of any other type pass through untouched.
 */
package com.jm.qingmishejiao.utils.rongIM;

import android.util.Log;

import com.jm.qingmishejiao.config.MessageEvent;
import com.jm.qingmishejiao.utils.rongMsg.CashMessage;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

public class MyMessageInterceptor implements RongIM.MessageInterceptor {
    private final int notice = 1;//通知
    private final int dynamic = 2;//广场动态
    private final int myMeet = 3;//约会
    private final int myApplyMeet = 4;//赴约
    private final int myActivity = 5;//活动约会
    private final int myApplyActvitiy = 6;//活动赴约

    public MyMessageInterceptor() {
    }

    @Override
    public boolean intercept(Message message) {
        // The content must be a CashMessage whenever the object name matches, since it is cast
        // without a check.
        if (message.getObjectName().equals("XP:CashMsg")) {
            CashMessage cashMessage = (CashMessage) message.getContent();
            // Forms 1 to 6 each post one event. Any other form posts nothing, but the message is
            // still logged, deleted and consumed below.
            switch (cashMessage.getForm()) {
                case notice:
                    //系统通知
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.SYSTEM_NOTICE));
                    break;
                case dynamic:
                    //新的广场动态
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.NEW_DYNAMIC));
                    break;
                case myMeet:
                    //我的约会
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.MY_MEET));
                    break;
                case myApplyMeet:
                    //我申请的约会
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.MY_APPLY_MEET));
                    break;
                case myActivity:
                    //我的活动
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.MY_ACTIVITY));
                    break;
                case myApplyActvitiy:
                    //我申请的活动
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.MY_APPLY_ACTIVITY));
                    break;
            }
            Log.i("xxxxxx", "intercept: " + cashMessage.getTitle() + "---" + cashMessage.getForm());
            //将系统消息截获，不会显示出来。
            RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()});
            // Returning true reports the message as handled by this interceptor, while the false
            // branch lets the kit carry on with it normally.
            return true;
        } else {
            return false;
        }
    }
}
