/*
 * Shows one image with pinch zoom and lets the user turn it in quarter steps. onCreateView
 * inflates the layout, binds the two views, loads the image named by the "url" argument into the
 * PhotoView, and wires the rotate container to rotate(), which keeps the running angle in the
 * rotation field.
 */
package com.bravador.taxiorder.Main.ZoomLayout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.senab.photoview.PhotoView;
import com.bravador.taxiorder.R;
import com.squareup.picasso.Picasso;

import java.io.File;

public class ZoomFragment extends Fragment {


    @BindView(R.id.photo_view)
    PhotoView photoView;
    @BindView(R.id.li_rotate)
    LinearLayout li_rotate;

    /**
     * Running angle in degrees; starts at 0 for each new fragment instance.
     */
    int rotation=0;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_zoom, container, false);
        ButterKnife.bind(this,view);
        // Without arguments no image is requested.
        if (getArguments() != null) {
            String url = getArguments().getString("url");
            Boolean offline = getArguments().getBoolean("isOffline",false);
            // With "isOffline" true, url is read as a local file path; otherwise Picasso treats it
            // as a URI string. The placeholder shows while loading, the error drawable if loading
            // fails.
            if (offline){
                Picasso.get()
                        .load(new File(url))
                        .placeholder(R.drawable.image_loading)
                        .error(R.drawable.bottom_background)
                        .into(photoView);

            }else {
                Picasso.get()
                        .load(url)
                        .placeholder(R.drawable.image_loading)
                        .error(R.drawable.bottom_background)
                        .into(photoView);

            }
        }
        li_rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rotate();
            }
        });
        return view;
    }

    public void rotate(){
       // Adds 90 per tap without wrapping: three taps give 270, a fifth gives 450.
       rotation = rotation + 90;
       photoView.setRotationTo(rotation);
    }

}
