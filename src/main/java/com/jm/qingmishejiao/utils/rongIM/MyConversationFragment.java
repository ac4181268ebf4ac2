package com.jm.qingmishejiao.utils.rongIM;

import io.rong.imkit.fragment.ConversationFragment;

/**
 * The chat screen's conversation (PrivateChatAct): the kit's fragment as it is; PrivateChatAct
 * gives it the uri and listens to its multi-select state.
 */
public class MyConversationFragment extends ConversationFragment {
}
