/*
 * Builds a single-line EditText whose keyboard action key shows search. Pressing that key sends
 * the trimmed text to the listener, and every edit that leaves the box empty tells the listener
 * the box was cleared. Events that happen before a listener is set are simply lost.
 */
package com.telrevio.healthy.club.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.club.model.SearchViewListener;

/**
 * The club search box of the club ranking: the keyboard's search key searches for the text typed; emptying the box
 * tells the listener, which shows the ranking again.
 */
public class SearchView extends LinearLayout {

    private final EditText editText;
    private SearchViewListener listener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setHint(R.string.club_search_hint);
        // Makes the keyboard show a search key; any editor action, including Enter, reaches the
        // handler below.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Trimmed, so a query of only spaces counts as empty and no search is made.
                String text = editText.getText().toString().trim();
                if (listener != null && !text.isEmpty()) {
                    listener.onSearch(text);
                }
                // Always consumes the action, even when nothing is searched, so the keyboard gets
                // no default handling for it.
                return true;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit that ends empty, whether the user deleted the last character
                // or the code cleared the box.
                if (listener != null && s.length() == 0) {
                    listener.onEmptyText();
                }
            }
        });
    }

    public void setSearchViewListener(SearchViewListener listener) {
        this.listener = listener;
    }
}
