/*
 * Sends user reports and loads the list of report reasons. httpReport spreads the attached files
 * into the nine separate file arguments of the upload call. httpGetReportList turns the "data"
 * array into ReportBean objects with Gson.
 */
package com.jm.qingmishejiao.ui.mine.util;

import android.content.Context;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.qingmishejiao.bean.ReportBean;
import com.jm.qingmishejiao.http.HttpCenter;
import com.jm.qingmishejiao.listener.LoadingErrorResultListener;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class ReportUtil extends XPBaseUtil {
    public ReportUtil(Context context) {
        super(context);
    }


    /**
     * 保存举报
     * @param targetId 举报统计者id
     * @param type 举报的类型
     * @param desc 举报原因
     * @param reasonId 举报id
     */
    public void httpReport(long targetId,final int type, String desc,int reasonId, List<File> list, final RequestCallBack callBack) {
        // The upload call takes exactly nine file arguments, so files are copied into a fixed
        // array in list order and unused slots stay null. For example, three files fill slots 0 to
        // 2 and slots 3 to 8 are sent as null. A null list sends nine nulls, and the list holds at
        // most nine files.
        final File[]FileList=new File[9];
    if (list!=null) {
        for (int i=0;i<list.size();i++){
            FileList[i]=list.get(i);
        }
    }
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpRePortSave(getSessionId(),targetId,type,desc,reasonId,FileList[0],FileList[1],FileList[2],FileList[3],FileList[4],FileList[5],FileList[6],FileList[7],FileList[8],new LoadingErrorResultListener(getContext()){
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                  // The reply goes to showDesc first, and then the callback receives the whole
                  // reply.
                  showDesc(jsonObject);
                callBack.success(jsonObject);
            }
        });
    }

    /**
     *  获取举报原因列表
     */
    public void httpGetReportList(int type, final RequestCallBack callBack) {
        // type is sent with the session id. The callback fires only when "data" is a JSON array,
        // which Gson maps to a List of ReportBean; any other reply delivers nothing.
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpGetReportList(getSessionId(),type,new LoadingErrorResultListener(getContext()){
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                if (callBack!=null&&jsonObject.optJSONArray("data")!=null){
                    List<ReportBean>beans= GsonUtil.gsonToList(jsonObject.optJSONArray("data"),ReportBean.class);
                    callBack.success(beans);
                }
            }
        });

    }
}
