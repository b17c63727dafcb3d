/*
 * Shows the offers made on one request, whose id comes from the fragment's "id" argument, and
 * loads them page by page through OfferesMyRequestsPresenter, which answers through the
 * OfferesView methods. onCreateView binds the views, creates the presenter and asks for page 1
 * through IsInternetAvailable, which either shows the loading view and calls the presenter or
 * shows the connection-problem view. Results arrive in OnOfferesCome: the first page builds the
 * list in SetUpUi, and later pages are appended to the same adapter. The scroll listener asks for
 * the next page at the list's end, and tapping an offer opens a dialog that can send one accept to
 * the presenter.
 */
package com.bravador.taxiorder.Main.MyRequests.Offeres.View;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorder.Main.MainUserActivity;
import com.bravador.taxiorder.Main.MyRequests.Offeres.MyOfferesListAdapter;
import com.bravador.taxiorder.Main.MyRequests.Offeres.Prsenter.OfferesMyRequestsPresenter;
import com.bravador.taxiorder.Main.MyRequests.OrderDetails.View.OrderDetailsFragment;
import com.bravador.taxiorder.Models.OfferesResponse.Offer;
import com.bravador.taxiorder.Models.OfferesResponse.Paginate;
import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.bravador.taxiorder.Utilities.SharedClass;

import java.util.List;

public class OfferesListFragment extends Fragment implements OfferesView {


    /**
     * Root of the inflated layout, kept so onResume can pass it to SharedClass.back.
     */
    View view;
    OfferesMyRequestsPresenter presenter;

