/*
 * Static helpers for the club feature that read and write locally stored club tables through
 * LitePal's DataSupport, and start network tasks that refresh them. Most queries are scoped to the
 * current user by adding UID=? filled from UserConfig's getNewUID(), so rows of other accounts on
 * the device stay out of results, updates and deletes. Network helpers build a task object with a
 * listener and call run() on it. Those listeners do no more than log, clear the club list on error
 * 10404, post an EventBus ClubUpdata event, or forward to a caller's ClubLogoSave. Edit helpers
 * first read the stored row, then write back a populated object with updateAll under the same
 * filter.
 */
package com.telrevio.healthy.club.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubAddApplyForList;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubDepartmentList;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubMemberList;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubMyList;
import com.telrevio.healthy.SQLiteTable.club.TB_PersonalData;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetApplyforList;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetClubMenber;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadDepartmentList;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadMyClub;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostEditClubInfo2;
import com.telrevio.healthy.gps_4.eventbus.ClubUpdata;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.LogUtil;
import com.socks.library.KLog;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.litepal.crud.DataSupport;

public class ClubUtil {
    private static String TAG="ClubUtil";

    /**
     * Callback for editMyClubLogo: onSaveSuccess follows a successful upload response, and
     * onSaveError follows any failure the request reports.
     */
    public interface ClubLogoSave{
        void onSaveSuccess();
        void onSaveError();
    }

    /**
     * 从服务器下载我的会社列表
     * @param companyid
     */
    public static void initClubData(long companyid) {
        LogUtil.d(TAG, "initClubData has dload");
        OkHttpGetDloadMyClub okHttpGetDloadMyClub = new OkHttpGetDloadMyClub(companyid, new OkHttpGetDloadMyClub.HttpGetDloadMyClubListener() {
            @Override
            public void onResponse() {
                LogUtil.d(TAG, "onResponse");
            }

            @Override
            public void onFailure(int errID) {
                // Error 10404 is the only failure handled: it drops every TB_ClubMyList row of the
                // current user, while any other error leaves the stored list untouched.
                if(errID==10404){
                    DataSupport.deleteAll(TB_ClubMyList.class, "UID=?", "" + UserConfig.getInstance().getNewUID());
                }
            }
        });
        okHttpGetDloadMyClub.run();
    }

    /**
     * Adapter中获取Item数据
     *
     * @return
     */
    public static TB_ClubMyList getTB_ClubMyList(int position) {
        // The list is queried fresh on each call with no ordering clause, so position indexes rows
        // in the order the database returns them. position must be below the row count, or get()
        // throws IndexOutOfBoundsException.
        List<TB_ClubMyList> data = DataSupport.where("UID=?", "" + UserConfig.getInstance().getNewUID()).find(TB_ClubMyList.class);
        if (data == null || data.size() == 0) {
            return null;
        }
        return data.get(position);
    }

    /**
     * 取得Item 的 ClubID(从数据库获取)
     *
     * @param position
     * @return
     */
    public static long getTB_ClubMyListID(int position) {
        List<TB_ClubMyList> data = DataSupport.where("UID=?", "" + UserConfig.getInstance().getNewUID()).find(TB_ClubMyList.class);
        if (data != null && data.size() != 0) {
            return data.get(position).getClubID();
        }
        // -1 means the current user has no stored clubs; a non-empty list with an out-of-range
        // position still throws.
        return -1;
    }

    /**
     * 根据ClubID获取我的俱乐部记录
     * @return 返回该社的记录 没有则返回空
     */
    public static TB_ClubMyList getTB_ClubMyListByClubID(long clubID) {
        List<TB_ClubMyList> data = DataSupport.where("UID=? AND clubID=?", "" + UserConfig.getInstance().getNewUID(),"" + clubID).find(TB_ClubMyList.class);
        if (data == null || data.size() == 0) {
           return null;
        } else {
            // If several rows share the user and club id, only the first one returned is used.
            return data.get(0);
        }
    }

