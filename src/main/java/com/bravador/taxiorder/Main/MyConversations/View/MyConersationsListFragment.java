/*
 * Shows the user's conversations as a paged list and opens a chat for a tapped row. onCreateView
 * binds the views and creates the presenter. If the device is online, it shows the loader and asks
 * for page 1. OnMyConversationCome builds the list through SetUpUi or appends later pages through
 * the adapter. The scroll listener set in SetUpUi asks for the next page when a drag reaches the
 * last item, using the paginate from the latest reply. Tapping a row packs its ids and names into
 * a ChatParse and swaps this fragment for a ChattFragment.
 */
package com.bravador.taxiorder.Main.MyConversations.View;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorder.Main.MainUserActivity;
import com.bravador.taxiorder.Main.MyConversations.Chatt.View.ChattFragment;
import com.bravador.taxiorder.Main.MyConversations.MyConversationListAdapter;
import com.bravador.taxiorder.Main.MyConversations.Presenter.MyConversationPresenter;
import com.bravador.taxiorder.Models.MyConversationsResponse.Chat;
import com.bravador.taxiorder.Models.MyConversationsResponse.Paginate;
import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Utilities.ChatParse;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.bravador.taxiorder.Utilities.SharedClass;

import java.util.List;

public class MyConersationsListFragment extends Fragment implements MyConversationView
{
    MyConversationPresenter presenter;
    @BindView(R.id.v_loading)
    View v_loading;
    @BindView(R.id.v_connectionProblem)
    View v_connectionProblem;
    @BindView(R.id.v_empty)
    View v_empty;
    MyConversationListAdapter myConversationListAdapter;
    List<Chat> chatsList;
    @BindView(R.id.rv_conversaionsList)
    RecyclerView rv_conversaionsList;
    View view;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.progress_load_more)
    ProgressBar progress_load_more;

    /**
     * Replaced on every reply and read by the scroll listener; it is set before SetUpUi runs, so
     * the listener never sees it empty.
     */
    Paginate paginate;
    /**
     * Set when the user starts a drag and cleared when a next-page check fires, so one drag sends
     * at most one request.
     */
    boolean Loading = false;
    /**
     * The page last requested; reset to 1 when the view is created and when a chat is opened.
     */
    int page=1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.fragment_my_conersations_list, container, false);
        ButterKnife.bind(this, view);
        presenter = new MyConversationPresenter(this);
        // Resetting here makes the first fetch for a new view ask for page 1, whose reply rebuilds
        // the list instead of appending to it.
        page=1;
        IsInternetAvailable();
        //get title
        tv_title.setText(R.string.MyConversations);
        ((MainUserActivity) getActivity()).ShowButtomNav();
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        SharedClass.back(view, getContext(), getFragmentManager());
        ((MainUserActivity) getActivity()).setButtomNavSelectedItemId(R.id.nav_chat);

    }

    @Override
    public void ShowEmpty()
    {
        v_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void DismissEmpty()
    {
        v_empty.setVisibility(View.GONE);
    }

    @Override
    public void ShowProgress()
    {
        v_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void ShowConnectionProplem()
    {
        v_connectionProblem.setVisibility(View.VISIBLE);
    }

    @Override
    public void DismissProgress()
    {
        v_loading.setVisibility(View.GONE);
    }

    @Override
    public void DismissConnectionProplem()
    {
        v_connectionProblem.setVisibility(View.GONE);
    }

    @Override
    public void SetUpUi(List<Chat> mylist)
    {
        //initialize adapter
        myConversationListAdapter =new MyConversationListAdapter(mylist);
        // Declared final so the scroll listener below can read its counts.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rv_conversaionsList.setLayoutManager(linearLayoutManager);
        rv_conversaionsList.setAdapter(myConversationListAdapter);
        rv_conversaionsList.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a user drag arms the next-page check.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    Loading = true;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // Upward scrolls (negative dy) are ignored, since they never reach the end of the
                // list.
                if (dy >= 0)
                {
                    int visibleItems = linearLayoutManager.getChildCount();
                    int totalitems = linearLayoutManager.getItemCount();
                    int FirstVisibleItemPos = linearLayoutManager.findFirstVisibleItemPosition();
                    if (Loading)
                        if (visibleItems + FirstVisibleItemPos >= totalitems)
                        {
                            Loading = false;
                            // For example, currentPage 2 with total 3 requests page 3;
                            // progress_load_more then stays visible until OnMyConversationCome
                            // hides it.
                            if (paginate.getCurrentPage() < paginate.getTotal())
                            {
                                progress_load_more.setVisibility(View.VISIBLE);

                                page=paginate.getCurrentPage()+1;
                                presenter.GetMyConversations(page);
                            }
                        }
                }
            }
        });
        myConversationListAdapter.OpenChatPage(new MyConversationListAdapter.RecycleMyConversationsClickInterface()
        {
            @Override
            public void OnItemClickMyconversationListener(int position)
            {
                //get data and move to another fragment
                    OpenChatPage(position+"");
                // The position indexes chatsList, so a row from a later page is found only if the
                // adapter's addmore grows that same list.
                String name = chatsList.get(position).getProvider().getName();
                String Conversation_id = String.valueOf(chatsList.get(position).getId());
                ChattFragment chattFragment =new ChattFragment();
                ChatParse chat =new ChatParse();
                // These values go into the ChatParse that is passed to the chat screen under the
                // "chat" key.
                chat.setCart_id(String.valueOf(chatsList.get(position).getCartId()));
                chat.setChannel_Name(chatsList.get(position).getChannel_name());
                chat.setChat_ID(Conversation_id);
                chat.setNotFrom_Cart(true);
                    chat.setCanFinshed(chatsList.get(position).isWithprovider());

                chat.setPerson_Name(name);
                Bundle bundle=new Bundle();
                bundle.putSerializable("chat",chat);
                chattFragment.setArguments(bundle);
                if(chatsList.get(position).getChat_type().equals("finished"))
                    chat.setFinshed(true);
                page=1;
                ParentClass.replaceFragment(chattFragment,getString(R.string.chat));


            }
        });
    }

    @Override
    public void OpenChatPage(String position)
    {

    }

    @Override
    public void OnMyConversationCome(List<Chat> mylist, Paginate paginate,boolean loaded)
    {
        // Stored first, so the next scroll check compares against the newest page numbers.
        this.paginate=paginate;
        DismissProgress();
        DismissEmpty();
        // When loaded is false (page 1), an empty list shows the empty view and any other list
        // builds the screen. When it is true (a later page), the bottom spinner is hidden.
        if (!loaded)
        {
            if (mylist.size() > 0)
            {
                chatsList=mylist;
                SetUpUi(mylist);
            } else
                ShowEmpty();
        } else
        {
            progress_load_more.setVisibility(View.GONE);
            // Later pages go through the adapter, which extends the list kept from page 1.
            myConversationListAdapter.addmore(mylist);
        }

    }

    @Override
    public void IsInternetAvailable()
    {
        // Only the online path shows the loader and fetches. Offline, the retry view is shown, and
        // a click on it runs this check again through reTryConnnect.
        if (ParentClass.isInternetAvailable(getContext()))
        {
            DismissConnectionProplem();
            ShowProgress();
            presenter.GetMyConversations(page);
        } else
            ShowConnectionProplem();

    }

    @OnClick(R.id.v_connectionProblem)
    public void reTryConnnect()
    {
        IsInternetAvailable();

    }

}
