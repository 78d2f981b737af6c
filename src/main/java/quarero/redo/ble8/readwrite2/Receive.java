package quarero.redo.ble8.readwrite2;

import java.util.Date;

/**
 * One message received from the scale, with the time it came.
 */
public class Receive {
	public String content;
	public Date date;

	public Receive(String content, Date date) {
		this.content = content;
		this.date = date;
	}
}
