/*
 * Holds the error codes that the club network tasks pass to their listeners, and the relative
 * service paths that OkHttpGet joins to a base URL to form each request URL.
 */
package com.telrevio.healthy.club.NetworkTask;

public class ClubTaskConstants {
    /**
     * Reported when the HTTP response has no body or its body string is null.
     */
    public  static int ErrorCode_Response_Null = 88120;
    /**
     * Reported when OkHttp's own onFailure fires for the call.
     */
    public  static int ErrorCode_Failt             = 88121;
    /**
     * Reported by the task classes when parsing a response body, or work done right after it,
     * throws.
     */
    public  static int ErrorCode_JsonParse_Exception = 88122;
    public static final String Club_Service_ApplyList = "social/company/join_request/list";
    /**
     * The only path that OkHttpGet.map2GetParameter resolves against Constants.ClubUrl; every
     * other path is resolved against Constants.SOCIAL_URL.
     */
    public static final String Club_Employee_Info = "user/info";
    public static final String Club_Employee_Count = "social/company/count";
    public static final String Club_EmployeCountOf_Department = "social/department/count";
    public static final String Club_Department_Info = "social/department/info";
    public static final String Club_Service_MyClub="social/company/info";
    public static final String Club_Service_ClubMemberList="social/company/members";
    public static final String Club_Service_DepartmentList="social/department/list";
    public static final String Club_Service_ClubTweet_company="social/company/tweet";
    public static final String Club_Service_ClubTweet_latest="social/company/tweet/latest";

    public static final String Club_Service_ClubMember="social/employee/organization";
    public static final String Club_Service_ClubRanking="social/company/list";
    public static final String Club_Service_ClubSearch="social/company/search";



}
