/*
 * Shows picked gallery images as a horizontal list of square thumbnails, each with a delete icon.
 * The adapter holds the caller's list itself rather than a copy, so the owner can change that list
 * and then notify the adapter. Row taps and delete taps report the row's adapter position to one
 * ImageListClickListener. That listener decides what happens, such as opening a zoom view or
 * removing the item. addImageList appends more images to the same list.
 */
package com.bravador.taxiorder.Main.RestaurantList._RestaurantDetails._UserOrderDetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.darsh.multipleimageselect.models.Image;
import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class UserOrderDetailsImageListAdapter extends RecyclerView.Adapter<UserOrderDetailsImageListAdapter.ImageListViewHolder> {
    /**
     * The caller's list itself, so removals done by the owner are seen here once the owner calls a
     * notify method.
     */
    ArrayList<Image> mImages;
    /**
     * Must be set before any row is tapped, because both click handlers call it without a null
     * check.
     */
    ImageListClickListener mClickListener;

    public UserOrderDetailsImageListAdapter(ArrayList<Image> mImages) {
        this.mImages = mImages;
    }

    public void setClickListener(ImageListClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    @NonNull
    @Override
    public ImageListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_selected_images_list_item, parent, false);
        return new ImageListViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageListViewHolder holder, int position) {
        holder.bind(mImages.get(position));
    }

    @Override
    public int getItemCount() {
        return mImages.size();
    }

    public class ImageListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_selectedImage)
        ImageView iv_selectedImage;
        @BindView(R.id.iv_deleteImage)
        ImageView iv_deleteImage;

        public ImageListViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding has to happen before the delete listener is attached, since iv_deleteImage
            // is only filled in by this call.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // A row that is being removed has no position any more.
                    if (position != RecyclerView.NO_POSITION)
                        mClickListener.OnItemClickListener(position);
                }
            });

            iv_deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, not at bind time, so the position is still correct after
                    // earlier rows were removed.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION)
                        mClickListener.OnDeleteClick(position);
                }
            });
        }

        public void bind(Image image) {
            // Width and height use the same value, so Picasso decodes every image into a square of
            // that pixel size instead of loading it at full resolution.
            int width = ParentClass.getPxValue(120, iv_selectedImage.getContext());
            int height = width;

            // The loading drawable shows until decoding finishes, and the no-image drawable
            // replaces it if the file cannot be read.
            Picasso.get()
                    .load(new File(image.path))
                    .resize(width, height)
                    .placeholder(R.drawable.image_loading)
                    .error(R.drawable.no_image)
                    .into(iv_selectedImage);
        }
    }

    public void addImageList(ArrayList<Image> imageList) {
        mImages.addAll(imageList);
        // Redraws every row, because the appended rows come after an unknown number of existing
        // ones.
        notifyDataSetChanged();
    }

    public interface ImageListClickListener {
        void OnItemClickListener(int imageListPosition);

        void OnDeleteClick(int imageListPosition);
    }
}
