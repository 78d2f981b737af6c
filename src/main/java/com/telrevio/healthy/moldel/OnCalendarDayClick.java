/*
 * Single-method callback that receives a CalendarDayClickData; each implementer decides how to
 * react to a day click.
 */
package com.telrevio.healthy.moldel;

public interface OnCalendarDayClick {

	void onDayClick(CalendarDayClickData calendarDayClickData);
	
}
