/*
 * Holds one club the user belongs to as a LitePal row. It stores ids for the user, the club and
 * its creator, plus the name, remark, calories, member and department counts, a logo and a
 * creation date. copyFrom lets an existing instance take these fields from another instance, and
 * toString prints all of them. Three int constants name authority levels 0 to 2, but no field in
 * this class stores one.
 */
package com.telrevio.healthy.SQLiteTable.club;

import org.litepal.crud.DataSupport;

/**
 *  我的所有圈子
 **/
 
public class TB_ClubMyList extends DataSupport {

	public static final int Authority_Tourist = 0 ;//游客
	public static final int Authority_Member = 1 ;//成员
	public static final int Authority_Cerator = 2;//创始人
	private long UID;
	//圈子ID
	private long clubID;
	//创建者uid
	private long creatorUID;
	// 俱乐部名称
	private String clubName;
	// 介绍/口号/备注
	private String remark;
	// 消耗能量
	private int calories;
	// 拥有成员数量
	private int memberCount;
	// 拥有部门数量
	private int departmentCount;
	// 俱乐部图标
	private String clubLogo;
	// 创建时间
	private String createDate;



	/**
	 * Assigns each of the ten fields from data in turn and touches nothing held by the LitePal
	 * base class, so any row id this instance already carries stays as it was. A null argument
	 * throws NullPointerException at the first getter call. String fields end up sharing
	 * references with the source, which is harmless because Java strings are immutable.
	 */
	public void copyFrom(TB_ClubMyList data){
		this.UID = data.getUID();
		this.clubID = data.getClubID();
		this.creatorUID = data.getCreatorUID();
		this.clubName = data.getClubName();
		this.remark = data.getRemark();
		this.calories = data.getCalories();
		this.memberCount = data.getMemberCount();
		this.departmentCount = data.getDepartmentCount();
		this.clubLogo = data.getClubLogo();
		this.createDate = data.getCreateDate();

	}
	public long getUID() {
		return UID;
	}

	public void setUID(long UID) {
		this.UID = UID;
	}

	public long getClubID() {
		return clubID;
	}

	public void setClubID(long clubID) {
		this.clubID = clubID;
	}

	public String getClubName() {
		return clubName;
	}

	public void setClubName(String clubName) {
		this.clubName = clubName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getCalories() {
		return calories;
	}

	public void setCalories(int calories) {
		this.calories = calories;
	}

	public int getMemberCount() {
		return memberCount;
	}

	public void setMemberCount(int memberCount) {
		this.memberCount = memberCount;
	}

	public int getDepartmentCount() {
		return departmentCount;
	}

	public void setDepartmentCount(int departmentCount) {
		this.departmentCount = departmentCount;
	}

	public String getClubLogo() {
		return clubLogo;
	}

	public void setClubLogo(String clubLogo) {
		this.clubLogo = clubLogo;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public long getCreatorUID() {
		return creatorUID;
	}

	public void setCreatorUID(long creatorUID) {
		this.creatorUID = creatorUID;
	}

	@Override
	public String toString() {
		return "TB_ClubMyList{" +
				"UID=" + UID +
				", clubID=" + clubID +
				", creatorUID=" + creatorUID +
				", clubName='" + clubName + '\'' +
				", remark='" + remark + '\'' +
				", calories=" + calories +
				", memberCount=" + memberCount +
				", departmentCount=" + departmentCount +
				", clubLogo='" + clubLogo + '\'' +
				", createDate='" + createDate + '\'' +
				'}';
	}
}
