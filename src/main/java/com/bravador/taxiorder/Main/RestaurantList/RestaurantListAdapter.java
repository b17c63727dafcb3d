/*
 * Shows restaurants as rows of name, distance, image and a more button, and reports taps by row
 * position to a single listener. The adapter keeps the list it is given rather than a copy, so the
 * fragment that passed it in and this adapter see the same rows, and the fragment can read a
 * tapped row by the reported position. New pages are appended with addRestaurantList, and a new
 * search empties the list first with clearData.
 */
package com.bravador.taxiorder.Main.RestaurantList;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.taxiorder.Models.RestaurantListResponse.Restaurant;
import com.bravador.taxiorder.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RestaurantListAdapter extends RecyclerView.Adapter<RestaurantListAdapter.DeliveryListViewHolder> {
    List<Restaurant> mRestaurantList;
    RestaurantListClickListener mClickListener;

    public RestaurantListAdapter(List<Restaurant> mRestaurantList) {
        this.mRestaurantList = mRestaurantList;
    }

    public void setOnClickListener(RestaurantListClickListener mClickListener){
        this.mClickListener=mClickListener;
    }

    @NonNull
    @Override
    public DeliveryListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_restaurants_list_item, viewGroup, false);

        DeliveryListViewHolder holder = new DeliveryListViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DeliveryListViewHolder deliveryListViewHolder, int i) {
        deliveryListViewHolder.bind(mRestaurantList.get(i));
    }

    @Override
    public int getItemCount() {
        return mRestaurantList.size();
    }

    /**
     * Appends a page. Starting from an empty list, the whole set is refreshed; otherwise only the
     * new range is announced, starting at the old size. Example: 10 rows plus 5 new ones gives
     * notifyItemRangeInserted(10, 5), so rows 0 to 9 are not rebound.
     */
    public void addRestaurantList(List<Restaurant> addedRestaurantList) {
        int restaurantListSize = mRestaurantList.size();
        if (mRestaurantList.size() == 0) {
            mRestaurantList.addAll(addedRestaurantList);
            notifyDataSetChanged();
        } else {

            mRestaurantList.addAll(addedRestaurantList);
            notifyItemRangeInserted(restaurantListSize, addedRestaurantList.size());
        }

    }

    public void clearData() {
        mRestaurantList.clear();
        notifyDataSetChanged();
    }

    public interface RestaurantListClickListener {
      void  OnItemClickListener(int position);

    }
    /**
     * An inner, non-static class, so its click handlers can reach the adapter's listener.
     */
    public class DeliveryListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_restaurantName)
        TextView tv_restaurantName;
        @BindView(R.id.tv_distance)
        TextView tv_distance;
        @BindView(R.id.iv_restaurantImage)
        ImageView iv_restaurantImage;
        @BindView(R.id.btn_more)
        Button btn_more;
        public DeliveryListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The row and its more button report the same position, so both open the same details.
            // setOnClickListener must have been called before any tap, because the listener is
            // used without a null check.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position=getAdapterPosition();
                    mClickListener.OnItemClickListener(position);
                }
            });

            btn_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position=getAdapterPosition();
                    mClickListener.OnItemClickListener(position);
                }
            });


        }

        public void bind(Restaurant restaurant) {
            tv_restaurantName.setText(restaurant.getName());
            // Distance is shown as the raw value, a space, then the R.string.km text; a distance
            // of 2.5 gives "2.5 " followed by that text.
            tv_distance.setText(""+restaurant.getDistance()+" "+tv_distance.getContext().getString(R.string.km));


            // picaso
            String imageUrl = restaurant.getImage();
            // Shows image_loading while fetching and no_image if the load fails. With no image
            // (Picasso refuses an empty path) no_image shows at once.
            boolean noImage = TextUtils.isEmpty(imageUrl);
            Picasso.get()
                    .load(noImage ? null : imageUrl)
                    .placeholder(noImage ? R.drawable.no_image : R.drawable.image_loading)
                    .error(R.drawable.no_image)
                    .into(iv_restaurantImage);



        }
    }

}