    /**
     * 取得我的会社列表的 ID
     *
     * @return
     */
    public static long[] getMyClubListIDs() {
        List<TB_ClubMyList> data = DataSupport.where("UID=?", "" + UserConfig.getInstance().getNewUID()).find(TB_ClubMyList.class);
        // Returns null rather than an empty array when the user has no clubs, so callers must
        // null-check; for example, two rows with clubs 5 and 9 give {5, 9} in query order.
        long[] list = null;
        if (data != null && data.size() != 0) {
            list = new long[data.size()];
            for (int i = 0; i < data.size(); i++) {
                list[i] = data.get(i).getClubID();
            }
        }
        return list;
    }

    /**
     * 我时候在有俱乐部
     */
    public static boolean isHasMyClub() {
        List<TB_ClubMyList> data = DataSupport.where("UID=?", "" + UserConfig.getInstance().getNewUID()).find(TB_ClubMyList.class);
        KLog.i("我是否在有俱乐部：" + data.size());
        if (data == null || data.size() == 0) {
           return false;
        } else {
            return true;
        }
    }

    /**
     * 向MyClubListTB删除一条记录
     * @param newUID 用户ID
     * @param newClubID 要删除的俱乐部
     */
    public static void deleteMyClubListTB(long newUID,long newClubID){
        // Unlike most helpers here, the user id comes from the caller rather than UserConfig, so
        // this can remove rows that belong to another stored account.
        DataSupport.deleteAll(TB_ClubMyList.class, "UID=? AND clubID=?","" +newUID, "" +newClubID);
    }

    /**
     * 向MyClubList 更新一条记录
     *
     * @param newClubID
     *            要修改的俱乐部
     *
     * @param newClubName
     *            新的俱乐部名称
     * @param newRemake
     *            新的备注名
     */
    public static void editMyClubListTB(long newClubID,String newClubName,String newRemake){
        List<TB_ClubMyList> data= DataSupport.where("UID=? AND clubID=?","" + UserConfig.getInstance().getNewUID(),"" +newClubID).find(TB_ClubMyList.class);
        if (data != null && data.size() > 0) {
            // A fresh object is filled from the stored row with copyFrom, so updateAll writes the
            // other columns back unchanged; only the name and remark take new values.
            TB_ClubMyList ClubMyList = new TB_ClubMyList();
            ClubMyList.copyFrom(data.get(0));
            ClubMyList.setClubID(newClubID);
            ClubMyList.setClubName(newClubName);
            ClubMyList.setRemark(newRemake);
            ClubMyList.setClubLogo(data.get(0).getClubLogo());
            // updateAll rewrites every row that matches the current user and club, so duplicates
            // all get the same values; when no row exists, the method does nothing.
            ClubMyList.updateAll("UID=? AND clubID=?", "" + UserConfig.getInstance().getNewUID(), "" + newClubID);
        }
    }


    /**
     * 上传 新的 LogoUrl
     *
     * @param
     * @param logoUrl
     */
    public static void editMyClubLogo(long  clubId, String logoUrl, final ClubLogoSave clubLogoSave) {
        // ID is a copy of clubId; both are used inside the background thread below.
        final long ID= clubId;
        OkHttpPostEditClubInfo2 okHttpPostEditClubInfo2 = new OkHttpPostEditClubInfo2(clubId, logoUrl, new OkHttpPostEditClubInfo2.EditClubInfoListner2() {
            @Override
            public void onResponse() {
                // On success, a background thread reloads the club list and then builds and saves
                // a blurred logo background for this club, in that order. The caller's
                // onSaveSuccess runs right away and does not wait for that thread.
                new Thread() {

                    public void run() {
                        initClubData(clubId);
                        // The blurred bitmap from PortraitUtil is passed to saveClubLogoBg2SD
                        // under the same club id.
                        Bitmap bmp = PortraitUtil.BoxBlurFilter(ID);
                        PortraitUtil.saveClubLogoBg2SD(ID, bmp);
                    }

                }.start();
                // A null listener is allowed and is simply skipped, here and in onFailure.
                if(clubLogoSave!=null){
                    clubLogoSave.onSaveSuccess();
                }
            }

            @Override
            public void onFailure(int errID) {
                if(clubLogoSave!=null){
                    clubLogoSave.onSaveError();
                }

            }
        });
        okHttpPostEditClubInfo2.run();
    }


