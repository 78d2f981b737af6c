/*
 * Edits the stored scale settings: user count, sex, unit, birth date, height, level, device type
 * and auto mode. initData loads each value from SettingUtil into fields and widgets. Radio groups,
 * pickers and dialogs update the fields as the user changes them. Save parses the two numeric
 * fields, writes the values back and returns RESULT_OK. Cancel closes the screen without saving.
 */
package quarero.redo.ble8.readwrite2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telrevio.healthy.R;

import java.util.Calendar;

import quarero.redo.ble8.util.SettingUtil;

public class SettingActivity extends Activity implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener {
	private RadioGroup radioGroup1, radioGroup2;
	private RadioButton rbMan, rbWoman;
	private RadioButton rbL1, rbL2, rbL3;
	private Button btnSave, btnCancel;
	private Button btnAge, btnType, btnAuto;
	private EditText etNumber, etHeight, etUnit;
	/**
	 * Index i in this list stands for device type code i+1, as editType and initData map it.
	 */
	private String[] arrayType = new String[] { "脂肪秤", "人体秤", "婴儿秤" };
	private String[] arrayAuto = new String[] { "是", "否" };
	// 定义当前选择值
	private boolean auto;
	private int autoIndex;
	private int typeIndex;
	private int type;
	private String age;
	/**
	 * sex is 1 for the man button and 0 otherwise. level is 0, 1 or 2 for the three level buttons.
	 * unit is 1, 2 or 3 as decoded in initData.
	 */
	private int number, sex, level, height, unit;
	private SettingUtil settingUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alerm_setting);
		// initView must come first, because initData uses every widget it finds.
		initView();
		initData();
	}

	void initView() {
		etNumber = (EditText) this.findViewById(R.dimen.default_line_indicator_line_width);
		etUnit = (EditText) this.findViewById(R.dimen.default_title_indicator_footer_indicator_underline_padding);
		etHeight = (EditText) this.findViewById(R.dimen.default_title_indicator_footer_padding);
		radioGroup1 = (RadioGroup) findViewById(R.dimen.default_line_indicator_stroke_width);
		radioGroup2 = (RadioGroup) findViewById(R.dimen.default_title_indicator_text_size);
		rbMan = (RadioButton) findViewById(R.dimen.default_title_indicator_clip_padding);
		rbWoman = (RadioButton) findViewById(R.dimen.default_title_indicator_footer_indicator_height);
		rbL1 = (RadioButton) findViewById(R.dimen.default_title_indicator_title_padding);
		rbL2 = (RadioButton) findViewById(R.dimen.default_title_indicator_top_padding);
		rbL3 = (RadioButton) findViewById(R.dimen.dot_region_radius);
		btnAge = (Button) findViewById(R.dimen.default_title_indicator_footer_line_height);
		btnType = (Button) findViewById(R.dimen.font_size);
		btnAuto = (Button) findViewById(R.dimen.grid_thickness);
		btnCancel = (Button) findViewById(R.dimen.header_footer_left_right_padding);
		btnSave = (Button) findViewById(R.dimen.header_footer_top_bottom_padding);
	}

	/**
	 * The listeners are attached before the buttons are checked, so each setChecked call below
	 * also runs onCheckedChanged, which sets sex and level to match the loaded values.
	 */
	void initData() {
		// 设置监听
		radioGroup1.setOnCheckedChangeListener(this);
		radioGroup2.setOnCheckedChangeListener(this);
		btnAge.setOnClickListener(this);
		btnType.setOnClickListener(this);
		btnAuto.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		btnSave.setOnClickListener(this);
		// 获取缓存数据
		settingUtil = new SettingUtil(this);
		// 人数
		number = settingUtil.getNumber();
		etNumber.setText(String.valueOf(number));
		// 性别
		sex = settingUtil.getSex();
		if (sex == 1) {
			rbMan.setChecked(true);
			rbWoman.setChecked(false);
		} else {
			rbMan.setChecked(false);
			rbWoman.setChecked(true);
		}
		// 单位
		unit = settingUtil.getUnit();
		// Any code other than 2 or 3, including 1, is shown as "KG".
		String unitString = "KG";
		if (unit == 1) {
			unitString = "KG";
		} else if (unit == 2) {
			unitString = "LB";
		} else if (unit == 3) {
			unitString = "ST:LB";
		}
		etUnit.setText(unitString);
		// 年龄
		age = settingUtil.getAgeString();
		btnAge.setText(age);
		// 身高
		height = settingUtil.getHeight();
		etHeight.setText(String.valueOf(height));
		// 级别
		level = settingUtil.getLevel();
		// Any level other than 1 or 2 selects the first level button.
		if (level == 2) {
			rbL1.setChecked(false);
			rbL2.setChecked(false);
			rbL3.setChecked(true);
		} else if (level == 1) {
			rbL1.setChecked(false);
			rbL3.setChecked(false);
			rbL2.setChecked(true);
		} else {
			rbL3.setChecked(false);
			rbL2.setChecked(false);
			rbL1.setChecked(true);
		}
		// 设备类型

		type = settingUtil.getType();
		String tp;
		// Any type other than 2 or 3 is shown with the first label.
		if (type == 3) {
			tp = "婴儿秤";
		} else if (type == 2) {
			tp = "人体秤";
		} else {
			tp = "脂肪秤";
		}
		btnType.setText(tp);
		// 是否自动
		auto = settingUtil.getAuto();
		btnAuto.setText((auto) ? "是" : "否");
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.dimen.font_size:
			editType();
			break;
		case R.dimen.default_title_indicator_footer_line_height:
			editAge();
			break;
		case R.dimen.grid_thickness:
			editAuto();
			break;
		case R.dimen.header_footer_left_right_padding:
			this.finish();
			break;
		// Sex, level, age, type and auto come from the fields kept up to date by the dialogs and
		// radio groups. Only the user count and height are read from the text boxes here.
		case R.dimen.header_footer_top_bottom_padding:
			// Empty or non-numeric text keeps the screen open and saves nothing, not even the
			// first-run flag.
			try {
				number = Integer.parseInt(etNumber.getText().toString().trim());
				height = Integer.parseInt(etHeight.getText().toString().trim());
			} catch (NumberFormatException e) {
				break;
			}

			// 第一次不再显示
			SharedPreferences sp = getSharedPreferences("share", MODE_PRIVATE);
			SharedPreferences.Editor ed = sp.edit();
			ed.putBoolean("isFirstRun", false);
			ed.commit();

			settingUtil.setSex(sex);
			settingUtil.setLevel(level);
			settingUtil.setNumber(number);
			settingUtil.setAge(age);
			settingUtil.setHeight(height);
			settingUtil.setType(type);
			settingUtil.setAuto(auto);
			// The intent targets ScanActivity but is only returned as the result. It does not
			// start that activity.
			Intent intent = new Intent();
			intent.setClass(this, ScanActivity.class);
			setResult(RESULT_OK, intent);
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Dispatches on the group ID and maps the checked button to a code. In the level group, an
	 * unknown ID leaves level unchanged.
	 */
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (group.getId()) {
		case R.dimen.default_line_indicator_stroke_width:
			if (checkedId == R.dimen.default_title_indicator_clip_padding) {
				sex = 1;
			} else {
				sex = 0;
			}
			break;
		case R.dimen.default_title_indicator_text_size:
			if (checkedId == R.dimen.default_title_indicator_title_padding) {
				level = 0;
			} else if (checkedId == R.dimen.default_title_indicator_top_padding) {
				level = 1;
			} else if (checkedId == R.dimen.dot_region_radius) {
				level = 2;
			} 
			break;
		}
	}

	/**
	 * age is expected as "year-month-day" with a 1-based month, or as "" to start at today. For
	 * example, "1990-5-3" opens the picker on y=1990, m=4, d=3, because DatePickerDialog months
	 * start at 0.
	 */
	void editAge() {
		Calendar c = Calendar.getInstance();
		int y = c.get(Calendar.YEAR);
		int m = c.get(Calendar.MONTH);
		int d = c.get(Calendar.DAY_OF_MONTH);
		if (!(age.equals(""))) {
			int year = c.get(Calendar.YEAR);
			String[] strSplit = age.split("\\-");
			y = Integer.parseInt(strSplit[0]);
			m = Integer.parseInt(strSplit[1]) - 1;
			d = Integer.parseInt(strSplit[2]);
		}
		new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker datePicker, int y,
					int m, int d) {
				// Adds 1 back to the month and does not zero-pad, so 3 May 1990 is stored as
				// "1990-5-3", matching the split in editAge.
				age = y + "-" + (m + 1) + "-" + d;
				btnAge.setText(age);
			}
		}, y, m, d).show();
	}

	/**
	 * Turns the stored type code into a list position, with any code other than 1 or 2 mapped to
	 * position 2. typeIndex tracks the selection while the dialog is open. Only the confirm button
	 * copies it into type, and the next call resets it from type.
	 */
	void editType() {
		int sel = -1;
		if (type == 1) {
			sel = 0;
		} else if (type == 2) {
			sel = 1;
		} else {
			sel = 2;
		}
		typeIndex = sel;
		Dialog alertDialog = new AlertDialog.Builder(this)
				.setTitle("设备类型")
				.setSingleChoiceItems(arrayType, sel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								typeIndex = which;
							}
						})

				.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						if (typeIndex == 0) {
							type = 1;
						} else if (typeIndex == 1) {
							type = 2;
						} else if (typeIndex == 2) {
							type = 3;
						}
						String tp = "";
						if (type == 3) {
							tp = "婴儿秤";
						} else if (type == 2) {
							tp = "人体秤";
						} else {
							tp = "脂肪秤";
						}
						btnType.setText(tp);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				}).create();

		alertDialog.show();
	}

	/**
	 * Same pattern as editType: position 0 means auto on and position 1 means off. auto changes
	 * only when the choice is confirmed.
	 */
	void editAuto() {
		int sel = -1;
		if (auto == true) {
			sel = 0;
		} else {
			sel = 1;
		}
		autoIndex = sel;
		Dialog alertDialog = new AlertDialog.Builder(this)
				.setTitle("是否自动")
				.setSingleChoiceItems(arrayAuto, sel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								autoIndex = which;
							}
						})

				.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (autoIndex == 0) {
							auto = true;
						} else if (autoIndex == 1) {
							auto = false;
						}
						btnAuto.setText((auto ? "是" : "否"));
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				}).create();

		alertDialog.show();
	}
}
