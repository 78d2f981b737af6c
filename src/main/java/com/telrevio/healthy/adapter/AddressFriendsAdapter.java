/*
 * Shows contacts in a list with a search filter. The adapter's shown rows start as one copy of the
 * given list, while a second copy, all, stays whole as the source every filter pass searches.
 * Filtering builds the matching list on the Filter's worker thread. Publishing then replaces the
 * shown rows with that list on the main thread.
 */
package com.telrevio.healthy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.moldel.AddressUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Phone contacts that use the app: nickname and phone number. Its filter keeps the contacts whose
 * nickname or phone number contains the typed text (all of them for empty text).
 */
public class AddressFriendsAdapter extends ArrayAdapter<AddressUser> {

    private final List<AddressUser> all;

    public AddressFriendsAdapter(Context context, List<AddressUser> list) {
        super(context, 0, new ArrayList<AddressUser>(list));
        // Kept apart from the ArrayAdapter's rows, which publishResults clears. Without this copy,
        // a wider search after a narrow one could not bring back the contacts the narrow one
        // removed.
        all = new ArrayList<AddressUser>(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; a new one is inflated only when none is given.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_address_friend, parent, false);
        }
        AddressUser user = getItem(position);
        ((TextView) convertView.findViewById(R.id.friend_name)).setText(user.getNickName());
        ((TextView) convertView.findViewById(R.id.friend_phone)).setText(user.getPhone());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<AddressUser> kept = new ArrayList<AddressUser>();
                // A null constraint counts as empty text, and spaces around the typed text are
                // trimmed, so typing " 138 " keeps every contact whose nickname or phone contains
                // "138". Matching is case-sensitive, so "ann" does not match "Ann".
                String text = constraint == null ? "" : constraint.toString().trim();
                for (AddressUser user : all) {
                    if (text.isEmpty() || contains(user.getNickName(), text) || contains(user.getPhone(), text)) {
                        kept.add(user);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = kept;
                results.count = kept.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                clear();
                // The shown rows are replaced in place with the kept list, then the list view is
                // told to redraw.
                addAll((List<AddressUser>) results.values);
                notifyDataSetChanged();
            }
        };
    }

    /**
     * A null nickname or phone never matches, so a contact with neither field set shows only when
     * the text is empty.
     */
    private static boolean contains(String value, String text) {
        return value != null && value.contains(text);
    }
}
