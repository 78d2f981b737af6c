/*
 * Holds one row of a department ranking through LitePal: a rank, an id, a name, a photo URL with a
 * flag for it, and a calorie value. The accessors store and return values unchanged, and no rank
 * order is computed here.
 */
package com.telrevio.healthy.SQLiteTable.club;

import org.litepal.crud.DataSupport;

/*部门排行*/

public class TB_ClubGroupRanking extends DataSupport {

		 private long UID;
		 private int ranking;
 		  //这里的memberID应该是groupID
		 private long memberID;
		 private String name;
		 private boolean isDownLoadPhoto;
		 private String photoURL;
		 /**
		  * Because this is a float, large calorie totals keep only about seven significant digits.
		  */
		 private float calorie;

	public long getUID() {
		return UID;
	}

	public void setUID(long UID) {
		this.UID = UID;
	}

	public int getRanking() {
			return ranking;
		}
	public void setRanking(int ranking) {
			this.ranking = ranking;
		}

	public long getMemberID() {
			return memberID;
		}
	public void setMemberID(long memberID) {
			this.memberID = memberID;
		}
	public String getName() {
			return name;
		}
	public void setName(String name) {
			this.name = name;
		}
	public boolean isDownLoadPhoto() {
			return isDownLoadPhoto;
		}
	public void setIsDownLoadPhoto(boolean isDownLoadPhoto) {
			this.isDownLoadPhoto = isDownLoadPhoto;
		}
	public String getPhotoURL() {
			return photoURL;
		}
	public void setPhotoURL(String photoURL) {
			this.photoURL = photoURL;
		}
	public float getCalorie() {
			return calorie;
		}
	public void setCalorie(float calorie) {
			this.calorie = calorie;
		}

}
