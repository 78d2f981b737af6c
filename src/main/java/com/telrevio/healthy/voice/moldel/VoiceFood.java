package com.telrevio.healthy.voice.moldel;

/**
 * Calorie values are strings that default to "". The constructor always overwrites both, so a null
 * argument replaces the default. date is passed to the superclass constructor.
 */
public class VoiceFood  extends VoiceBaseDate{
	
	private String  totalCal="";
	private String todayCal ="";
	private boolean    isToday;

	public VoiceFood(String  date,String totalCal,String todayCal,boolean isToday) {
		super(date);
		this.totalCal = totalCal;
		this.todayCal = todayCal;
		this.isToday  = isToday;
	}

	/**
	 * @return the isToday
	 */
	public boolean isToday() {
		return isToday;
	}

	/**
	 * @param isToday the isToday to set
	 */
	public void setToday(boolean isToday) {
		this.isToday = isToday;
	}

	/**
	 * @return the totalCal
	 */
	public String getTotalCal() {
		return totalCal;
	}

	/**
	 * @param totalCal the totalCal to set
	 */
	public void setTotalCal(String totalCal) {
		this.totalCal = totalCal;
	}

	/**
	 * @return the todayCal
	 */
	public String getTodayCal() {
		return todayCal;
	}

	/**
	 * @param todayCal the todayCal to set
	 */
	public void setTodayCal(String todayCal) {
		this.todayCal = todayCal;
	}

}
