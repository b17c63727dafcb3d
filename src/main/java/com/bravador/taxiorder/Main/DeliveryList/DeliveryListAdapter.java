/*
 * Shows a scrolling list of providers, each row with a name, a distance in km, a rating and a
 * picture, and reports taps back by list position. The adapter keeps the caller's list and grows
 * it through addDeliveryList. RecyclerView creates rows through onCreateViewHolder, which inflates
 * the item layout and binds its views, then fills them through onBindViewHolder and the holder's
 * bind. A tap on the row and a tap on its more button both send the same position to the listener
 * given to setOnClickListener, so that listener must be set before rows are tapped.
 */
package com.bravador.taxiorder.Main.DeliveryList;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.taxiorder.Models.DeliveryListResponse.Provider;
import com.bravador.taxiorder.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DeliveryListAdapter extends RecyclerView.Adapter<DeliveryListAdapter.DeliveryListViewHolder> {
    /**
     * The constructor stores the list reference it is given, so addDeliveryList appends to that
     * same object.
     */
    List<Provider>mDeliveryList;
    DeliveryListClickListener mClickListener;
    public DeliveryListAdapter(List<Provider> deliveryList) {
        mDeliveryList = deliveryList;
    }
    public void setOnClickListener(DeliveryListClickListener clickListener){
        mClickListener = clickListener;
    }
    @NonNull
    @Override
    public DeliveryListAdapter.DeliveryListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_delivery_list_item,parent,false);
        return new DeliveryListViewHolder(view);
    }

    public class DeliveryListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_deliveryName)
        TextView tv_deliveryName;
        @BindView(R.id.tv_distance)
        TextView tv_distance;
        @BindView(R.id.iv_deliveryImage)
        ImageView iv_deliveryImage;
        @BindView(R.id.rb_deliveryRating)
        RatingBar rb_deliveryRating;
        @BindView(R.id.btn_more)
        Button btn_more;
        public DeliveryListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The position is read when the click happens, not when the holder is created, because
            // one holder is reused for different rows as the list scrolls.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    mClickListener.OnItemClickListener(position);
                }
            });
            btn_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    mClickListener.OnItemClickListener(position);
                }
            });
        }
        public void bind(Provider currentProvider){
            tv_deliveryName.setText(currentProvider.getName());
            // The distance is followed by a space and the localized km string resource.
            tv_distance.setText(currentProvider.getDistance()+" "+tv_distance.getContext().getString(R.string.km));
            // RatingBar takes a float, so the rate is cast.
            rb_deliveryRating.setRating((float) currentProvider.getRate());
            // Shows the loading placeholder while the image downloads and no_image if the load
            // fails. With no image (Picasso refuses an empty path) no_image shows at once.
            boolean noImage = TextUtils.isEmpty(currentProvider.getImage());
            Picasso.get().load(noImage ? null : currentProvider.getImage()).placeholder(noImage ? R.drawable.no_image : R.drawable.image_loading).error(R.drawable.no_image).into(iv_deliveryImage);
        }
    }
    @Override
    public void onBindViewHolder(@NonNull DeliveryListAdapter.DeliveryListViewHolder holder, int position) {
          // position indexes mDeliveryList directly, so the list and the item count must not fall
          // out of step.
          holder.bind(mDeliveryList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDeliveryList.size();
    }
    public void addDeliveryList(List<Provider>list){
        // The start is read before appending. With 10 rows and 5 new ones, rows 10 to 14 are
        // reported as inserted.
        int startPosition = mDeliveryList.size();
        // If the list was empty, the whole data set is refreshed instead of reporting a range
        // insert.
        if (mDeliveryList.size()==0){
            mDeliveryList.addAll(list);
            notifyDataSetChanged();
        }else{
            mDeliveryList.addAll(list);
            notifyItemRangeInserted(startPosition,list.size());
        }
    }
    public interface DeliveryListClickListener{
        /**
         * Receives the adapter position of the tapped row or of its more button.
         */
        void OnItemClickListener(int position);
    }
}
