/*
 * Builds requests for video listing, publishing, comments, likes, deletion and reports. Each call
 * returns early when checkSessionIdNull(sessionId) is true, fills a String map with sessionId and
 * the call's own fields, then hands it to httpTool together with a WorldApi endpoint and the
 * listener. Most calls go through httpLoadPostSaveData; publishing instead uses httpLoadFile with
 * a second map of File parts. getInstance keeps one static instance, so the HttpTool given on the
 * first call is the one used.
 */
package com.jm.qingmishejiao.http.tool;

import com.jm.core.common.http.okhttp.ResultListener;
import com.jm.qingmishejiao.http.HttpTool;
import com.jm.qingmishejiao.http.api.WorldApi;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class WorldHttpTool extends BaseHttpTool{
	private WorldHttpTool(HttpTool httpTool) {
		super(httpTool);
	}

	/**
	 * Static instance for this class, separate from the same-named field in WalletHttpTool.
	 */
	private static WorldHttpTool walletHttpTool;

	public static WorldHttpTool getInstance(HttpTool httpTool) {
		// Created once; later getInstance calls ignore their HttpTool argument.
		if (walletHttpTool == null) {
			walletHttpTool = new WorldHttpTool(httpTool);
		}
		return walletHttpTool;
	}


	/**
	 * 评论视频
	 sessionId：用户会话ID
	 videoId：视频ID
	 content：评论内容
	 */
	public void httpCommentVideo(String sessionId,long videoId, String content,ResultListener resultListener){
		if (checkSessionIdNull(sessionId)) return;
		Map<String, String> params = new HashMap<>();
		params.put("sessionId", sessionId);
		// videoId is a long, so large ids keep full precision as decimal text.
		params.put("videoId", String.valueOf(videoId));
		// String.valueOf(Object) turns a null content into the text "null", so here it is not left
		// out the way optional fields are elsewhere.
		params.put("content", String.valueOf(content));
		httpTool.httpLoadPostSaveData(WorldApi.VIDEO_COMMENT, params, resultListener);
	}

	/**
	 * 自己的视频列表
	 sessionId：用户会话ID
	 pageSize：每页几条
	 pageNumber：页码
	 */
	public void httpMyVideoList(String sessionId,int pageSize,int pageNumber,ResultListener resultListener){
		if (checkSessionIdNull(sessionId)) return;
		Map<String, String> params = new HashMap<>();
		params.put("sessionId", sessionId);
		// This call, httpVideoList and httpFriendVideoList send identical maps and differ only in
		// endpoint.
		params.put("pageSize", String.valueOf(pageSize));
		params.put("pageNumber", String.valueOf(pageNumber));
		httpTool.httpLoadPostSaveData(WorldApi.VIDEO_PAGEMY, params, resultListener);
	}

	/**
	 * 视频点赞
	 sessionId：用户会话ID
	 videoId：视频ID
	 */
	public void httpLikeVideo(String sessionId,long videoId,ResultListener resultListener){
		if (checkSessionIdNull(sessionId)) return;
		Map<String, String> params = new HashMap<>();
		params.put("sessionId", sessionId);
		params.put("videoId", String.valueOf(videoId));
		httpTool.httpLoadPostSaveData(WorldApi.VIDEO_ZAN, params, resultListener);
	}

	/**
	 * 视频列表
	 sessionId：用户会话ID
	 pageSize：每页几条
	 pageNumber：页码
	 */
	public void httpVideoList(String sessionId,int pageSize,int pageNumber,ResultListener resultListener){
		if (checkSessionIdNull(sessionId)) return;
		Map<String, String> params = new HashMap<>();
		params.put("sessionId", sessionId);
		params.put("pageSize", String.valueOf(pageSize));
		params.put("pageNumber", String.valueOf(pageNumber));
		httpTool.httpLoadPostSaveData(WorldApi.VIDEO_PAGEALL, params, resultListener);
	}

	/**
	 * 好友视频列表
	 sessionId：用户会话ID
	 pageSize：每页几条
	 pageNumber：页码
	 */
	public void httpFriendVideoList(String sessionId,int pageSize,int pageNumber,ResultListener resultListener){
		if (checkSessionIdNull(sessionId)) return;
		Map<String, String> params = new HashMap<>();
		params.put("sessionId", sessionId);
		params.put("pageSize", String.valueOf(pageSize));
		params.put("pageNumber", String.valueOf(pageNumber));
		httpTool.httpLoadPostSaveData(WorldApi.VIDEO_PAGEMYFANS, params, resultListener);

	}

	/**
	 * 发布视频
	 sessionId ：用户会话ID
	 video：视频
	 firstImg：封面
	 content：视频标题
	 */
	public void httpReleaseVideo(String sessionId, File videoFile,File firstImgFile,String content,
								 ResultListener resultListener){
		if (checkSessionIdNull(sessionId)) return;
		Map<String, String> params = new HashMap<>();
		params.put("sessionId", sessionId);
		// A null content is left out of the map rather than sent.
		if(content!=null){
			params.put("content", content);
		}
		// File parts travel in their own map under the keys "video" and "firstImg", and either is
		// skipped when null. With both null the map is empty, and only the text fields reach
		// httpLoadFile.
		Map<String, File> files = new HashMap<>();
		if(videoFile!=null){
			files.put("video", videoFile);
		}
		if(firstImgFile!=null){
			files.put("firstImg", firstImgFile);
		}

		httpTool.httpLoadFile(WorldApi.VIDEO_PUSHLISH, params, files, resultListener);
	}

	/**
	 * 视频评论列表
	 sessionId：用户会话ID
	 pageSize：分页记录数
	 pageNumber：页码
	 videoId：视频ID
	 */
	public void httpVideoCommentList(String sessionId,long videoId,int pageSize,int pageNumber,ResultListener resultListener){
		if (checkSessionIdNull(sessionId)) return;
		Map<String, String> params = new HashMap<>();
		params.put("sessionId", sessionId);
		params.put("pageSize", String.valueOf(pageSize));
		params.put("pageNumber", String.valueOf(pageNumber));
		params.put("videoId", String.valueOf(videoId));
		httpTool.httpLoadPostSaveData(WorldApi.VIDEO_COMMENTS, params, resultListener);
	}

	/**
	 * 点赞评论
	 *
	 * sessionId：用户会话ID
	 *
	 * videoCommentId：评论ID
	 */
	public void httpLikeVideoComment(String sessionId,long videoCommentId,ResultListener resultListener){
		if (checkSessionIdNull(sessionId)) return;
		Map<String, String> params = new HashMap<>();
		params.put("sessionId", sessionId);
		// The map key differs from the parameter name (videoCommnetId); editing it changes the
		// field the request carries.
		params.put("videoCommnetId", String.valueOf(videoCommentId));
		httpTool.httpLoadPostSaveData(WorldApi.VIDEO_ZANCOMMENT, params, resultListener);
	}

	/**
	 * 删除视频
	 sessionId：用户会话ID
	 videoId：视频ID
	 */
	public void httpDelVideo(String sessionId,long videoId,ResultListener resultListener){
		if (checkSessionIdNull(sessionId)) return;
		Map<String, String> params = new HashMap<>();
		params.put("sessionId", sessionId);
		params.put("videoId", String.valueOf(videoId));
		httpTool.httpLoadPostSaveData(WorldApi.VIDEO_DEL, params, resultListener);
	}
	/**
	 *
	 * sessionId：用户会话ID
	 * content：反馈内容
	 * contact：联系方式
	 * type：类型 1 反馈 2 投诉视频 3 投诉用户
	 * byId:被举报人的ID
	 */
	public void httpReport(String sessionId, String content, String contact, long byId, int type,
						   ResultListener resultListener) {
		if (checkSessionIdNull(sessionId)) return;
		Map<String, String> params = new HashMap<>();
		params.put("sessionId", sessionId);
		// content is optional and dropped when null, whereas contact is always put, null or not.
		if(content!=null){
			params.put("content",content);
		}
		params.put("contact", contact);
		// byId is sent for every type, including plain feedback, so callers always pass some long
		// even when no one is reported.
		params.put("byId", String.valueOf(byId));
		params.put("type", String.valueOf(type));
		httpTool.httpLoadPostSaveData(WorldApi.REPORT_ADD, params, resultListener);
	}





}
