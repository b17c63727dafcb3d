/*
 * Feeds image URLs to a ViewPager. Each page is a new inflated view whose ImageView Picasso fills
 * from the URL at that position, showing a loading drawable first and a fallback drawable if the
 * load fails. The page view itself is returned to the pager as its key object. For that reason
 * isViewFromObject compares by identity, and destroyItem casts the key back to a View to remove
 * it. addImagesList appends to the caller's list and notifies the pager.
 */
package com.bravador.taxiorder.Main.RestaurantList._RestaurantDetails.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bravador.taxiorder.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RestaurantImagesViewPagerAdapter extends PagerAdapter {
    List<String> mImagesList ;
    Context mContext;
    LayoutInflater layoutInflater;

    public RestaurantImagesViewPagerAdapter(Context context,List<String> imagesList) {
        mImagesList = imagesList;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mImagesList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater is fetched from the stored context each time a page is created.
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.view_restaurant_images_item,null);
        ImageView imageView = view.findViewById(R.id.iv_restaurantImage);
        Picasso.get()
                .load(mImagesList.get(position))
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.no_image)
                .into(imageView);

        ViewPager viewPager = (ViewPager) container;
        viewPager.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewPager viewPager = (ViewPager) container;
        View view = (View) object;
        viewPager.removeView(view);
    }

    public void addImagesList(List<String> images){
        mImagesList.addAll(images);
        notifyDataSetChanged();
    }
}
