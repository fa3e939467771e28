/*
 * Backs a ListView with parsed entries and inflates one row for each entry, showing its id, a
 * period and its name in a font loaded from assets. The constructor opens its own database helper
 * and loads the typeface once. Callers then push data through AddAll. The helper is public so that
 * the owning screen can close it.
 */
package com.dorvatec.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvatec.gangasati.R;

import java.io.IOException;
import java.util.ArrayList;

import unnamed.DatabaseHelper;

public class nmehtaAdapter extends BaseAdapter {
    public DatabaseHelper db;
    public int pos = 0;
    public Typeface type;

    private Context context;
    private ArrayList<nmehtainfo> data = new ArrayList<>();

    public nmehtaAdapter(Context context) {
        this.context = context;
        initDatabase(context);
        type = Typeface.createFromAsset(context.getAssets(), "fonts/shruti.ttf");
    }

    /**
     * Clearing first means each call replaces the list rather than adding to it;
     * notifyDataSetChanged makes the ListView call getCount and getView again.
     */
    public void AddAll(ArrayList<nmehtainfo> infos) {
        this.data.clear();
        this.data.addAll(infos);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return this.data.size();
    }

    @Override
    public nmehtainfo getItem(int position) {
        return this.data.get(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder in its tag, so findViewById and
        // setTypeface run only once for each inflated row.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_itemlist, null);
            viewHolder.idView = view.findViewById(R.id.text_id);
            viewHolder.nameView = view.findViewById(R.id.text_view);
            viewHolder.nameView.setTypeface(type);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // For example, an id of "12" is shown as "12.".
        viewHolder.idView.setText(this.data.get(position).id + ".");
        viewHolder.nameView.setText(this.data.get(position).name);
        return view;
    }

    public class ViewHolder {
        public TextView idView;
        public TextView nameView;

        public ViewHolder() {
        }
    }

    /**
     * createDatabase runs before openDatabase. An IOException is only printed, which leaves db set
     * but possibly not open.
     */
    private void initDatabase(Context context) {
        this.db = new DatabaseHelper(context);
        try {
            this.db.createDatabase();
            this.db.openDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
