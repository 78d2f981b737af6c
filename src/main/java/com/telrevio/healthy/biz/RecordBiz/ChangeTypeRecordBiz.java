/*
 * Looks up, deletes and updates TB_AddRecord rows for one user through LitePal, each filtered by
 * uid and record text. One lazily created instance is shared through getInstance. The count,
 * delete and update methods print and swallow exceptions, while queryAllRecord lets them reach the
 * caller.
 */
package com.telrevio.healthy.biz.RecordBiz;

import com.telrevio.healthy.SQLiteTable.TB_AddRecord;
import com.telrevio.healthy.util.LogUtil;

import java.util.List;

import org.litepal.crud.DataSupport;

public class ChangeTypeRecordBiz {

	private static ChangeTypeRecordBiz instance=null;
	
	/**
	 * Creates the instance on the first call and returns that same object on later calls.
	 */
	public static ChangeTypeRecordBiz getInstance(){
		if(instance==null){
			instance = new ChangeTypeRecordBiz();
		}
		return instance;
	}
	
	/**
	 * 判断数据库是否有此类型的纪录
	 * @param record
	 * @return
	 */
	public int queryDatabyDate(String record,String uid){
		LogUtil.i("记录key = "+record);
		int num = 0;
		try {
			// The result is the number of matching rows; a query error leaves it at 0, the same as
			// no match.
			num = DataSupport.where(" record=? AND uid=? ", record,uid).find(TB_AddRecord.class).size();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return num;
	}

	/**
	 * 移除旧的纪录
	 * @param oldRecord
	 * @return
	 */
	public int deleteData(String oldRecord,String uid) {
		int num =0;
		try {
			// deleteAll returns how many rows it removed, so 0 means either no match or an error.
			num = DataSupport.deleteAll(TB_AddRecord.class, " record=? AND uid=? ", oldRecord,uid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return num;
	}

	/**
	 * 更新存在的数据
	 * @param newRecord
	 * @param flag
	 */
	public void updateExistsRecord(String uid,String newRecord,boolean flag) {
		try {
			TB_AddRecord bean = new TB_AddRecord();  
			bean.setUid(uid);
			bean.setRecord(newRecord);
			bean.setFlag(flag);
			if(!bean.isFlag()){
				// LitePal's updateAll skips fields that hold their default value, so a false flag
				// is only written when marked with setToDefault.
				bean.setToDefault("flag");
			}
			// Only rows that already match uid and newRecord change, so in effect only their flag
			// changes; nothing is inserted when no row matches.
			bean.updateAll("uid = ? and record= ? ", uid,newRecord);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**查询用户的全部纪录，按 sort 升序
	 * @return
	 */
	public List<TB_AddRecord> queryAllRecord(String uid){
		 List<TB_AddRecord> list = DataSupport.where("uid=?", uid)
				 .order("sort asc")
		            .find(TB_AddRecord.class);
		return list;
	}
}
