/*
 * Holds one pending club join application per row through LitePal: the applicant id, a second UID,
 * the club id, a description, a company name, a nickname and a portrait URL. Apart from plain
 * accessors, the class only overrides toString so that it prints every field.
 */
package com.telrevio.healthy.SQLiteTable.club;

import org.litepal.crud.DataSupport;

/**
 *  Club申请未审批列表
 **/
 
public class TB_ClubAddApplyForList extends DataSupport {
		

//申请者UID
	private long appyUID;
	
	/**
	 * Separate from appyUID; the class keeps both values, and nothing here relates one to the
	 * other.
	 */
	private long UID;
	// 加入会所UID
	private long clubID;
	
	// 申请描述
	private String desc;
	// 申请公司名称
	private String company_name;
	// 申请者昵称
	private String nickname;
	// 申请者头像
	private String portraiturl;

	public long getAppyUID() {
		return appyUID;
	}

	public void setAppyUID(long appyUID) {
		this.appyUID = appyUID;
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

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getCompany_name() {
		return company_name;
	}

	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}

	public String getPortraiturl() {
		return portraiturl;
	}

	public void setPortraiturl(String portraiturl) {
		this.portraiturl = portraiturl;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	@Override
	public String toString() {
		// String fields print inside single quotes, so a null shows as 'null' and an empty value
		// as ''. The long fields print bare.
		return "TB_ClubAddApplyForList{" +
				"UID=" + UID +
				", appyUID=" + appyUID +
				", clubID=" + clubID +
				", desc='" + desc + '\'' +
				", company_name='" + company_name + '\'' +
				", nickname='" + nickname + '\'' +
				", portraiturl='" + portraiturl + '\'' +
				'}';
	}
}
