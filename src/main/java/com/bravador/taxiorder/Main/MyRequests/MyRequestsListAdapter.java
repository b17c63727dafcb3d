/*
 * Shows a list of orders as rows in a RecyclerView and reports taps back by row position. The
 * adapter keeps the order list it is given. A holder's row is inflated once, bind fills it each
 * time the row is shown, and addmore appends a page and redraws everything. A tap on the row or on
 * its button calls the listener set through OpenRequestPage, so that setter must run before the
 * user can tap.
 */
package com.bravador.taxiorder.Main.MyRequests;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.taxiorder.Models.OrdersResponse.Order;
import com.bravador.taxiorder.R;

import java.util.List;

public class MyRequestsListAdapter extends RecyclerView.Adapter<MyRequestsListAdapter.ItemViewHolder>   {
    List<Order> RequestsList;
    Context context;
    RecycleMyRequestsClickInterface clickListener;
    public interface RecycleMyRequestsClickInterface{
        void OnItemClickMyRrequestListener(int position);
    }

    public void OpenRequestPage(RecycleMyRequestsClickInterface clickListener) {
        this.clickListener = clickListener;
    }
    /**
     * The list is kept, not copied, so addmore also grows the caller's list.
     */
    public MyRequestsListAdapter(List<Order> requestsList, Context context) {
        RequestsList = requestsList;
        this.context = context;
    }
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_my_request_listitem, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(RequestsList.get(position));
    }
    @Override
    public int getItemCount() {
        return RequestsList.size();
    }
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_orderDate)
        TextView tv_orderDate;
        @BindView(R.id.tv_orderNumber)
        TextView tv_orderNumber;
        @BindView(R.id.tv_orderState)
        TextView tv_orderState;
        @BindView(R.id.tv_resturantName)
        TextView tv_resturantName;
        @BindView(R.id.btn_more)
        Button btn_more;
        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
            btn_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition gives the row's current place in the adapter, which can
                    // be NO_POSITION (-1) while the list is being redrawn, and the listener
                    // receives that value as it is.
                    int i = getAdapterPosition();
                    clickListener.OnItemClickMyRrequestListener(i);
                }
            });
            // Tapping anywhere on the row does the same as the button, so both report the same
            // position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int i = getAdapterPosition();
                    clickListener.OnItemClickMyRrequestListener(i);
                }
            });
        }

        public void bind(Order item) {

            tv_orderDate.setText(context.getString(R.string.OrderDate)
                    +item.getOrderDate());
            tv_orderNumber.setText(context.getString(R.string.OrderNumber)
                    +item.getOrderNum());
            // pending, open, accepted and onDelivery each map to their own string, and any other
            // status value, known or not, shows the finished text.
            if(item.getStatus().equals("pending"))
                tv_orderState.setText(context.getString(R.string.pending));
            else if((item.getStatus().equals("open")))
                tv_orderState.setText(context.getString(R.string.neww));
            else if (item.getStatus().equals("accepted"))
                tv_orderState.setText(context.getString(R.string.accepted));
            else if(item.getStatus().equals("onDelivery"))
                tv_orderState.setText(context.getString(R.string.onDelivery));
            else
                tv_orderState.setText(context.getString(R.string.finished));

            tv_resturantName.setText(item.getOrganizationName());


        }
    }

    /**
     * Appends a further page to the kept list and redraws every row, not only the new ones.
     */
    public void addmore(List<Order> List) {
        RequestsList.addAll(List);
        notifyDataSetChanged();
    }
}
