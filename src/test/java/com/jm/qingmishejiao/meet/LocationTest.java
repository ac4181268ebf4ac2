/*
 * Robolectric tests for location: the app takes its position from system properties, which these
 * tests set before starting screens and an @After step clears. They check the meet map's markers
 * and marker card, the position the app stores at start, the error shown for a bad setting, and
 * the place pickers used when releasing a meet or a dynamic. A place chosen in a picker flows back
 * to the release screen's address field.
 */
package com.jm.qingmishejiao.meet;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.jm.qingmishejiao.MyApplication;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.ui.dynamic.act.ReleaseDynamicAct;
import com.jm.qingmishejiao.ui.main.act.Main2Act;
import com.jm.qingmishejiao.ui.meet.act.MeetDetailAct;
import com.jm.qingmishejiao.ui.meet.act.ReleaseMeetAct;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LocationTest extends PartyTest {

    /**
     * The property names the app reads its position from; the helpers address them by index as
     * latitude, longitude, city, district.
     */
    private static final String[] KEYS = {"qm.location.latitude", "qm.location.longitude", "qm.location.city", "qm.location.district"};

    /**
     * Puts the user in Shanghai (People's Square). The setting is read at each fix, and the app's
     * first fix arrives when the main thread first runs.
     */
    private static void inShanghai() {
        System.setProperty(KEYS[0], "31.2304");
        System.setProperty(KEYS[1], "121.4737");
        System.setProperty(KEYS[2], "上海市");
        System.setProperty(KEYS[3], "黄浦区");
    }

    @After
    public void clearLocation() {
        for (String key : KEYS) {
            // Cleared after each test so one test's setting does not carry into the next.
            System.clearProperty(key);
        }
    }

    @Test
    public void theMeetMapShowsAMarkerPerMeetAndAMarkersCard() throws Exception {
        inShanghai();
        // About 1.11 km north of the user, and 2.22 km; one running meet per user.
        signIn("13900000001", "小王");
        releaseMeet("人民广场", "31.2404", "121.4737", "0");
        signIn("13900000007", "小郑");
        releaseMeet("静安寺", "31.2504", "121.4737", "0");
        signIn("13900000002", "小李");

        Main2Act main = open(Main2Act.class);
        click(main, R.id.ll_two);
        MapView map = (MapView) main.findViewById(R.id.mv_map);
        // Markers arrive asynchronously, so the test waits for both.
        waitFor(() -> map.getMap().getMarkers().size() == 2);

        // The nearest first; the card shows the distance from the position the request carried.
        Marker marker = map.getMap().getMarkers().get(0);
        map.getMap().performMarkerClick(marker);
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("人民广场", ((TextView) card.findViewById(R.id.tv_meet_address)).getText().toString());
        // 31.2404 − 31.2304 = 0.01° of latitude, and 0.01 × about 111.2 km per degree ≈ 1.11 km,
        // the text the card shows.
        assertEquals("1.11km", ((TextView) card.findViewById(R.id.tv_distance)).getText().toString());
        assertEquals("一起吃火锅", ((TextView) card.findViewById(R.id.tv_meet_title)).getText().toString());

        // Someone else's meet opens its detail.
        ((android.view.ViewGroup) card.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // The detail is checked from the started intent rather than opened.
        assertEquals(MeetDetailAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAppTakesItsPositionFromTheSettingAtStart() throws Exception {
        // Hangzhou, which no other test uses: the position is kept from one start to the next.
        System.setProperty(KEYS[0], "30.2741");
        System.setProperty(KEYS[1], "120.1551");
        System.setProperty(KEYS[2], "杭州市");
        signIn("13900000003", "小赵");
        open(Main2Act.class);
        waitFor(() -> "杭州市".equals(MyApplication.city));
        // The stored latitude and longitude are doubles, compared within 1e-9.
        assertEquals(30.2741, MyApplication.latitude, 1e-9);
        assertEquals(120.1551, MyApplication.longitude, 1e-9);
    }

    @Test
    public void anUnusablePositionSettingIsTold() throws Exception {
        System.setProperty(KEYS[0], "north");
        signIn("13900000006", "小吴");
        open(Main2Act.class);
        // The bad latitude is reported together with the longitude, which, left unset, shows the
        // value the app falls back to.
        waitForShownToast("定位失败：定位设置有误: qm.location.latitude=north, qm.location.longitude=116.397477");
    }

    @Test
    public void aPlaceForAMeetIsFoundNearbyOrByKeywordAndHandedBack() throws Exception {
        inShanghai();
        signIn("13900000004", "小孙");
        ReleaseMeetAct release = open(ReleaseMeetAct.class);
        click(release, R.id.ll_address);
        Activity mapPicker = openNext(release);
        // The map centres on the user and lists the places around its centre.
        RecyclerView nearby = (RecyclerView) mapPicker.findViewById(R.id.rv_address);
        waitFor(() -> nearby.getAdapter().getItemCount() > 0);
        // The first nearby place shows province, city and district run together, so for Shanghai
        // the city name appears twice.
        assertEquals("上海市上海市黄浦区", rowText(nearby, 0, R.id.tv_city));

        click(mapPicker, R.id.rl_search);
        Activity search = openNext(mapPicker);
        RecyclerView places = (RecyclerView) search.findViewById(R.id.rv_address);
        waitFor(() -> places.getAdapter().getItemCount() > 0);
        EditText keyword = (EditText) search.findViewById(R.id.edit_search);
        keyword.setText("咖啡");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Keyword results replace the initial list; each row reads as the keyword followed by a
        // parenthesis.
        waitFor(() -> rowText(places, 0, R.id.tv_area).startsWith("咖啡("));
        String chosen = rowText(places, 0, R.id.tv_area);
        row(places, 0).performClick();
        // Confirming hands the chosen text back to the release screen and closes both the search
        // and the map picker.
        click(search, R.id.right_layout);

        assertEquals(chosen, text(release, R.id.tv_address));
        assertTrue(search.isFinishing());
        assertTrue(mapPicker.isFinishing());
    }

    @Test
    public void aPlaceForADynamicIsChosenFromTheSearch() throws Exception {
        inShanghai();
        signIn("13900000005", "小钱");
        ReleaseDynamicAct release = open(ReleaseDynamicAct.class);
        click(release, R.id.tv_address);
        Activity select = openNext(release);
        RecyclerView places = (RecyclerView) select.findViewById(R.id.rv_address);
        // Nothing chosen yet.
        click(select, R.id.right_layout);
        waitForToast("请选择地址");

        EditText keyword = (EditText) select.findViewById(R.id.edit_search);
        keyword.setText("书店");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Row 1 is the one taken here, and the wait checks that it already shows a keyword result.
        waitFor(() -> rowText(places, 1, R.id.tv_area).startsWith("书店("));
        String chosen = rowText(places, 1, R.id.tv_area);
        row(places, 1).performClick();
        click(select, R.id.right_layout);
        assertEquals(chosen, text(release, R.id.tv_address));
    }
}
