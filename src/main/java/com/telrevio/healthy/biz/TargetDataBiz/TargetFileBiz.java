/*
 * Stores and reads a user's goal settings, questionnaire answers and the cached question list in
 * the local database through LitePal. Goal rows in TB_SetupTarget are keyed by uid: updataTarget
 * writes the target, the second target and the answer value, and queryTarget, isTarget and
 * isAnsweeQue read them back. Per-question answers go into TB_scheme_answertwo through
 * updataSpecAnswer and come back in questionid order from getAnswerList and getAnswer. The
 * question table has no uid filter and is checked for a changed first question, its size, a
 * question 5 and its highest id.
 */
package com.telrevio.healthy.biz.TargetDataBiz;

import com.telrevio.healthy.SQLiteTable.TB_SetupTarget;
import com.telrevio.healthy.SQLiteTable.TB_scheme_answer;
import com.telrevio.healthy.SQLiteTable.TB_scheme_answertwo;
import com.telrevio.healthy.SQLiteTable.TB_scheme_qustion;
import com.telrevio.healthy.util.LogUtil;

import java.util.List;

import org.litepal.crud.DataSupport;

public class TargetFileBiz {
	public static TargetFileBiz mTargetFileBiz = null;

	/**
	 * Creates the shared instance lazily under the class lock; because the constructor is private,
	 * getInstance is the only way to obtain one.
	 */
	public static synchronized TargetFileBiz getInstance() {
		if (mTargetFileBiz == null)
			mTargetFileBiz = new TargetFileBiz();
		return mTargetFileBiz;
	}

	private TargetFileBiz() {

	}

	public TB_SetupTarget queryTarget(long uid) {
		TB_SetupTarget target = new TB_SetupTarget();
		List<TB_SetupTarget> targets = DataSupport.where("uid=? ",
				uid + "").find(TB_SetupTarget.class);
		// When uid has no row, a blank new TB_SetupTarget is returned, so the result is never
		// null.
		if (targets.size() > 0) {
			target = targets.get(0);
		}
		return target;
	}

	/*
	 * 判断目标是否设置
	 */
	public boolean isTarget(long uid) {
		List<TB_SetupTarget> targets = DataSupport.where("uid=? ",
				uid + "").find(TB_SetupTarget.class);
		// A goal counts as not set when uid has no row or the stored target is 0.
		if (!(targets.size() > 0) || targets.get(0).getTarget() == 0) {
			return false;
		} else {
			// "设置过目标"
			return true;
		}

	}

	/*
	 * 判断是否回答 问卷
	 */
	public boolean isAnsweeQue(long uid) {
		List<TB_SetupTarget> targets = DataSupport.where("uid=? ", uid + "")
				.find(TB_SetupTarget.class);
		// The answer column holds the issavaTarget value saved by updataTarget, and only 1 counts
		// as answered.
		if (targets.size() > 0 && targets.get(0).getAnswer() == 1) {
			return true;
		}
		return false;
	}

	/*
	 * 更新目标为一级目标
	 */
	public void updataTarget(long uid, int target, int targetTwo, int issavaTarget) {
		TB_SetupTarget targets = new TB_SetupTarget();
		targets.setTarget(target);
		targets.setTargetTwo(targetTwo);
		targets.setAnswer(issavaTarget);
		List<TB_SetupTarget> allTargets = DataSupport.where("uid = ? ",
				uid + "").find(TB_SetupTarget.class);
		// Existing rows for uid are updated in place; otherwise a new row carrying uid is
		// inserted.
		if (allTargets.size() > 0) {
			targets.updateAll("uid = ?", String.valueOf(uid));
		} else {
			targets.setUid(uid);
			targets.save();
		}
	}

	/*
	 * * 基础信息 健康问卷 都在 二级目标
	 * 保存问卷 
	 */
	public void updataSpecAnswer(long uid, String ansString, String numString, int questionid) {
			TB_scheme_answertwo targets = new TB_scheme_answertwo();	
			List<TB_scheme_answertwo> allTargets = DataSupport.where(
					"uid=? and questionid=?", String.valueOf(uid),
					String.valueOf(questionid)).find(
					TB_scheme_answertwo.class);
			// The update filter matches every row with this uid and questionid, not only the first
			// one found.
			if (allTargets.size() > 0) {
				//说明有这个 更新
				targets = allTargets.get(0);
				targets.setAnsstring(ansString);
				targets.setNumstring(numString);
				targets.updateAll("uid = ? and questionid=?",
						String.valueOf(uid), String.valueOf(questionid));
			} else {
				//说明没有 增加
				targets.setUid(uid);
				targets.setQuestionid(questionid);
				targets.setAnsstring(ansString);
				targets.setNumstring(numString);
				boolean sd = targets.save();
				LogUtil.d("MySpecialPresenter", "sava------->"+sd);
			}
	}

