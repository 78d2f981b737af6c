/*
 * Defines the integer codes a server reply can carry, all grouped in the nested ServerErrorCode
 * class, with SUCCESS at zero and every failure as a nonzero value; a final block holds
 * client-defined codes for failures raised on the device rather than reported by the server.
 */
package com.telrevio.healthy.activity.common;

/**
 * 服务器数据常量
 * */
public class ServerConstant {
	
	/**
	 * 服务器返回数据 错误码及错误信息
	 * */
	public class ServerErrorCode {
		public static final int SUCCESS = 0;
		/**
		 * 百度推送服务没有注册
		 */
		public static final int BaiduServiceNotRegister = 10003;

		/**
		 * 100 控制系统的错误代码
		 */
		/**
		 * 服务器错误
		 */
		public static final int Server_error = 10001;

		/**
		 * 服务器无数据
		 */
		public static final int ServerNoData = 10404;
		
		/**
		 * 源用户不存在 目标用户不存在
		 */
		public static final int UserNoExists = 50012;

		/**
		 * 已添加为联系人
		 */
		public static final int RelativeAlreadyExist = 50007;

		/**
		 * Codes from 50001 upward cover account, login, registration and contact lookups, as their
		 * names state.
		 */
		public static final int invalidloginaccounttype = 50001;

		public static final int InvalidPhoneNumberformat = 50002;

		public static final int PasswordOrUserNameNotMatch = 50003;

		public static final int UserAlreadyExist = 50004;

		public static final int SendPasswordMailFailed = 50005;

		public static final int InvalidPlatform = 50006;

		public static final int UnionIDNotFound = 50008;

		public static final int InvalidQueryType = 50009;

		/**
		 * The 6000x codes flag problems with request content: missing or invalid parameters and
		 * empty uploads.
		 */
		public static final int ParameterNotProvided = 60001;

		public static final int InvalidUidOrTokenType = 60002;

		public static final int UploadDatasIsEmpty = 60003;

		public static final int InvalidParams = 60004;

		/**
		 * 网络错误
		 */
		public static final int NETWORK_ERROR = 11000;

		/**
		 * 已是俱乐部成员
		 */
		public static final int Club_member = 30008;
		
		/**
		 * 未处理的俱乐部好友申请记录
		 */
		public static final int Club_member_Newapply = 30007;

		/**
		 * 无结果或结果过多
		 */
		public static final int NoResultsOrResultsTooMany = 50010;

		/**
		 * socket 返回的response 数据为空
		 */
		public static final int RESPONSE_NULL = 80008;
		
/***************************	 以下为自定义错误码			*******************************/
		
		/**
		 * 客户端异常
		 */
		public static final int CLIENT_ERROR = 900001;

		public static final int UNKNOW_ERROR = 90000;

		/**
		 * A client-side timeout, numbered in the same block as CLIENT_ERROR.
		 */
		public static final int TIME_OUT = 900002;

	}
}