    /**
     * 有没有该俱乐部
     * @param newClubID
     * @return
     */
    public static boolean isHasMyClubListTB(long newClubID) {
        // Any count above zero means the current user has the club, including duplicate rows.
        int count=DataSupport.where("UID=? AND clubID=?","" + UserConfig.getInstance().getNewUID(),"" +newClubID).count(TB_ClubMyList.class);
        return count==0 ? false:true;
    }

    /**
     * 检查 是否有 对应的 个人数据 库
     * @param UID
     * @return
     */
    public static boolean isHasPersonalData(long UID){
        // Uses the UID passed in rather than the current user, and counts TB_PersonalData rows
        // instead of club rows.
        int count=DataSupport.where("UID=?","" + UID).count(TB_PersonalData.class);
        return count>0 ? true:false;
    }


    /**
     * 清空部门列表
     * @param uid
     */
    public static  void clearDepartmentList(long uid){
        // Removes every department of every club stored for the given user id, not only the
        // current user's.
        DataSupport.deleteAll(TB_ClubDepartmentList.class,"UID=?","" +uid);
    }

    /**
     * 取得某俱乐部的部门列表数据
     * @param clubID
     * @return
     */
    public static List<TB_ClubDepartmentList> getTB_ClubDepartmentListData(long clubID){
        return DataSupport.where("UID=? AND clubID=?","" + UserConfig.getInstance().getNewUID(),"" +clubID).find(TB_ClubDepartmentList.class);
    }
    /**
     * 取得当前用户所有的部门列表数据
     * @return
     */
    public static List<TB_ClubDepartmentList> getTB_ClubDepartmentListData(){
        // This overload has no clubID, so it returns departments across all clubs of the current
        // user.
        return DataSupport.where("UID=?","" + UserConfig.getInstance().getNewUID()).find(TB_ClubDepartmentList.class);
    }
    /**
     * 该俱乐部是否有存在该部门
     * @param clubmID
     * @param departmentName
     * @return
     */
    public static boolean isHasDepartment(long clubmID,String departmentName  ){
        // Counts exact matches of the name under the current user and the given club.
        int count=DataSupport.where("UID=? AND clubID=? AND departmentName=?","" + UserConfig.getInstance().getNewUID(),"" +clubmID,departmentName).count(TB_ClubDepartmentList.class);
        return count==0 ? false:true;
    }

    /**
     *  根据部门ID获得部门名
     */
    public static String getDepartmentName(long clubID,int departmentID){
        // Returns null when no department with that id is stored for this user and club; if there
        // are duplicates, the first one's name wins.
        List<TB_ClubDepartmentList>  listData=DataSupport.where("UID=? AND clubID=? AND departmentID=?","" + UserConfig.getInstance().getNewUID(),"" +clubID,"" +  departmentID).find(TB_ClubDepartmentList.class);
        if(listData !=null && listData.size() >0){
            return listData.get(0).getDepartmentName();
        }else {
            return null;
        }
    }

    /**
     * 得到该俱乐部部门数量
     * @param clubmID
     * @return
     */
    public static int getDepartmentCount(long clubmID  ){
        // Counts only the current user's rows for this club, so it is 0 when none are stored.
        return DataSupport.where("UID=? AND clubID=?","" + UserConfig.getInstance().getNewUID(),"" +clubmID ).count(TB_ClubDepartmentList.class);
    }

    /**
     * 更新俱乐部部门列表
     * @param clubId
     */
    public static void updateClubDepartmentList(long clubId){
        // Both listener methods are empty, so callers get no signal of success or failure.
        OkHttpGetDloadDepartmentList okHttpGetDloadDepartmentList=new OkHttpGetDloadDepartmentList(clubId, new OkHttpGetDloadDepartmentList.DloadDepartmentListListener() {
            @Override
            public void onResponse() {
            }

            @Override
            public void onFailure(int errID) {

            }
        });
        okHttpGetDloadDepartmentList.run();
    }

