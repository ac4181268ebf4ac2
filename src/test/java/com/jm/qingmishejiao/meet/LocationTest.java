package com.jm.qingmishejiao.meet;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.jm.qingmishejiao.AppTest;
import com.jm.qingmishejiao.MyApplication;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.bean.UserData;
import com.jm.qingmishejiao.ui.dynamic.act.ReleaseDynamicAct;
import com.jm.qingmishejiao.ui.main.act.Main2Act;
import com.jm.qingmishejiao.ui.meet.act.MeetDetailAct;
import com.jm.qingmishejiao.ui.meet.act.ReleaseMeetAct;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LocationTest extends AppTest {

    private static final String[] KEYS = {"qm.location.latitude", "qm.location.longitude", "qm.location.city", "qm.location.district"};

    /**
     * Puts the user in Shanghai (People's Square), location allowed. The setting is read at each
     * fix, and the app's first fix arrives when the main thread first runs.
     */
    static void inShanghai() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty(KEYS[0], "31.2304");
        System.setProperty(KEYS[1], "121.4737");
        System.setProperty(KEYS[2], "上海市");
        System.setProperty(KEYS[3], "黄浦区");
    }

    @After
    public void clearLocation() {
        for (String key : KEYS) {
            System.clearProperty(key);
        }
    }

    /**
     * Releases a meet as the signed-in user, as ReleaseMeetAct posts it.
     */
    private void releaseMeet(String latitude, String longitude, String site) throws Exception {
        post("party/save", "sessionId", UserData.getInstance().getSessionId(), "type", "0", "genreId", "1",
                "sex", "-1", "ageMin", "-1", "ageMax", "-1", "money", "3", "num", "2", "category", "0",
                "explain", "一起吃火锅", "longitude", longitude, "latitude", latitude, "site", site);
    }

    /**
     * The row's view, laid out first: the list lays its rows out only when asked.
     */
    static android.view.View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static String rowText(RecyclerView list, int position, int id) {
        android.view.View row = row(list, position);
        return row == null ? "" : ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theMeetMapShowsAMarkerPerMeetAndAMarkersCard() throws Exception {
        inShanghai();
        signIn("13900000001", "小王");
        // About 1.11 km north of the user, and 2.22 km.
        releaseMeet("31.2404", "121.4737", "人民广场");
        releaseMeet("31.2504", "121.4737", "静安寺");
        signIn("13900000002", "小李");

        Main2Act main = open(Main2Act.class);
        click(main, R.id.ll_two);
        MapView map = (MapView) main.findViewById(R.id.mv_map);
        waitFor(() -> map.getMap().getMarkers().size() == 2);

        // The nearest first; the card shows the distance from the position the request carried.
        Marker marker = map.getMap().getMarkers().get(0);
        map.getMap().performMarkerClick(marker);
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("人民广场", ((TextView) card.findViewById(R.id.tv_meet_address)).getText().toString());
        assertEquals("1.11km", ((TextView) card.findViewById(R.id.tv_distance)).getText().toString());
        assertEquals("一起吃火锅", ((TextView) card.findViewById(R.id.tv_meet_title)).getText().toString());

        // Someone else's meet opens its detail.
        ((android.view.ViewGroup) card.findViewById(android.R.id.content)).getChildAt(0).performClick();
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
        assertEquals(30.2741, MyApplication.latitude, 1e-9);
        assertEquals(120.1551, MyApplication.longitude, 1e-9);
    }

    @Test
    public void anUnusablePositionSettingIsTold() throws Exception {
        System.setProperty(KEYS[0], "north");
        signIn("13900000006", "小吴");
        open(Main2Act.class);
        waitFor(() -> ShadowToast.showedToast("定位失败：定位设置有误: qm.location.latitude=north, qm.location.longitude=116.397477"));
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
        assertEquals("上海市上海市黄浦区", rowText(nearby, 0, R.id.tv_city));

        click(mapPicker, R.id.rl_search);
        Activity search = openNext(mapPicker);
        RecyclerView places = (RecyclerView) search.findViewById(R.id.rv_address);
        waitFor(() -> places.getAdapter().getItemCount() > 0);
        EditText keyword = (EditText) search.findViewById(R.id.edit_search);
        keyword.setText("咖啡");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rowText(places, 0, R.id.tv_area).startsWith("咖啡("));
        String chosen = rowText(places, 0, R.id.tv_area);
        row(places, 0).performClick();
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
        waitFor(() -> rowText(places, 1, R.id.tv_area).startsWith("书店("));
        String chosen = rowText(places, 1, R.id.tv_area);
        row(places, 1).performClick();
        click(select, R.id.right_layout);
        assertEquals(chosen, text(release, R.id.tv_address));
    }
}
