/*
 * Shows a list of image URLs, one row per string, each loaded with Picasso and showing placeholder
 * and error images. Tapping an image opens ZoomFragment with that URL under the key "url" through
 * ParentClass.replaceFragment. The adapter keeps the list it was given and reads it for the row
 * count, for binding and on each tap.
 */
package com.bravador.taxiorder.Main.MyRequests.OrderDetails;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.taxiorder.Main.ZoomLayout.ZoomFragment;
import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ordersDetailsImagesAdapter extends RecyclerView.Adapter<ordersDetailsImagesAdapter.ItemViewHolder> {

    List<String> images;
    Context context;

    public ordersDetailsImagesAdapter(List<String> images, Context context) {
        this.images = images;
        this.context = context;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.orderdetails_images_listitem, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Each bind starts a Picasso load into the row's ImageView for the URL at that position.
        holder.bind(images.get(position));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView imageView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is set once per holder and reads the holder's current adapter position
            // at tap time, so a recycled row opens the image it now shows.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ZoomFragment fragment = new ZoomFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", images.get(getAdapterPosition()));
                    fragment.setArguments(bundle);
                    ParentClass.replaceFragment(fragment, "zoom");
                }
            });

        }

        public void bind(String image) {
            // Picasso shows image_loading until the load finishes and no_image if it fails, and a
            // new load into the same ImageView replaces the one still running for it.
            Picasso.get()
                    .load(image)
                    .placeholder(R.drawable.image_loading)
                    .error(R.drawable.no_image)
                    .into(imageView);
        }
    }

    public interface RecycleMyRequestsClickInterface {
        void OnItemClickMyRrequestListener(int pos);
    }
}
