/*
 * Holds an OS name and a version string and turns them into JSON with Gson, whose default naming
 * makes the keys "Os" and "Ver".
 */
package com.telrevio.healthy.moldel;

import com.google.gson.Gson;

public class VersionsDetection {
	private String Os;
	private String Ver;
	
	public String toJson(){
		Gson gson = new Gson();
		return gson.toJson(this);
	}
	
	public String getOs() {
		return Os;
	}
	public void setOs(String os) {
		Os = os;
	}
	public String getVer() {
		return Ver;
	}
	public void setVer(String ver) {
		Ver = ver;
	}
}
