/*
 * Error codes kept as public static int fields, looked up by name: ten consecutive values from
 * 70001 to 70010, plus Server_No_Data, which stands apart at 10404.
 */
package com.telrevio.healthy.network.respPojo.pojo.bbs;

/**
 *This class saves error ids for register and login.
 */
public class ErrorResponseInfo {

    public static int ILLEGALUSERNAME = 70001;
    public static int INVALIDWORD = 70002;
    public static int USEREXIST = 70003;
    public static int BADEMAILFORMAT = 70004;
    public static int EMAILNOTAUTHORIZED = 70005;
    public static int EMAILEXIST = 70006;
    public static int UNKNOWN = 70007;
    public static int JUSTLOGINFAILED = 70008;
    public static int USERNOTEXIST = 70009;
    public static int INVALIDPASSWORD = 70010;

    public static int Server_No_Data = 10404;
}
