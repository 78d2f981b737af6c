/*
 * Pairs an int action code with a TB_Family row so both travel as one object; the constructor sets
 * both, and the setters can replace either.
 */
package com.telrevio.healthy.moldel;

import com.telrevio.healthy.SQLiteTable.TB_Family;

public class FamilyAddEvent{
	
	private int action;
	
	private TB_Family mTBFamily;

	public FamilyAddEvent(int action,TB_Family TBFamily) {
		super();
		this.action = action;
		this.mTBFamily = TBFamily;
	}

	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public TB_Family getTBFamily() {
		return mTBFamily;
	}

	public void setTBFamily(TB_Family TBFamily) {
		mTBFamily = TBFamily;
	}
	
	
}
