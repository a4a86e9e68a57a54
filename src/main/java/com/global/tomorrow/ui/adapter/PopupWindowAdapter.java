/*
 * Supplies the rows of one list in the live filter pop-up from a fixed string array, with each
 * item id equal to its position. getView reuses convertView when one is given and colors the row
 * whose position equals checkID orange, all others black.
 */
package com.global.tomorrow.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.global.tomorrow.R;

/**
 * 描述：直播筛选弹窗的一列，选中项 (setCheckID) 以橙色显示
 */
public class PopupWindowAdapter extends BaseAdapter {
    private Context context;
    private String[] list;
    /**
     * -1 matches no position, so no row is highlighted until setCheckID is called.
     */
    private int checkID = -1;

    public PopupWindowAdapter(Context context, String[] list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Does not refresh the list itself; rows change color only on their next getView.
     */
    public void setCheckID(int checkID) {
        this.checkID = checkID;
    }

    @Override
    public int getCount() {
        return list.length;
    }

    @Override
    public Object getItem(int position) {
        return list[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item_text root must be a TextView. The color is set on every call, so a reused row
        // does not keep the orange of an earlier selection.
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_text, parent, false));
        view.setText(list[position]);
        view.setTextColor(ContextCompat.getColor(context, position == checkID ? R.color.font_orange_color : R.color.font_black_color));
        return view;
    }
}
