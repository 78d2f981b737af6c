/*
 * Shows each CheckboxModel as a check box labelled with its text and checked by its flag. A user's
 * change is written back into that model and then sent, with the row's position and label, to the
 * listener given to setListener.
 */
package com.telrevio.healthy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.telrevio.healthy.R;
import com.telrevio.healthy.moldel.adapter.CheckboxModel;

import java.util.List;

/**
 * Record types with a check box each; a change is kept in the row's model and reported with the
 * row's position and label.
 */
public class SuportTypeAdapter extends AbsListAdapter<CheckboxModel> {

    /**
     * May be null; a change is then only kept in the model.
     */
    private OnCheckClickListener listener;

    public SuportTypeAdapter(Context context, List<CheckboxModel> list) {
        super(context, list);
    }

    public void setListener(OnCheckClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_suport_type, parent, false);
        }
        // Final so the check listener below can reach the model of the row as it was bound.
        final CheckboxModel model = getItem(position);
        CheckBox box = (CheckBox) convertView.findViewById(R.id.suport_type_cb);
        // A recycled box still has the listener of the row it showed before; without removing it,
        // setChecked would write this row's flag into the old model and report a change the user
        // never made.
        box.setOnCheckedChangeListener(null);
        box.setText(model.getText());
        box.setChecked(model.isFlag());
        // A new listener is attached on each bind, so a change always goes to the model and
        // position bound last.
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                model.setFlag(isChecked);
                if (listener != null) {
                    listener.checkListener(isChecked, position, model.getText());
                }
            }
        });
        return convertView;
    }

    public interface OnCheckClickListener {
        void checkListener(boolean check, int position, String type);
    }
}
