/*
 * RecyclerView adapter that puts each string of a list on its own inflated card and binds the
 * card's text view through ButterKnife; addMore grows the same list the adapter reads and reports
 * only the new range.
 */
package com.bravador.taxiorder.Authentication.Intro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.taxiorder.R;

import java.util.List;

/**
 * Intro cards: one full-width card per item showing the item's text.
 */
public class ViewPagerListAdapter extends RecyclerView.Adapter<ViewPagerListAdapter.ViewPagerListViewHolder> {

    /**
     * The caller's list itself is held, so it must be mutable for addMore, and edits made through
     * the caller's reference show on later binds.
     */
    List<String> mIntroList;

    // The indicator is not kept: IntroActivity's scroll listener moves its selected dot.
    public ViewPagerListAdapter(List<String> mIntroList, IndicatorListAdapter indicatorListAdapter) {
        this.mIntroList = mIntroList;
    }

    @Override
    public ViewPagerListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; parent is
        // still passed so the card's layout params are applied.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_intro_card, parent, false);
        return new ViewPagerListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewPagerListViewHolder holder, int position) {
        holder.bind(mIntroList.get(position));
    }

    @Override
    public int getItemCount() {
        return mIntroList.size();
    }

    public class ViewPagerListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvIntro)
        TextView tvIntro;

        public ViewPagerListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(String mIntro) {
            tvIntro.setText(mIntro);
        }
    }

    /**
     * Appends items and notifies the inserted range.
     */
    public void addMore(List<String> list) {
        // Read before addAll, so it is the index of the first new item: with 3 items and 2 added,
        // range 3 to 4 is notified.
        int position = mIntroList.size();
        mIntroList.addAll(list);
        notifyItemRangeInserted(position, list.size());
    }
}
