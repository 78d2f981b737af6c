/*
 * Lets the user pick a gender and a birth year and month. onCreateView inflates and wires the
 * layout once, then every call resets the choices through initData. Taps on the two gender rows
 * switch the stored gender code and which check mark is shown. The host reads the results
 * afterwards through the getters: gender comes from the field, while year and month are read
 * straight from the selector widgets.
 */
package com.telrevio.healthy.activity.register;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telrevio.healthy.R;
import com.telrevio.healthy.view.SelectorView;

public class PersonBirthdayFragment extends Fragment implements View.OnClickListener{

    private View birthdayView;
    private String TGA = "PersonBirthdayFragment";

    /**
     * Gender code: 2 for the girl row and 1 for the boy row. Girl is the default, and initData
     * sets it again.
     */
    private int gender = 2;
    private int years , months;
    private SelectorView yearView , monthView;
    private RelativeLayout girlView , boyView;
    private ImageView girlCheck , boyCheck;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in a field, so a recreated view reuses it and the click
        // listeners are attached only once.
        if(birthdayView == null) {
            birthdayView = inflater.inflate(R.layout.person_init_birthday, container, false);
            girlView = (RelativeLayout) birthdayView.findViewById(R.id.person_girl_ret);
            boyView = (RelativeLayout) birthdayView.findViewById(R.id.person_boy_ret);
            girlCheck = (ImageView) birthdayView.findViewById(R.id.person_girl_ok);
            boyCheck = (ImageView) birthdayView.findViewById(R.id.person_boy_ok);
            yearView = (SelectorView) birthdayView.findViewById(R.id.person_select_year);
            monthView = (SelectorView) birthdayView.findViewById(R.id.person_select_month);

            girlCheck.setVisibility(View.VISIBLE);
            boyCheck.setVisibility(View.INVISIBLE);

            girlView.setOnClickListener(this);
            boyView.setOnClickListener(this);
        }
        // Runs on every onCreateView, so coming back to this fragment resets gender to girl and
        // the selectors to 1990 and month 6.
        initData();
        return birthdayView;
    }

    private void initData(){

        gender = 2;
        girlCheck.setVisibility(View.VISIBLE);
        boyCheck.setVisibility(View.INVISIBLE);
        years = 1990;
        months = 6;

        //初始化选择控件
        yearView.initViewParam("出生年",years,2015,1915,5,1);
        monthView.initViewParam("出生月",months,12,1,4,1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.person_girl_ret:
                gender = 2;
                girlCheck.setVisibility(View.VISIBLE);
                boyCheck.setVisibility(View.INVISIBLE);
                break;
            case R.id.person_boy_ret:
                gender = 1;
                girlCheck.setVisibility(View.INVISIBLE);
                boyCheck.setVisibility(View.VISIBLE);
                break;
            default:break;
        }
    }

    public int getGender(){
        return gender;
    }

    /**
     * The cast drops any fraction of the selector's numeric value, so a value of 1990.0 comes back
     * as 1990.
     */
    public int getYears() {
        return (int) yearView.getTextNum();
    }

    public int getMonths() {
        return (int)monthView.getTextNum();
    }
}
