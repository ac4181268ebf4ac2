package com.jm.qingmishejiao.contact;

import android.support.v4.app.Fragment;
import android.view.View;

import com.jm.qingmishejiao.AppTest;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.main.act.Main2Act;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the contact area's tests do: open the main screen's tabs, tap in dialogs and the message
 * page's popup.
 */
abstract class ContactTestBase extends AppTest {

    /** Opens a tab of the main screen (ll_one ... ll_four) and gives the fragment of that type. */
    protected static <T extends Fragment> T tab(Main2Act main, int button, Class<T> type) {
        click(main, button);
        return fragment(main, type);
    }

    /** Taps the text in the shown dialog that holds it. */
    protected static void tapInDialog(String text) {
        tap(withText(dialogView(text), text));
    }

    /** Taps the "+" of the message tab's message page and then the popup's button. */
    protected static void addFriendPopup(View messagePage, int button) {
        tap(messagePage.findViewById(R.id.right_layout));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(button));
    }
}