      /**
     * 初始化俱乐部成员时使用
     */
      public static void initClubMember(Context context){
          // Requests members for the current user; success only logs, and failure is ignored.
          OkHttpGetClubMenber okHttpGetClubMenber=new OkHttpGetClubMenber(UserConfig.getInstance().getNewUID(), new OkHttpGetClubMenber.DloadClubMemberListner() {
              @Override
              public void onResponse() {
                  LogUtil.i("请求成功");
              }

              @Override
              public void onFailure(int errID) {

              }
          },context);
          okHttpGetClubMenber.run();
    }

    /**
     * 有自己的主动更新俱乐部成员
     * 请求成功后按 type 1/2/3 发送对应的 ClubUpdata 事件
     */
    public static void initClubMember2(Context context,final int type){
        // type picks which ClubUpdata event subscribers receive after a successful load: 1 posts
        // CLUBRANKING, 2 posts MYCLUB, 3 posts PERSONAL_SET. Any other value posts nothing, and no
        // event is sent on failure.
        OkHttpGetClubMenber okHttpGetClubMenber=new OkHttpGetClubMenber(UserConfig.getInstance().getNewUID(), new OkHttpGetClubMenber.DloadClubMemberListner() {
            @Override
            public void onResponse() {
               LogUtil.i("请求成功");
                if(type==1){
                    EventBus.getDefault().post(new ClubUpdata(ClubUpdata.CLUBRANKING));
                }else  if(type==2){
                    EventBus.getDefault().post(new ClubUpdata(ClubUpdata.MYCLUB));
                }else if(type==3){
                    EventBus.getDefault().post(new ClubUpdata(ClubUpdata.PERSONAL_SET));
                }
            }

            @Override
            public void onFailure(int errID) {

            }
        },context);
        okHttpGetClubMenber.run();
    }



    /**
     * 检查某俱乐部数据库 是否有成员
     * @return
     */
    public static boolean isHasMyClubMenber(long clubmID){
        // True when at least one member row exists for this club under the current user.
        int count=DataSupport.where("UID=? AND clubID=?","" + UserConfig.getInstance().getNewUID(),"" +clubmID).count(TB_ClubMemberList.class);
        return count==0 ? false:true;
    }
    public static  List<TB_ClubMemberList> getClubmember(){
        List<TB_ClubMemberList> data=DataSupport.where("UID=?" , "" + UserConfig.getInstance().getNewUID()).find(TB_ClubMemberList.class);
        // Turns an empty result into null, so callers of this method check for null rather than
        // size.
        if(data==null || data.size()==0){
            data=null;
        }
        return data;
    }


    /**
     * 得到 俱乐部的成员
     */
    public static List<TB_ClubMemberList> getTB_ClubMemberListData(long clubID){
        // Returns the query result as is, which can be an empty list, unlike getClubmember.
        return DataSupport.where("UID=? AND clubID=?","" + UserConfig.getInstance().getNewUID(),"" +clubID).find(TB_ClubMemberList.class);
    }

    /**
     * 得到 俱乐部某成员的 数据
     * @param clubID
     * @param memberID
     * @return
     */
    public static TB_ClubMemberList getTB_ClubMemberListData(long clubID,long memberID){
        List<TB_ClubMemberList> data=DataSupport.where("UID=? AND clubID=? AND memberID=?","" + UserConfig.getInstance().getNewUID(),"" +clubID,"" +memberID).find(TB_ClubMemberList.class);
        // null when the member is not stored; with duplicates, the first row is returned.
        return  data !=null && data.size() >0 ? data.get(0):null;
    }


    /**
     * 得到成员得部门ID
     * @param clubID
     * @param memberID
     * @return
     */
    public static int getTB_ClubMemberList_DepartmentID(long clubID,long memberID){
        List<TB_ClubMemberList> data=DataSupport.where("UID=? AND clubID=? AND memberID=?","" + UserConfig.getInstance().getNewUID(),"" +clubID,"" +memberID).find(TB_ClubMemberList.class);
        // -1 means no member row; a stored row returns its own departmentID, whatever value it
        // holds.
        return data !=null && data.size() >0 ? data.get(0).getDepartmentID() :-1;
    }



