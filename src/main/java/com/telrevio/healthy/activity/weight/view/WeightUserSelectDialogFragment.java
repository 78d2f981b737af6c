/*
 * A dialog that asks whose weight record this is. It offers up to two people from a family list,
 * plus a third button that usually opens a full user picker, and an add-member button. The caller
 * passes the weight record, the candidate list and the "me" flag through setData. refreshUiState
 * fills the buttons, but only once ButterKnife has bound the views; onStart runs it again so that
 * data set earlier gets applied. Every path that picks a person ends in the same listener, with
 * the chosen TB_Family and the stored weight record. That includes a button tap and a result
 * returned from the add-member or picker activity.
 */
package com.telrevio.healthy.activity.weight.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_Family;
import com.telrevio.healthy.SQLiteTable.weight.TB_Weight;
import com.telrevio.healthy.activity.family.MyFamilyEditerActivity;

import java.util.List;

public class WeightUserSelectDialogFragment extends DialogFragment {
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.bt1)
    TextView mBt1;
    @BindView(R.id.bt2)
    TextView mBt2;
    @BindView(R.id.bt3)
    TextView mBt3;
    @BindView(R.id.bt_add_user)
    TextView mBtAddUser;
    /**
     * Created in onCreateView and released in onDestroyView, so bound fields are only usable
     * between those two calls.
     */
    Unbinder unbinder;


    /**
     * The host activity, captured in onCreate and used for inflating, resolving colors and
     * building intents.
     */
    private FragmentActivity mContext;
    /**
     * Inflated once in onCreate and returned by every onCreateView, so the same view tree is
     * reused if the dialog view is recreated.
     */
    private View mRootView;

    /**
     * When true, refreshUiState shows the "myself" layout and ignores the list contents.
     */
    private boolean mIsMe;
    private List<TB_Family> mDataList;
    private TB_Weight mTbWeight;
    /**
     * Decides what bt3 does: true opens the full picker, false sends the third list entry.
     * refreshUiState resets it to false and sets it true in every branch except the empty list.
     */
    private boolean mIsMore;

    private OnItemSelectedListener mOnItemSelectedListener;

    /**
     * onActivityResult tests this code and REQUEST_SELECT_USER in two separate ifs, so equal codes
     * would fire the listener twice for one result.
     */
    private static final int REQUEST_ADD_USER = 0X234;


    public WeightUserSelectDialogFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The layout exists from here on, but its fields stay null until bound in onCreateView.
        initView();
        initListener();
    }

    private void initView() {
        mRootView = View.inflate(mContext, R.layout.dialog_weight_user_select, null);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Sizes the dialog to three quarters of the screen width; a 1080 px wide display gives
            // 810 px, and the height wraps content.
            int width = (int) (dm.widthPixels * 0.75);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        // setData may have run before the views were bound, when refreshUiState did nothing; this
        // call applies the stored data.
        refreshUiState();
    }

    private void initListener() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Removes the title bar and makes the window background transparent, so only the inflated
        // layout's own background shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Fills the @BindView fields from the view inflated in onCreate; before this, mTvTip and
        // the buttons are null.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    //刷新界面
    private void refreshUiState() {
        // A null mTvTip means the views are not bound yet, so nothing is drawn; onStart repeats
        // the call later.
        if (mTvTip != null) {
            mIsMore = false;
            // "Me" mode: bt1 is labelled as the user in outlined style, bt2 is hidden, and bt3 is
            // a filled "more" button.
            if (mIsMe) {
                mTvTip.setText(R.string.weight_myself_tip);
                mBt1.setText(R.string.weight_myself);
                mBt1.setTextColor(getColor(R.color.home_tab_bg_color));
                mBt1.setBackgroundResource(R.drawable.selector_btn_stroken_common);
                mBt2.setVisibility(View.GONE);
                mIsMore = true;
                mBt3.setText(R.string.weight_more);
                mBt3.setTextColor(getColor(R.color.white));
                mBt3.setBackgroundResource(R.drawable.logining_selector);
            } else {
                // With no candidates the dialog closes itself, and mIsMore stays false.
                if (mDataList.size() == 0) {
                    dismiss();
                } else {
                    mTvTip.setText(R.string.weight_guess_tip);
                    mBt3.setVisibility(View.VISIBLE);
                    if (mDataList.size() == 1) {
                        TB_Family tbFamily;
                        tbFamily = mDataList.get(0);
                        // An entry whose uid equals its familyUid gets the "myself" label and
                        // outlined bt1; any other single entry shows its nickname on a filled bt1.
                        // bt3 takes the opposite style in each case.
                        if (tbFamily.getUid() == tbFamily.getFamilyUid()) {
                            mTvTip.setText(R.string.weight_myself_tip);
                            mBt1.setText(R.string.weight_myself);
                            mBt1.setTextColor(getColor(R.color.home_tab_bg_color));
                            mBt1.setBackgroundResource(R.drawable.selector_btn_stroken_common);
                            mBt3.setBackgroundResource(R.drawable.logining_selector);
                            mBt3.setTextColor(getColor(R.color.white));
                        } else {
                            mBt1.setText(tbFamily.getNickName());
                            mBt1.setTextColor(getColor(R.color.white));
                            mBt1.setBackgroundResource(R.drawable.logining_selector);
                            mBt3.setBackgroundResource(R.drawable.selector_btn_stroken_common);
                            mBt3.setTextColor(getColor(R.color.home_tab_bg_color));
                        }
                        mIsMore = true;
                        mBt2.setVisibility(View.GONE);
                        mBt3.setText(R.string.weight_more);
                    } else if (mDataList.size() == 2) {
                        TB_Family tbFamily;
                        tbFamily = mDataList.get(0);
                        mBt1.setText(tbFamily.getNickName());
                        mBt1.setTextColor(getColor(R.color.white));
                        mBt1.setBackgroundResource(R.drawable.logining_selector);
                        mIsMore = true;
                        mBt2.setVisibility(View.VISIBLE);
                        tbFamily = mDataList.get(1);
                        mBt2.setText(tbFamily.getNickName());
                        mBt2.setTextColor(getColor(R.color.home_tab_bg_color));
                        mBt2.setBackgroundResource(R.drawable.selector_btn_stroken_common);
                        mBt3.setText(R.string.weight_more);
                        mBt3.setTextColor(getColor(R.color.home_tab_bg_color));
                        mBt3.setBackgroundResource(R.drawable.selector_btn_stroken_common);
                    } else if (mDataList.size() >= 3) {
                        TB_Family tbFamily;
                        tbFamily = mDataList.get(0);
                        mBt1.setText(tbFamily.getNickName());
                        mBt1.setTextColor(getColor(R.color.white));
                        mBt1.setBackgroundResource(R.drawable.logining_selector);
                        mIsMore = true;
                        mBt2.setVisibility(View.VISIBLE);
                        tbFamily = mDataList.get(1);
                        mBt2.setText(tbFamily.getNickName());
                        mBt2.setTextColor(getColor(R.color.home_tab_bg_color));
                        mBt2.setBackgroundResource(R.drawable.selector_btn_stroken_common);
                        mBt3.setText(R.string.weight_more);
                        mBt3.setTextColor(getColor(R.color.home_tab_bg_color));
                        mBt3.setBackgroundResource(R.drawable.selector_btn_stroken_common);
                    }
                }
            }
        }

    }

    /**
     * Resolves a color resource through the host activity's resources.
     */
    private int getColor(@ColorRes int colorRes) {
        return mContext.getResources().getColor(colorRes);
    }

    //设置数据
    public void setData(TB_Weight tbWeight, List<TB_Family> list, boolean isMe) {
        this.mTbWeight = tbWeight;
        this.mDataList = list;
        this.mIsMe = isMe;
        refreshUiState();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.bt_add_user, R.id.bt1, R.id.bt2, R.id.bt3})
    public void onViewClicked(View view) {
        // bt1 and bt2 send list entries 0 and 1 directly; the add-member and bt3 paths deliver
        // their person later, through onActivityResult.
        switch (view.getId()) {
            case R.id.bt_add_user:
                Intent intent1 = new Intent(mContext, MyFamilyEditerActivity.class);
                intent1.putExtra("action", 3);
                startActivityForResult(intent1, REQUEST_ADD_USER);
                break;
            case R.id.bt1:
                if (mOnItemSelectedListener != null) {
                    // This runs in "me" mode too, so the list must then still hold the user at
                    // index 0.
                    TB_Family tbFamily = mDataList.get(0);
                    mOnItemSelectedListener.onItemSelected(tbFamily, mTbWeight);
                }
                break;
            case R.id.bt2:
                if (mOnItemSelectedListener != null) {
                    TB_Family tbFamily = mDataList.get(1);
                    mOnItemSelectedListener.onItemSelected(tbFamily, mTbWeight);
                }
                break;
            case R.id.bt3:
                if (mIsMore) {
                    Intent intent = new Intent(mContext, WeightUserActivity.class);
                    intent.putExtra(WeightUserActivity.TYPE, WeightUserActivity.TYPE_SELECT_FOR_RESULT);
                    startActivityForResult(intent, WeightUserActivity.REQUEST_SELECT_USER);
                } else {
                    if (mOnItemSelectedListener != null) {
                        TB_Family tbFamily = mDataList.get(2);
                        mOnItemSelectedListener.onItemSelected(tbFamily, mTbWeight);
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both activities return the chosen person as a parcelable under the "data" extra, and it
        // is forwarded with the stored weight record.
        if (requestCode == REQUEST_ADD_USER && resultCode == Activity.RESULT_OK) {
            TB_Family tbFamily = data.getParcelableExtra("data");
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(tbFamily, mTbWeight);
            }
        }

        if (requestCode == WeightUserActivity.REQUEST_SELECT_USER && resultCode == Activity.RESULT_OK) {
            TB_Family tbFamily = data.getParcelableExtra("data");
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(tbFamily, mTbWeight);
            }
        }
    }

    //设置监听
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        // Skips show when the fragment is already added, so repeated calls do not add it a second
        // time.
        if (!isAdded()) {
            super.show(manager, tag);
        }
    }

    /**
     * Receives the picked person together with the weight record given to setData.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(TB_Family tbFamily, TB_Weight tbWeight);
    }
}
