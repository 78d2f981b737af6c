/*
 * Serializable record holding two long ids, uid and familyUid, two independent strings relation
 * and familyRelation, an integer status, a uidUrl string and an integer sub_type. Each field is
 * read and written only through its own getter and setter.
 */
package com.telrevio.healthy.voice.moldel;

import java.io.Serializable;

public class RelationFamilies implements Serializable {


	/**
	 * Kept apart from relation: setting one never changes the other.
	 */
	private String familyRelation;
	
	private long uid;
	private long familyUid;
	private String relation;
	/**
	 * Stored as given; no allowed range is checked here.
	 */
	private int status;
	private String uidUrl;
	private int sub_type;
	
	
	
	
	public String getUidUrl() {
		return uidUrl;
	}
	public void setUidUrl(String uidUrl) {
		this.uidUrl = uidUrl;
	}
	
	public int getSub_type() {
		return sub_type;
	}
	public void setSub_type(int sub_type) {
		this.sub_type = sub_type;
	}
	public String getFamilyRelation() {
		return familyRelation;
	}
	public void setFamilyRelation(String familyRelation) {
		this.familyRelation = familyRelation;
	}
	public long getUid() {
		return uid;
	}
	public void setUid(long uid) {
		this.uid = uid;
	}
	public long getFamilyUid() {
		return familyUid;
	}
	public void setFamilyUid(long familyUid) {
		this.familyUid = familyUid;
	}
	public String getRelation() {
		return relation;
	}
	public void setRelation(String relation) {
		this.relation = relation;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	
	
	
}
