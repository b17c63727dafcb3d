/*
 * Supplies day rows to a Spinner. It reports the size and items of a DayModel list supplied by the
 * caller, and draws each row as a freshly inflated view showing the day's getDay text. The same
 * row view is used for both the closed and the drop-down form. addDayList appends to that same
 * list and notifies observers so the spinner redraws.
 */
package com.bravador.taxiorder.Main.RestaurantList._RestaurantDetails.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bravador.taxiorder.Models.RestaurantDetailsResponse.DayModel;
import com.bravador.taxiorder.R;

import java.util.List;

public class AvailableDaysListAdapter extends ArrayAdapter {
    /**
     * Shared with the caller, so additions made on either side are seen by both.
     */
    List<DayModel> mDaysList;

    public AvailableDaysListAdapter(Context context, List<DayModel> daysList) {
        // With 0 as the resource, ArrayAdapter builds no rows itself; getView and getDropDownView
        // supply every one.
        super(context, 0);
        mDaysList = daysList;
    }

    @Override
    public int getCount() {
        return mDaysList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDaysList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_day_list_item,null);
        TextView tv_availableDay = v.findViewById(R.id.tv_availableDay);
        tv_availableDay.setText(mDaysList.get(position).getDay());
        return v;
    }

    public void addDayList(List<DayModel> dayModels){
        mDaysList.addAll(dayModels);
        notifyDataSetChanged();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_day_list_item,null);
        TextView tv_availableDay = v.findViewById(R.id.tv_availableDay);
        tv_availableDay.setText(mDaysList.get(position).getDay());
        return v;
    }
}
