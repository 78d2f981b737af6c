/*
 * Holds one user's target settings: a uid, an integer goal_type, lose_weight_speed and
 * target_weight kept as strings, an integer list muscle_part, a decorate_part string and an
 * integer target_step. Values pass through the setters unchanged, with no range or format checks.
 */
package com.telrevio.healthy.voice.moldel;

import java.util.List;

public class HealthyTarget {
	private long uid;
	private int goal_type;
	private String lose_weight_speed;
	private String target_weight;
	private List<Integer> muscle_part;
	private String decorate_part;
	private int target_step;

	public int getTarget_step() {
		return target_step;
	}

	public void setTarget_step(int target_step) {
		this.target_step = target_step;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public long getUid() {
		return uid;
	}

	public void setGoal_type(int goal_type) {
		this.goal_type = goal_type;
	}

	public int getGoal_type() {
		return goal_type;
	}

	public void setLose_weight_speed(String lose_weight_speed) {
		this.lose_weight_speed = lose_weight_speed;
	}

	public String getLose_weight_speed() {
		return lose_weight_speed;
	}

	public void setTarget_weight(String target_weight) {
		this.target_weight = target_weight;
	}

	public String getTarget_weight() {
		return target_weight;
	}

	public void setMuscle_part(List<Integer> muscle_part) {
		this.muscle_part = muscle_part;
	}

	public List<Integer> getMuscle_part() {
		return muscle_part;
	}

	public void setDecorate_part(String decorate_part) {
		this.decorate_part = decorate_part;
	}

	public String getDecorate_part() {
		return decorate_part;
	}
	
	@Override
	public String toString() {
		// Builds a one-line text of six fields, leaving out target_step. For example, uid 7,
		// goal_type 1, lose_weight_speed "0.5", target_weight "60", muscle_part list [1, 2] and
		// decorate_part null give HealthyTarget{uid=7, goal_type=1, lose_weight_speed='0.5',
		// target_weight='60', muscle_part=[1, 2], decorate_part='null'}.
		return "HealthyTarget{" +
				"uid=" + uid +
				", goal_type=" + goal_type +
				", lose_weight_speed='" + lose_weight_speed + '\'' +
				", target_weight='" + target_weight + '\'' +
				", muscle_part=" + muscle_part +
				", decorate_part='" + decorate_part + '\'' +
				'}';
	}
}
