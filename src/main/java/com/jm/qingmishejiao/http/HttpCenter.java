/*
 * Lets every request area share one HttpTool. getInstance builds the center once, and each getter
 * hands that same HttpTool to the area tool's getInstance. All areas therefore send through one
 * okhttp client and one map of saved answers.
 */
package com.jm.qingmishejiao.http;

import android.content.Context;

import com.jm.qingmishejiao.http.tool.AddressHttpTool;
import com.jm.qingmishejiao.http.tool.AuthenticHttpTool;
import com.jm.qingmishejiao.http.tool.CollectionHttpTool;
import com.jm.qingmishejiao.http.tool.FansHttpTool;
import com.jm.qingmishejiao.http.tool.GroupHttpTool;
import com.jm.qingmishejiao.http.tool.MakeFriendHttpTool;
import com.jm.qingmishejiao.http.tool.PartyHttpTool;
import com.jm.qingmishejiao.http.tool.RedHttpTool;
import com.jm.qingmishejiao.http.tool.TopicHttpTool;
import com.jm.qingmishejiao.http.tool.TransferHttpTool;
import com.jm.qingmishejiao.http.tool.UserHttpTool;
import com.jm.qingmishejiao.http.tool.WalletHttpTool;
import com.jm.qingmishejiao.http.tool.WorldHttpTool;

/**
 * Hands out the request helpers of each area, all sharing one HttpTool.
 */
public class HttpCenter {

    /**
     * Set by the first getInstance and returned unchanged afterwards.
     */
    private static HttpCenter httpCenter;
    private final HttpTool httpTool;

    private HttpCenter(Context context) {
        // The application context is used, so an Activity passed to getInstance is not kept
        // through this object.
        httpTool = new HttpTool(context.getApplicationContext());
    }

    public static HttpCenter getInstance(Context context) {
        if (httpCenter == null) {
            // Only the first call's context is used. Later calls ignore their argument.
            httpCenter = new HttpCenter(context);
        }
        return httpCenter;
    }

    /**
     * Each getter follows this pattern: it passes the shared httpTool to that area's getInstance
     * and returns the result.
     */
    public UserHttpTool getUserHttpTool() {
        return UserHttpTool.getInstance(httpTool);
    }

    public TopicHttpTool getTopicHttpTool() {
        return TopicHttpTool.getInstance(httpTool);
    }

    public GroupHttpTool getGroupHttpTool() {
        return GroupHttpTool.getInstance(httpTool);
    }

    public FansHttpTool getFansHttpTool() {
        return FansHttpTool.getInstance(httpTool);
    }

    public WalletHttpTool getWalletHttpTool() {
        return WalletHttpTool.getInstance(httpTool);
    }

    public AuthenticHttpTool getAuthenticHttpTool() {
        return AuthenticHttpTool.getInstance(httpTool);
    }

    public WorldHttpTool getWorldHttpTool() {
        return WorldHttpTool.getInstance(httpTool);
    }

    public MakeFriendHttpTool getMakeFriendHttpTool() {
        return MakeFriendHttpTool.getInstance(httpTool);
    }

    public TransferHttpTool getTransferHttpTool() {
        return TransferHttpTool.getInstance(httpTool);
    }

    public CollectionHttpTool getCollectionHttpTool() {
        return CollectionHttpTool.getInstance(httpTool);
    }

    public PartyHttpTool getPartyHttpTool() {
        return PartyHttpTool.getInstance(httpTool);
    }

    public RedHttpTool getRedHttpTool() {
        return RedHttpTool.getInstance(httpTool);
    }

    public AddressHttpTool getAddressHttpTool() {
        return AddressHttpTool.getInstance(httpTool);
    }
}
