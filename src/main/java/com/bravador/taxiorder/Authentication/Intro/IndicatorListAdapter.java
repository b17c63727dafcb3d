/*
 * Adapter for the row of dots under the intro slider, with one dot per string. A dot uses the
 * selected drawable only at selectedPosition. IntroActivity updates that position from the
 * slider's scroll and appends items through addMore. The strings themselves are never displayed.
 */
package com.bravador.taxiorder.Authentication.Intro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.taxiorder.R;

import java.util.List;

public class IndicatorListAdapter extends RecyclerView.Adapter<IndicatorListAdapter.IndicatorListViewHolder> {


    List<String> mIndicatosList;
    /**
     * Starts at 0, so the first dot is highlighted before any scrolling.
     */
    int selectedPosition = 0;

    public IndicatorListAdapter(List<String> mIndicatosList) {
        this.mIndicatosList = mIndicatosList;
    }

    // Set the selected position and notify all the positions to update.
    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition =selectedPosition;
        this.notifyDataSetChanged();
    }
    @Override
    public IndicatorListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_indicator_listitem, parent, false);

        return new IndicatorListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(IndicatorListViewHolder holder, int position) {
        holder.bind(mIndicatosList.get(position));
    }

    @Override
    public int getItemCount() {
        return mIndicatosList.size();
    }


    public class IndicatorListViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.ivIndicator)
        ImageView ivIndicator;

        public IndicatorListViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }

        public void bind(String mIntro) {

            // Because setSelectedPosition rebinds every row, each holder checks its own position
            // again, and only the dot whose position equals selectedPosition gets the selected
            // drawable.
            if (getAdapterPosition() == selectedPosition)
                ivIndicator.setImageResource(R.drawable.circle_item_selcted);
            else
                ivIndicator.setImageResource(R.drawable.circle_item_not_selcted);
        }

    }


    public void addMore(List<String> list) {

        int position = mIndicatosList.size();
        // An empty list gets a full refresh; otherwise only the appended range is announced.
        // Example: with 3 items, adding 2 notifies an insert at position 3 with count 2.
        if (mIndicatosList.size() == 0) {
            mIndicatosList.addAll(list);
            notifyDataSetChanged();
        } else {
            mIndicatosList.addAll(list);
            notifyItemRangeInserted(position, list.size());
        }


    }

    /**
     * Empties the list in place, which is the same list object the constructor received.
     */
    public void clearData() {
        mIndicatosList.clear();
        notifyDataSetChanged();

    }
}
