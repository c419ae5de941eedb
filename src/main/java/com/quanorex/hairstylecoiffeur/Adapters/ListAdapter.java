/*
 * Binds each navItem to a row inflated from the layout passed in, reusing recycled rows, and hides
 * the count view when the count is the string 0.
 */
package com.quanorex.hairstylecoiffeur.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanorex.hairstylecoiffeur.R;
import com.quanorex.hairstylecoiffeur.coreData.navItem;

import java.util.List;

/**
 * Shows the menu drawer's items in the given row layout: the icon, the title and the count,
 * which is hidden when it is "0".
 */
public class ListAdapter extends ArrayAdapter<navItem> {
    private final int resource;

    public ListAdapter(Context context, int resource, List<navItem> items) {
        super(context, resource, items);
        this.resource = resource;
    }

    /**
     * Every field is set on each call, because a recycled row still carries the previous item's
     * icon, title and count visibility.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        navItem item = getItem(position);
        ((ImageView) row.findViewById(R.id.nav_icon)).setImageResource(item.icon);
        ((TextView) row.findViewById(R.id.nav_title)).setText(item.title);
        TextView count = row.findViewById(R.id.nav_count);
        count.setText(item.count);
        // The string comparison keeps a null count from throwing; a null count leaves the view
        // visible, while 0 hides it.
        count.setVisibility("0".equals(item.count) ? View.GONE : View.VISIBLE);
        return row;
    }
}
