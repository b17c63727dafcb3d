/*
 * Shows the offers made on an order as tappable rows with a name, a price and a picture. A tap on
 * a row reports its adapter position to the listener set through OpenOfferePage, which has to be
 * set before taps arrive. bind fills the row each time it is shown, and addmore appends to the
 * kept list and redraws all rows.
 */
package com.bravador.taxiorder.Main.MyRequests.Offeres;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.taxiorder.Models.OfferesResponse.Offer;
import com.bravador.taxiorder.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyOfferesListAdapter extends RecyclerView.Adapter<MyOfferesListAdapter.ItemViewHolder>   {
    List<Offer> offeresList;
    Context context;
    RecycleOfferessClickInterface clickListener;
    public interface RecycleOfferessClickInterface{
        void OnItemClickMyOfferListener(int position);
    }

    public void OpenOfferePage(RecycleOfferessClickInterface clickListener) {
        this.clickListener = clickListener;
    }
    public MyOfferesListAdapter(List<Offer> offeresList, Context context) {
        this.offeresList = offeresList;
        this.context = context;
    }
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_offeres_listitem, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(offeresList.get(position));
    }
    @Override
    public int getItemCount() {
        return offeresList.size();
    }
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_PersonName)
        TextView tv_PersonName;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.iv_user)
        CircleImageView iv_user;
        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position may be NO_POSITION (-1) while the row is being removed or the
                    // list redrawn, and it is passed to the listener as it is.
                    int i = getAdapterPosition();
                    clickListener.OnItemClickMyOfferListener(i);
                }
            });
        }

        public void bind(Offer item) {

            tv_PersonName.setText(item.getName());
            // The price is followed by a space and the currency string, so a price of 50 shows as
            // "50 " plus that string.
            tv_price.setText(item.getPrice()+" "+context.getString(R.string.SR));
            // Picasso loads the image off the main thread, shows the loading drawable meanwhile
            // and shows the no-image drawable if loading fails.
            Picasso.get().load(item.getImage())
                    .placeholder(R.drawable.image_loading)
                    .error(R.drawable.no_image)
                    .into(iv_user);

        }
    }

    public void addmore(List<Offer> List) {
        offeresList.addAll(List);
        notifyDataSetChanged();
    }
}