    /**
     * 得到 成员得昵称
     * @param clubID
     * @param memberID
     * @return
     */
    public static String getTB_ClubMemberList_MemberName(long clubID,long memberID){
        List<TB_ClubMemberList> data=DataSupport.where("UID=? AND clubID=? AND memberID=?","" + UserConfig.getInstance().getNewUID(),"" +clubID,"" +memberID).find(TB_ClubMemberList.class);
        // Returns an empty string, not null, when the member is not stored.
        return data !=null && data.size() >0 ? data.get(0).getNickName() :"";
    }




    /**
     * 删除 所有俱乐部得成员
     * @param clubID
     */
    public static void  deleteAllTB_ClubMemberList(long clubID){
        // Removes every member row of one club for the current user, leaving other clubs' members
        // in place.
        DataSupport.deleteAll(TB_ClubMemberList.class,"UID=? AND clubID=?","" + UserConfig.getInstance().getNewUID(),"" +clubID);
    }



    /**
     * 编辑俱乐部成员  更新部门姓名
     * @param clubID
     * @param memberID
     * @param newDepartmentID
     */
    public static void editMemberListDepartmentName(long clubID,long  memberID,int newDepartmentID,String newDepartmentname ){
        List<TB_ClubMemberList> listData = DataSupport.where("UID=? AND clubID=? AND memberID=?", "" + UserConfig.getInstance().getNewUID(), "" + clubID,"" + memberID).find(TB_ClubMemberList.class);
        if (listData != null && listData.size() > 0) {
            TB_ClubMemberList oldData=listData.get(0);
            // Columns not set here, such as role, status and calories, stay at their Java defaults
            // on the new object. LitePal's updateAll skips default-valued fields, so the stored
            // values of those columns are kept.
            TB_ClubMemberList newData=new TB_ClubMemberList();
            newData.setUID( oldData.getUID());
            newData.setClubID(oldData.getClubID());
            newData.setMemberID( oldData.getMemberID());
            newData.setNickName(oldData.getNickName());
            newData.setPortrait(oldData.getPortrait());
            newData.setJoinDate(oldData.getJoinDate());
            newData.setDepartmentID(newDepartmentID);
            newData.setDepartmentName(newDepartmentname);
            // Writes the new department id and name to every matching row; nothing happens when
            // the member is not stored.
            newData.updateAll("UID=? AND clubID=? AND memberID=?", "" + UserConfig.getInstance().getNewUID(), "" + clubID,"" + memberID);
        }
    }


    /**
     * 编辑某俱乐部的成员信息
     * @param
     */
    public static void editMenberInfo(long clubId,long memberID,String nickName, String portrait_url){
        // Changes nickname and portrait; all other columns are copied from the stored row so
        // updateAll keeps them.
        List<TB_ClubMemberList> listData = DataSupport.where("UID=? AND clubID=? AND memberID=?", "" + UserConfig.getInstance().getNewUID(), "" + clubId,"" + memberID).find(TB_ClubMemberList.class);
        if (listData != null && listData.size() > 0) {
            TB_ClubMemberList oldData=listData.get(0);
            TB_ClubMemberList newData=new TB_ClubMemberList();
            newData.setUID( oldData.getUID());
            newData.setClubID(oldData.getClubID());
            newData.setMemberID( oldData.getMemberID());
            newData.setNickName(nickName);
            newData.setPortrait(portrait_url);
            newData.setJoinDate(oldData.getJoinDate());
            newData.setRole(oldData.getRole());
            newData.setStatus(oldData.getStatus());
            newData.setDepartmentName(oldData.getDepartmentName());
            newData.setDepartmentID(oldData.getDepartmentID());
            newData.setCalories(oldData.getCalories());
            newData.updateAll("UID=? AND clubID=? AND memberID=?", "" + UserConfig.getInstance().getNewUID(), "" + clubId,"" + memberID);
        }
    }

