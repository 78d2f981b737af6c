/*
 * Describes one friend as a row of TB_HX_FRIENDS: two long ids plus nickname, gender, birthday,
 * signature, height, weight, image and city, each mapped to a column by its Column annotation.
 * Only fuid carries the Id annotation; uid is an ordinary column.
 */
package com.telrevio.healthy.moldel;

import com.telrevio.healthy.sqlite.Column;
import com.telrevio.healthy.sqlite.Id;
import com.telrevio.healthy.sqlite.Table;

import java.io.Serializable;

@Table(name = "TB_HX_FRIENDS")
public class HXFriendsEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * uid and fuid are both declared with column type LONG, and they read 0 until they are set.
	 */
	@Column(name = "UID", type = "LONG")
	private long uid;

	@Column(name = "FNICK", type = "TEXT")
	private String fnick;

	/**
	 * Gender and birthday are plain text and are stored as given, with no parsing or checks here.
	 */
	@Column(name = "FGENDER", type = "TEXT")
	private String fgender;

	@Column(name = "FBIRTHDAY", type = "TEXT")
	private String fbirthday;

	@Column(name = "FSIGNATURE", type = "TEXT")
	private String fsignature;

	/**
	 * Height and weight are floats with no unit or range enforced in this class, so an unset value
	 * reads 0.
	 */
	@Column(name = "FHEIGHT", type = "FLOAT")
	private float fheight;

	@Column(name = "FWEIGHT", type = "FLOAT")
	private float fweight;

	@Column(name = "FIMAGE", type = "TEXT")
	private String fimage;

	/**
	 * Because the Id annotation sits here, several rows may share a uid as long as their fuid
	 * values differ.
	 */
	@Column(name = "FUID", type = "LONG")
	@Id
	private long fuid;

	@Column(name = "FCITY", type = "TEXT")
	private String fcity;

	public String getFcity() {
		return fcity;
	}

	public void setFcity(String fcity) {
		this.fcity = fcity;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public long getFuid() {
		return fuid;
	}

	public void setFuid(long fuid) {
		this.fuid = fuid;
	}

	public String getFimage() {
		return fimage;
	}

	public void setFimage(String fimage) {
		this.fimage = fimage;
	}

	public float getFheight() {
		return fheight;
	}

	public void setFheight(float fheight) {
		this.fheight = fheight;
	}

	public float getFweight() {
		return fweight;
	}

	public void setFweight(float fweight) {
		this.fweight = fweight;
	}

	public String getFnick() {
		return fnick;
	}

	public void setFnick(String fnick) {
		this.fnick = fnick;
	}

	public String getFgender() {
		return fgender;
	}

	public void setFgender(String fgender) {
		this.fgender = fgender;
	}

	public String getFbirthday() {
		return fbirthday;
	}

	public void setFbirthday(String fbirthday) {
		this.fbirthday = fbirthday;
	}

	public String getFsignature() {
		return fsignature;
	}

	public void setFsignature(String fsignature) {
		this.fsignature = fsignature;
	}

}