	/*
	 * 保存系统问卷的目标 -- 一级目标
	 */
	public void updataSchemeGoal(int questionid) {
		}

	

	// 根据 uid 获取本地的 健康信息
	public List<TB_scheme_answertwo> getAnswerList(long uid) {
		List<TB_scheme_answertwo> answerList = DataSupport.where("uid=? ",
				uid + "").order("questionid asc").find(TB_scheme_answertwo.class);
		return answerList;
	}

	// 根据 uid 获取本地的 问卷答案
	public String getAnswer(long uid) {
		String answerStings = "";
		List<TB_scheme_answertwo> answerList = DataSupport.where("uid=? ",
				uid + "").order("questionid asc").find(TB_scheme_answertwo.class);
		if (answerList.size() > 0) {
			int num  = answerList.size();
			boolean isFirst = true;
			// Blank answers are skipped and the rest are joined with "_" in questionid order, e.g.
			// answers "A", "", "C" give "A_C"; with no rows the result is "".
			for (int i = 0; i < num; i++) {
				if (!"".equals(answerList.get(i).getAnsstring())) {
					if (isFirst) {
						isFirst = false;
						answerStings = answerList.get(i).getAnsstring();
					} else {
						answerStings += "_" + answerList.get(i).getAnsstring();
					}
				}
			}
		}
		return answerStings;
	}

	// 根据 uid 获取本地的 答案
	public TB_scheme_answer getTbAnswer(long uid) {
		TB_scheme_answer answerStings = new TB_scheme_answer();
		List<TB_scheme_answer> answerList = DataSupport.where("uid=? ",
				uid + "").find(TB_scheme_answer.class);
		if (answerList.size() > 0) {
			// As in queryTarget, a blank instance is returned when uid has no row.
			answerStings = answerList.get(0);
		}
		return answerStings;
	}

	// 判断 服务器返回的问题和数据库中的 问题是否一致 -- 存在更新
	public boolean isUpadteQuestion(String question) {
		// Only the content of the first stored question is compared.
		TB_scheme_qustion qusetion = DataSupport
				.findFirst(TB_scheme_qustion.class);
		// qusetion 可能为空
		if (qusetion == null) {
			return true;
		} else if (question != null
				&& !question.equals(qusetion.getContent())) {
			// An empty table always means an update is needed; a null question never counts as
			// changed once a row exists.
			return true;
		}
		return false;
	}

	// 判断 数据库中的问题数量是否少于 number
	public boolean isSavaHealth(int number) {
		List<TB_scheme_qustion> question = DataSupport
				.findAll(TB_scheme_qustion.class);
		// For example, number 5 with 4 stored questions gives true.
		if (question.size() < number) {
			return true;
		}
		return false;
	}

	// 判断自动添加第5项 是否有
	public boolean isSavaHealth() {
		List<TB_scheme_qustion> question = DataSupport.where("questionid=? ",
				"5").find(TB_scheme_qustion.class);
		if (question.size() > 0) {
			return true;
		}
		return false;
	}

	public List<TB_scheme_qustion> getQuestion() {
		List<TB_scheme_qustion> question = DataSupport
				.findAll(TB_scheme_qustion.class);
		return question;
	}

	// 判断 数据库是否保存 第5项
	public boolean isUpAll(long uid) {
		List<TB_scheme_answer> answer = DataSupport.where("uid=? ", uid + "")
				.find(TB_scheme_answer.class);
		if (answer.size() > 0) {
			// True only when the first answer row for uid has an answerfive that is not blank
			// after trimming.
			if (!"".equals(answer.get(0).getAnswerfive().trim())) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	// 最后一项QuestionId
	public int maxQuestionId() {
		// Because the maximum starts at 0, an empty table yields 0; ids 1, 3 and 2 give 3.
		int max = 0;
		List<TB_scheme_qustion> question = DataSupport
				.findAll(TB_scheme_qustion.class);
		int len = question.size();
		for (int i = 0; i < len; i++) {
			if (max < question.get(i).getQuestionid()) {
				max = question.get(i).getQuestionid();
			}
		}
		return max;
	}
}
