/*
 * Holds one row of a personal ranking through LitePal, with the same fields and accessors as the
 * department ranking table: a rank, a member id, a name, a photo URL and its flag, and a calorie
 * value. Nothing here sorts or numbers the rows.
 */
package com.telrevio.healthy.SQLiteTable.club;

import org.litepal.crud.DataSupport;

/*个人排行*/

public class TB_ClubMemberRanking extends DataSupport {

		 private long UID;
		 private int ranking;
		 private long memberID;
		 private String name;
		 /**
		  * This is a primitive boolean, so a row built without a call to setIsDownLoadPhoto reads
		  * false.
		  */
		 private boolean isDownLoadPhoto;
		 private String photoURL;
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