    /**
     * 编辑某俱乐部的成员信息
     * @param
     */
    public static void editMenberInfo(long clubID,long memberID,String departmentName ){
        // This overload changes only the department name; every other column, the department id
        // included, is copied from the stored row.
        List<TB_ClubMemberList> listData = DataSupport.where("UID=? AND clubID=? AND memberID=?", "" + UserConfig.getInstance().getNewUID(), "" + clubID,"" + memberID).find(TB_ClubMemberList.class);
        if (listData != null && listData.size() > 0) {
            TB_ClubMemberList oldData=listData.get(0);
            TB_ClubMemberList newData=new TB_ClubMemberList();
            newData.setUID( oldData.getUID());
            newData.setClubID(oldData.getClubID());
            newData.setMemberID( oldData.getMemberID());
            newData.setNickName(oldData.getNickName());
            newData.setPortrait(oldData.getPortrait());
            newData.setJoinDate(oldData.getJoinDate());
            newData.setRole(oldData.getRole());
            newData.setStatus(oldData.getStatus());
            newData.setDepartmentName(departmentName);
            // departmentID is kept, so name and id stay consistent only if the caller also updates
            // the id, for example through editMemberListDepartmentName.
            newData.setDepartmentID(oldData.getDepartmentID());
            newData.setCalories(oldData.getCalories());
            newData.updateAll("UID=? AND clubID=? AND memberID=?", "" + UserConfig.getInstance().getNewUID(), "" + clubID,"" + memberID);
        }
    }

    /**
     *  某俱乐部移除某成员
     */
    public static void deleteMembetList(long clubId,long memberID){
        // Removes only the current user's copy of that member row within the given club.
        DataSupport.deleteAll(TB_ClubMemberList.class,"UID=? AND clubID=? AND memberID=?","" + UserConfig.getInstance().getNewUID(),"" + clubId,"" + memberID);
    }






    /**
     * 清空 某俱乐部的 所有申请
     * @param
     */
    public static void deleteAllTB_ClubAddApplyForList(long clubId){
        // Removes every pending application row of this club for the current user.
        DataSupport.deleteAll(TB_ClubAddApplyForList.class,"UID=? AND clubID=?","" + UserConfig.getInstance().getNewUID(), "" + clubId);
    }



    /**
     *  某俱乐部删除某个申请
     */
    public static void deleteTB_ClubAddApplyForListByApplyID(long  clubId,long  applyID ){
        // applyID is matched on the appyUID column, scoped to the current user and club.
        DataSupport.deleteAll(TB_ClubAddApplyForList.class,"UID=? AND clubID=? AND appyUID=?","" + UserConfig.getInstance().getNewUID(), "" + clubId,"" + applyID);
    }

    /**
     * 获得 某俱乐部的 申请
     */
    public static List<TB_ClubAddApplyForList> getTB_ClubAddApplyForList(long clubId){
        return DataSupport.where("UID=? AND clubID=?","" + UserConfig.getInstance().getNewUID(), "" + clubId).find(TB_ClubAddApplyForList.class);
    }
    /**
     * 申请数量
     * @return
     */
    public static int getAddApplyForListCount(long clubId){
        // Counts stored applications only; it does not fetch anything from the server.
        return  DataSupport.where("UID=? AND clubID=?","" + UserConfig.getInstance().getNewUID(), "" + clubId).count(TB_ClubAddApplyForList.class);
    }


    /**
     * 刷新 申请列表 从服务器下载
     * @param
     */
    public static void downLoadApplyForList(long clubId,long uid,OkHttpGetApplyforList.ApplyforListListner applyforListListner){
        // The caller supplies both the uid and the listener; this method does not touch the local
        // application table itself.
        OkHttpGetApplyforList okHttpGetApplyforList=new OkHttpGetApplyforList(clubId, uid, applyforListListner);
        okHttpGetApplyforList.run();
    }


    /**
     * 从 个人资料 main 里面获得 手机号 和 邮箱 数组 0位手机  1位邮箱
     * @return
     */
    public static String[] getMyPhoneAndEmail(){
        // Starts as two empty strings, so index 0 (phone) and index 1 (email) always exist. The
        // lookup filters TB_personal on a lowercase uid column, and any stored null is copied into
        // the array as is.
        String[] result={"",""};
        List<TB_personal> listData= DataSupport.where("uid=?","" + UserConfig.getInstance().getNewUID()).find(TB_personal.class);
        if(listData !=null && listData.size() >0){
            result[0]=listData.get(0).getPhone();
            result[1]=listData.get(0).getEmail();
        }
        return  result;
    }


}
