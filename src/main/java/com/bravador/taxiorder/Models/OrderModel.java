package com.bravador.taxiorder.Models;

import android.net.Uri;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The order being written, passed to the next screen as the fragment argument "order".
 * Uri is not Serializable, so the pictures are kept as uri strings.
 */
public class OrderModel implements Serializable {

    private int id;
    private String order_description;
    private ArrayList<String> images;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrder_description() {
        return order_description;
    }

    public void setOrder_description(String order_description) {
        this.order_description = order_description;
    }

    public List<Uri> getImagesUriList() {
        if (images == null)
            return null;
        List<Uri> list = new ArrayList<>();
        for (String uri : images)
            list.add(Uri.parse(uri));
        return list;
    }

    public void setImagesUriList(List<Uri> imagesUriList) {
        if (imagesUriList == null) {
            images = null;
            return;
        }
        images = new ArrayList<>();
        for (Uri uri : imagesUriList)
            images.add(uri.toString());
    }
}
