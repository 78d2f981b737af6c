package quarero.redo.ble8.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The scale settings (user number, sex, level, age, height, unit, scale type, auto mode), kept in
 * the preferences file "scale_setting".
 */
public class SettingUtil {
	private SharedPreferences sp;

	public SettingUtil(Context context) {
		sp = context.getSharedPreferences("scale_setting", Context.MODE_PRIVATE);
	}

	public int getNumber() {
		return sp.getInt("number", 1);
	}

	public void setNumber(int number) {
		sp.edit().putInt("number", number).commit();
	}

	public int getSex() {
		return sp.getInt("sex", 1);
	}

	public void setSex(int sex) {
		sp.edit().putInt("sex", sex).commit();
	}

	public int getLevel() {
		return sp.getInt("level", 0);
	}

	public void setLevel(int level) {
		sp.edit().putInt("level", level).commit();
	}

	/** Year-month-day, e.g. 1990-5-7; empty until set. */
	public String getAgeString() {
		return sp.getString("age", "");
	}

	public void setAge(String age) {
		sp.edit().putString("age", age).commit();
	}

	public int getHeight() {
		return sp.getInt("height", 170);
	}

	public void setHeight(int height) {
		sp.edit().putInt("height", height).commit();
	}

	/** 1 KG, 2 LB, 3 ST:LB. */
	public int getUnit() {
		return sp.getInt("unit", 1);
	}

	/** 1 fat scale, 2 body scale, 3 baby scale. */
	public int getType() {
		return sp.getInt("type", 1);
	}

	public void setType(int type) {
		sp.edit().putInt("type", type).commit();
	}

	public boolean getAuto() {
		return sp.getBoolean("auto", true);
	}

	public void setAuto(boolean auto) {
		sp.edit().putBoolean("auto", auto).commit();
	}
}