    @BindView(R.id.v_loading)
    View v_loading;
    @BindView(R.id.v_empty)
    View v_empty;
    @BindView(R.id.v_connectionProblem)
    View v_connectionProblem;
    @BindView(R.id.rv_offeres)
    RecyclerView rv_offeres;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.progress_load_more)
    ProgressBar progress_load_more;
    @BindView(R.id.tv_empty)
    public TextView tv_empty;


    /**
     * Offers of the first page, set only by OnOfferesCome; the click handlers look up offer ids in
     * it by adapter position.
     */
    List<Offer> offerList;
    MyOfferesListAdapter myOfferesListAdapter;

    /**
     * Paging data of the latest result, replaced on every OnOfferesCome and read by the scroll
     * listener; it stays null until the first result arrives.
     */
    Paginate paginate;
    public Dialog AcceptDialog;
    ProgressBar progress_bar_dialog;
    /**
     * Request id from the arguments, sent with every GetOfferes call.
     */
    String id;
    /**
     * Both dialog buttons check this flag, so once an accept is sent from a dialog, its further
     * taps neither send another one nor close it.
     */
    boolean IsAccepting = false;

    /**
     * Set when the user starts a drag and cleared once the list's end is reached, so each drag can
     * start at most one next-page request.
     */
    boolean Loading = false;
    /**
     * Page last asked for; onCreateView and OpenOfferesPage reset it to 1.
     */
    int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_offeres_list, container, false);
        ButterKnife.bind(this, view);
        presenter = new OfferesMyRequestsPresenter(this);
        // The caller must put the request id under the key "id" in the arguments.
        id = getArguments().getString("id");
        ((MainUserActivity) getActivity()).HideButtomNaviation();
        page = 1;
        // Page 1 is fetched only when a connection is found; otherwise only the connection-problem
        // view is shown.
        IsInternetAvailable(page);
        HandelActionBar();
        return view;
    }

    private void HandelActionBar() {
        tv_title.setText(R.string.Offeres);
    }

    @OnClick(R.id.iv_back)
    public void onback() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedClass.back(view, getContext(), getFragmentManager());
        ((MainUserActivity) getActivity()).setButtomNavSelectedItemId(R.id.nav_requests);
    }

    @Override
    public void ShowProgress() {
        v_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void ShowConnectionProplem() {
        v_connectionProblem.setVisibility(View.VISIBLE);
    }

    @Override
    public void DismissProgress() {
        v_loading.setVisibility(View.GONE);
    }

    @Override
    public void DismissConnectionProplem() {
        v_connectionProblem.setVisibility(View.GONE);
    }

    /**
     * Opens OrderDetailsFragment with the tapped offer's id as its "id" argument. Setting the
     * total to 0 stops the scroll listener from asking for more pages, because a current page of 0
     * or more is never below 0.
     */
    @Override
    public void OpenOfferesPage(int pos) {
        OrderDetailsFragment orderDetailsFragment = new OrderDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(offerList.get(pos).getId()));
        orderDetailsFragment.setArguments(bundle);
        page = 1;
        paginate.setTotal(0);
        ParentClass.replaceFragment(orderDetailsFragment, getString(R.string.order_details));
    }

    /**
     * Builds a new adapter over the first page with a vertical LinearLayoutManager, adds the
     * load-more scroll listener and registers the tap handler.
     */
    @Override
    public void SetUpUi(List<Offer> offerList) {
        myOfferesListAdapter = new MyOfferesListAdapter(offerList, getContext());
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rv_offeres.setLayoutManager(linearLayoutManager);
        rv_offeres.setAdapter(myOfferesListAdapter);

        rv_offeres.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a user drag arms the load-more check; scrolling that doesn't start with a
                // drag never triggers it.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    Loading = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Upward scrolls (negative dy) are ignored.
                if (dy >= 0) {
                    int VisibleItem = linearLayoutManager.getChildCount();
                    int TotalItem = linearLayoutManager.getItemCount();
                    int currentPos = linearLayoutManager.findFirstVisibleItemPosition();
                    // The end counts as reached when the last item is on screen: with 5 visible
                    // children, first visible position 15 and 20 items, 5 + 15 = 20 ≥ 20.
                    if (Loading && VisibleItem + currentPos >= TotalItem) {
                        Loading = false;
                        // The next page is requested only while getCurrentPage() is before
                        // getTotal(), the last page.
                        if (paginate.getCurrentPage() < paginate.getTotal()) {
                            progress_load_more.setVisibility(View.VISIBLE);
                            // With current page 2 and total 4, page becomes 3 and page 3 is
                            // requested.
                            page = paginate.getCurrentPage() + 1;
                            presenter.GetOfferes(id, paginate.getCurrentPage() + 1);
                        }
                    }
                }
            }
        });
        onOfferClick();
    }

    /**
     * Turns a tapped position into the id of the offer at that position in offerList and opens the
     * accept dialog for it.
     */
    private void onOfferClick() {
        myOfferesListAdapter.OpenOfferePage(new MyOfferesListAdapter.RecycleOfferessClickInterface() {
            @Override
            public void OnItemClickMyOfferListener(int pos) {
                String offerId=String.valueOf(offerList.get(pos).getId());
                ShowAcceptDialog(offerId);
            }
        });
    }


    /**
     * The loading, connection-problem and empty views are hidden first. If IsLoadMore is false, a
     * non-empty list replaces offerList and rebuilds the list, while an empty one shows the empty
     * view and keeps the old offerList. If it is true, the offers are appended to the adapter
     * created by an earlier SetUpUi.
     */
    @Override
    public void OnOfferesCome(List<Offer> offerList, Paginate paginate, boolean IsLoadMore) {
        this.paginate = paginate;
        DismissProgress();
        DismissConnectionProplem();
        DismissEmpty();
        if (!IsLoadMore) {
            if (offerList.size() > 0) {
                this.offerList = offerList;
                SetUpUi(offerList);
            } else {
                ShowEmpty();
            }
        } else {
            progress_load_more.setVisibility(View.GONE);
            myOfferesListAdapter.addmore(offerList);
        }
    }

    /**
     * The page parameter hides the field of the same name, so the field isn't changed here.
     */
    @Override
    public void IsInternetAvailable(int page) {
        if (ParentClass.isInternetAvailable(getContext())) {
            DismissConnectionProplem();
            ShowProgress();
            presenter.GetOfferes(id, page);
        } else {
            ShowConnectionProplem();
        }
    }

    @Override
    public void ShowEmpty() {
        v_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void DismissEmpty() {
        v_empty.setVisibility(View.GONE);
    }

    @Override
    public void ShowAcceptDialog(String offerId) {
        // Each call builds a new dialog, with no accept sent from it yet. AcceptDialog and
        // progress_bar_dialog then point to the latest one.
        IsAccepting = false;
        AcceptDialog = new Dialog(getContext(), R.style.NewDialog1);
        AcceptDialog.setContentView(R.layout.view_dialog_accept_offer);
        // Touching outside closes the dialog even after an accept was sent, since IsAccepting
        // guards only the two buttons.
        AcceptDialog.setCanceledOnTouchOutside(true);
        AcceptDialog.show();
        Button btnAccept = AcceptDialog.findViewById(R.id.btnAccept);
        Button btnRefuse = AcceptDialog.findViewById(R.id.btnRefuse);
        progress_bar_dialog = AcceptDialog.findViewById(R.id.progress_bar_dialog);
        btnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!IsAccepting) {
                    AcceptDialog.dismiss();
                }
            }
        });

        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!IsAccepting) {
                    IsAccepting = true;
                    progress_bar_dialog.setVisibility(View.VISIBLE);
                    // Neither this listener nor anything else in this class closes the dialog,
                    // hides its progress bar or clears IsAccepting once the call returns; only the
                    // next ShowAcceptDialog clears the flag.
                    presenter.AcceptOffer(offerId);
                }
            }
        });
    }
}
