package com.jm.qingmishejiao.ui.common.act;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.base.SharedPreferencesTool;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.config.GlobalConstant;
import com.jm.qingmishejiao.http.api.BaseCloudApi;

import java.util.Arrays;

/**
 * description ：选择服务器 (test builds only: MineFgm shows the entry when !RELEASE). The picked
 * address is kept under GlobalConstant.SERVER_IP. BaseCloudApi.refreshIP as it stands has only
 * the RELEASE branch (正式服, or the qm.server setting) and reads no kept choice, so in this
 * build the entry is hidden and a choice would change nothing.
 */
public class SelectServiceAct extends MyTitleBarActivity {

    @BindView(R.id.lv_server)
    ListView lvServer;

    private SharedPreferencesTool serverTool;

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, SelectServiceAct.class);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_select_service;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.acct_server_title));
    }

    @Override
    public void initViewAndUtil() {
        serverTool = new SharedPreferencesTool(this, GlobalConstant.SERVER_IP);
        final String[] ips = BaseCloudApi.getIpArray();
        lvServer.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvServer.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice,
                BaseCloudApi.getIpNameArray()));
        String current = (String) serverTool.getParam(GlobalConstant.SERVER_IP, BaseCloudApi.getIP());
        int index = Arrays.asList(ips).indexOf(current);
        if (index >= 0) {
            lvServer.setItemChecked(index, true);
        }
        lvServer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                serverTool.setParam(GlobalConstant.SERVER_IP, ips[position]);
                BaseCloudApi.refreshIP(getActivity());
                showToast(getString(R.string.acct_server_changed, BaseCloudApi.getIpNameArray()[position]));
            }
        });
    }

    @Override
    public void initNetLink() {
    }
}
