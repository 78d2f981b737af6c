/*
 * Holds one club entry of the home-page club ranking as a LitePal row. It has the same ten fields
 * as the user's club list table: ids for the user, the club and its creator, a name, a remark,
 * calories, member and department counts, a logo and a creation date. copyFrom overwrites this
 * instance's fields from another instance, and toString prints them. The class has no field for a
 * rank position.
 */
package com.telrevio.healthy.SQLiteTable.club;

import org.litepal.crud.DataSupport;

/*
* 主页排行俱乐部排行
* */

public class TB_ClubRanking extends DataSupport {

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
	 * Copies the ten fields one by one and leaves anything held by the LitePal base class, such as
	 * the row id, untouched, so this instance keeps its own. Passing null throws
	 * NullPointerException on the first getter.
	 */
	public void copyFrom(TB_ClubRanking data){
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
		// Strings appear quoted and numbers bare; for example, a clubName of Run with calories 300
		// prints as clubName='Run', calories=300.
		return "TB_ClubRanking{" +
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
