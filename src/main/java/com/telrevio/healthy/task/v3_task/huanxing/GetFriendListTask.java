/*
 * Fetches the current user's friend list from the server and copies it into the local friends
 * table. task() fills a request entity with the stored uid, password and getFriendTime. It
 * Base64-encodes the entity's JSON, posts it as "userFriend#friendList", and parses the reply with
 * HxFriendListParse. It inserts every row when the table is empty; otherwise it updates each
 * friend and inserts those the update did not touch. Any failure is printed and swallowed, so
 * callers get no result or error.
 */
package com.telrevio.healthy.task.v3_task.huanxing;

import android.content.Context;

import com.telrevio.healthy.dao.DaoFactory;
import com.telrevio.healthy.dao.HxFriendsDAO;
import com.telrevio.healthy.json.HxFriendListParse;
import com.telrevio.healthy.json.JsonParseProxyObject;
import com.telrevio.healthy.moldel.HXFriendsEntity;
import com.telrevio.healthy.moldel.HxFriendList;
import com.telrevio.healthy.moldel.HxFriendListEntity;
import com.telrevio.healthy.moldel.HxFriendListResponse;
import com.telrevio.healthy.moldel.HxFriendListResponseEntity;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.Caller;
import com.telrevio.healthy.task.ITask;
import com.telrevio.healthy.util.Base64;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//自己在服务器下载好友列表
public class GetFriendListTask implements ITask
{
	private Context mContext;
	private HxFriendsDAO dao;
	/**
	 * Sent to the server inside the request content.
	 */
	private long getFriendTime;

	public GetFriendListTask(Context context, long getFriendTime)
	{
		this.mContext = context;
		this.getFriendTime = getFriendTime;
		// The cast assumes the factory returns an HxFriendsDAO for this key; any other type throws
		// ClassCastException in the constructor.
		dao = (HxFriendsDAO) DaoFactory.getInstance(context).getDAO(9);
	}

	@Override
	public void task()
	{
		try
		{
			String url = Constants.COMMON_URL;
			Map<String, Object> map = new HashMap<String, Object>();// 参数信息集合
			HxFriendListEntity entity = new HxFriendListEntity();
			HxFriendList list = entity.getContent();
			list.setUid(UserConfig.getInstance(mContext).getNewUID());
			list.setGetFriendTime(getFriendTime);
			entity.setUid(UserConfig.getInstance(mContext).getNewUID());
			entity.setPassword(UserConfig.getInstance(mContext).getPassword());
			entity.setContent(list);
			String json = entity.toJson();
			json = Base64.encode(json.getBytes());// 内容信息根据Base64进行编码
			map = Utils.getRequestMap("userFriend#friendList", json);
			String response = Caller.doPost(url, map);// 根据url和map参数请求接口，返回请求结果
			JsonParseProxyObject parse = new JsonParseProxyObject(
					new HxFriendListParse());
			Object obj = parse.parse(mContext, response);
			if (obj != null)
			{
				// An Integer from the parser is a non-list outcome and leaves the table unchanged.
				if (!(obj instanceof Integer))
				{
					HxFriendListResponseEntity hxentity = (HxFriendListResponseEntity) obj;
					List<HxFriendListResponse> glist = hxentity.getList();
					// 存入数据库
					HXFriendsEntity hx = new HXFriendsEntity();
					int querysum = dao.querySum();
					// An empty table skips the per-row update attempts and inserts directly.
					if (querysum == 0)
					{ // 如果表空则插入数据
						for (int i = 0; i < glist.size(); i++)
						{
							hx.setFimage(glist.get(i).getIcon());
							// A null nickname throws here, and the outer catch then abandons the
							// remaining rows, keeping those already written.
							hx.setFnick(glist.get(i).getNickname().trim());
							hx.setFuid(glist.get(i).getUid());
							hx.setUid(UserConfig.getInstance(mContext)
									.getNewUID());
							hx.setFbirthday(glist.get(i).getBirthday());
							hx.setFgender(glist.get(i).getGender());
							hx.setFcity(glist.get(i).getCity());
							hx.setFheight(glist.get(i).getHeight());
							hx.setFweight(glist.get(i).getWeight());
							hx.setFsignature(glist.get(i).getSignature());
							dao.insert(hx);
						}

					}
					else
					{ // 如果表不空则修改数据库数据
						for (int i = 0; i < glist.size(); i++)
						{
							hx.setFimage(glist.get(i).getIcon());
							hx.setFnick(glist.get(i).getNickname().trim());
							hx.setFuid(glist.get(i).getUid());
							hx.setUid(UserConfig.getInstance(mContext)
									.getNewUID());
							hx.setFbirthday(glist.get(i).getBirthday());
							hx.setFgender(glist.get(i).getGender());
							hx.setFcity(glist.get(i).getCity());
							hx.setFheight(glist.get(i).getHeight());
							hx.setFweight(glist.get(i).getWeight());
							hx.setFsignature(glist.get(i).getSignature());
							// Zero affected rows means this friend is not stored yet, so it is
							// inserted; for example, 3 server friends with 2 already stored gives
							// 2 updates and 1 insert.
							if (dao.update(hx) == 0)
							{ // 本地还没有的好友则插入
								dao.insert(hx);
							}
						}
					}

				}
			}
		}
		catch (Exception e)
		{
			// Network, parse and database errors all end here with only a stack trace.
			e.printStackTrace();
		}
	}
}
