/*
 * Displays one chat: it reads the chat's ids, name, channel and flags from a ChatParse argument,
 * loads history through MyChattPresenter and listens on a Pusher channel for new messages. Once
 * SetUpUi has run, messagesList and the adapter's list are the same object, so adding to either
 * updates both. A sent message shows at once as a pending row with createdAt -5, which the
 * realtime handler or a failed request later removes. Dragging to the top fetches older pages, and
 * the finish button opens a rating dialog whose submit sends the close request.
 */
package com.bravador.taxiorder.Main.MyConversations.Chatt.View;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bravador.taxiorder.Main.MainUserActivity;
import com.bravador.taxiorder.Main.MyConversations.Chatt.ChattListAdapter;
import com.bravador.taxiorder.Main.MyConversations.Chatt.Presenter.MyChattPresenter;
import com.bravador.taxiorder.Models.ChattResponse.Message;
import com.bravador.taxiorder.Models.ChattResponse.Paginate;
import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Utilities.ChatParse;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.bravador.taxiorder.Utilities.SharedClass;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.Channel;
import com.pusher.client.channel.ChannelEventListener;

import java.util.ArrayList;
import java.util.List;

public class ChattFragment extends Fragment implements ChattView {
    /**
     * Null until the first history reply; it and chattListAdapter are both set in
     * onMessageRecived.
     */
    public List<Message> messagesList;
    View view;
    Pusher pusher;
    PusherOptions options;
    Channel channel;
    String channelName;
    String id,cart_id;
    String ProviderName;
    /**
     * Latest paging info from the server, replaced on every reply and read when deciding whether
     * an older page exists.
     */
    Paginate paginate;

    @BindView(R.id.v_loading)
    View v_loading;
    @BindView(R.id.v_empty)
    View v_empty;
    @BindView(R.id.v_connectionProblem)
    View v_connectionProblem;
    @BindView(R.id.rv_chatList)
    public RecyclerView rv_chatList;
    @BindView(R.id.liSend)
    LinearLayout liSend;
    @BindView(R.id.btn_down)
    ImageView btn_down;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.message)
    EditText message;
    @BindView(R.id.progress_load_more)
    ProgressBar progress_load_more;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lisf)
    LinearLayout lisf;
    @BindView(R.id.lifished)
    LinearLayout lifished;

    /**
     * Page to request next; 1 means a fresh load that rebuilds the list.
     */
    int page = 1;
    /**
     * Set when the user starts dragging and cleared once the top is reached, so one drag asks for
     * at most one page.
     */
    private boolean Loading = false;

    boolean fromCoversation = false;
    public MyChattPresenter myChattPresenter;
    public ChattListAdapter chattListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_chatt, container, false);
        ButterKnife.bind(this, view);
        myChattPresenter = new MyChattPresenter(this);

        // The "chat" argument must hold a ChatParse.
        ChatParse chatParse = (ChatParse) getArguments().getSerializable("chat");
        id = chatParse.getChat_ID();
        cart_id = chatParse.getCart_id();
        ProviderName = chatParse.getPerson_Name();
        fromCoversation = chatParse.isNotFrom_Cart();
        channelName = chatParse.getChannel_Name();

        HandelActionBar(fromCoversation);
        ((MainUserActivity) getActivity()).HideButtomNaviation();
        HandleChatAccsess(chatParse);

        tv_title.setText(ProviderName);
        page = 1;
        // The history request is only queued here; until its reply builds the adapter, realtime
        // events are skipped by the handler.
        IsInternetAvailable();
        subscribeToChannel();
        HandelActionBar(fromCoversation);
        return view;
    }

    private void HandleChatAccsess(ChatParse chatParse) {
        // A finished chat hides the input bar and shows the finished notice; here the finish
        // button is shown for an open chat that may be finished.
        if (chatParse.isFinshed()) {
            liSend.setVisibility(View.GONE);
            lifished.setVisibility(View.VISIBLE);
        }
        if (!chatParse.isFinshed() && chatParse.isCanFinshed()) {
            tv_finish.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedClass.back(view, getContext(), getFragmentManager());
    }

    @OnClick({R.id.iv_back, R.id.btn_down, R.id.iv_send,R.id.tv_finish})
    public void HandleClicks(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getFragmentManager().popBackStack();
                break;
            case R.id.btn_down:
                // Needs the history to have loaded, since messagesList is null before that.
                rv_chatList.smoothScrollToPosition(messagesList.size() - 1);
                break;
            case R.id.iv_send:
                // Empty input, or any before the history has built the list, is ignored (it stays
                // in the box); whitespace-only text is still sent.
                if (chattListAdapter != null && this.message.getText().toString().length() > 0) {
                    myChattPresenter.SendMessage(cart_id,id, this.message.getText().toString());
                    ParentClass.playSendSound(getContext());

                    // Built locally so the text shows at once: the type contains "Client", giving
                    // the own-message layout, and createdAt -5 marks it pending so the row shows
                    // the sending label.
                    Message newMessage = new Message();
                    newMessage.setType("App//Client");
                    newMessage.setMessageDateFromHere(true);
                    newMessage.setMessage(this.message.getText().toString());
                    newMessage.setCreatedAt((long) -5);
                    chattListAdapter.addmsg(newMessage);
                    DismissEmpty();
                    chattListAdapter.notifyItemInserted(messagesList.size()-1);
                    rv_chatList.scrollToPosition(messagesList.size() - 1);
                    // The box is cleared last, after its text has been read for both the request
                    // and the row.
                    this.message.setText("");
                }
                break;
            case R.id.tv_finish:
                RateDialog(id);
                break;
            default:
                break;
        }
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

    @Override
    public void SetUpUi(List<Message> messagesList) {
        // Runs on every first-page reply, each time with a new adapter and another scroll
        // listener.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        chattListAdapter = new ChattListAdapter(messagesList, getContext());
        rv_chatList.setLayoutManager(linearLayoutManager);
        rv_chatList.setAdapter(chattListAdapter);
        rv_chatList.scrollToPosition(messagesList.size() - 1);

        rv_chatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    Loading = true;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                // Scrolling down shows the jump-to-end button and hides it once the last item is
                // on screen: with 10 children from first visible position 40 of 50 items, 10 + 40
                // >= 50 hides it.
                if (dy > 0) {
                    btn_down.setVisibility(View.VISIBLE);
                    int visibleItemCount = linearLayoutManager.getChildCount();
                    int totalItemCount = linearLayoutManager.getItemCount();
                    int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        btn_down.setVisibility(View.GONE);
                    }
                }
                // dragging up to the first item loads the next older page
                if (dy < 0 && ChattFragment.this.Loading) {
                    if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        ChattFragment.this.Loading = false;
                        // Only when another page exists: with current page 2 and total 3, page 3
                        // is requested; with 3 and 3 nothing is sent and the flag stays cleared
                        // until the next drag.
                        if (paginate.getCurrentPage() < paginate.getTotal()) {
                            progress_load_more.setVisibility(View.VISIBLE);
                            page = ChattFragment.this.paginate.getCurrentPage() + 1;
                            myChattPresenter.GetMessages(page, id, fromCoversation);
                        }
                    }
                }
            }

        });
    }

    @Override
    public void IsInternetAvailable() {
        // Without a connection only the connection-problem view is shown and nothing is requested;
        // the retry button calls this again with the current page.
        if (ParentClass.isInternetAvailable(getContext())) {
            DismissConnectionProplem();
            ShowProgress();
            myChattPresenter.GetMessages(page, id, fromCoversation);
        } else {
            ShowConnectionProplem();
        }
    }

    @Override
    public void onMessageRecived(List<Message> messageList, Paginate paginate, boolean isLoadMore) {
        this.paginate = paginate;
        DismissProgress();
        DismissConnectionProplem();
        DismissEmpty();
        // A first-page reply replaces the list; an empty one still gets a fresh ArrayList so sent
        // messages have a list to join.
        if (!isLoadMore) {
            if (messageList.size() > 0) {
                this.messagesList = messageList;
                SetUpUi(messageList);
            } else {
                ShowEmpty();
                this.messagesList = new ArrayList<>();
                SetUpUi(this.messagesList);
            }
        } else {
            progress_load_more.setVisibility(View.GONE);
            // Older messages go in front of the shared list, which the adapter sees because it
            // holds this same list.
            this.messagesList.addAll(0,messageList);
            chattListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void sendMsg(String msg) {
    }

    @Override
    public void ShowEmpty() {
        v_empty.setVisibility(View.VISIBLE);
        // The container turns white behind the empty-state view and goes transparent again in
        // DismissEmpty.
        lisf.setBackgroundColor(getContext().getResources().getColor(R.color.colorWhite));
    }

    @Override
    public void DismissEmpty() {
        v_empty.setVisibility(View.GONE);
        lisf.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
    }

    @OnClick(R.id.btn_tryAgain)
    public void reTryConnnect() {
        IsInternetAvailable();
    }

    public static final String PUSHER_API_KEY = "YOUR_PUSHER_API_KEY";

    public void subscribeToChannel() {
        // With the server setting given, the realtime host and port are the server's own.
        String server = System.getProperty("taxiorder.server");
        // Without the server setting, the hosted service is used with the "eu" cluster.
        options = server == null ? new PusherOptions().setCluster("eu") : new PusherOptions()
                .setHost(Uri.parse(server).getHost()).setWsPort(Uri.parse(server).getPort()).setEncrypted(false);
        pusher = new Pusher(PUSHER_API_KEY, options);
        channel = pusher.subscribe(channelName);
        // Events named "ClientProviderMessage" on this chat's channel carry new messages; the
        // listener is bound before connect is called.
        channel.bind("ClientProviderMessage", new ChannelEventListener() {
            @Override
            public void onSubscriptionSucceeded(String channelName) {
                Log.d("Constraints", channelName + "onSubscriptionSucceeded: ");
            }

            @Override
            public void onEvent(String channelName, String eventName, String data) {
                try {
                    // Pusher calls back off the main thread, so the list and views change on the
                    // UI thread; if the fragment is detached, getActivity() is null and the
                    // exception ends in the catch, dropping the event.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Before the history has built the list, the message is left to it.
                            if (chattListAdapter == null) return;
                            DismissEmpty();
                            // Any pending sending rows are dropped before the incoming message is
                            // appended at the end.
                            chattListAdapter.removeOfflineMessage();
                            // The event data is JSON for a single Message.
                            Message message = new Gson().fromJson(data, Message.class);
                            messagesList.add(message);
                            chattListAdapter.notifyDataSetChanged();
                            rv_chatList.scrollToPosition(messagesList.size() - 1);
                        }
                    });
                } catch (Exception e) {
                }
            }
        });
        pusher.connect();

    }

    public void HandelActionBar(boolean formMychat) {
        // Shows the finish button for any chat whose isNotFrom_Cart flag is false, whatever the
        // finished flags checked in HandleChatAccsess.
        if (!formMychat) {
            tv_finish.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Kept in a field because the presenter dismisses it when the close request returns.
     */
    public Dialog Ratedialog;

    public void RateDialog(final String chatId) {
        // Each click builds a new dialog, and the field then points at the newest one.
        Ratedialog = new Dialog(getContext(), R.style.NewDialog1);
        Ratedialog.setContentView(R.layout.view_chat_dialog_rating);
        Ratedialog.setCanceledOnTouchOutside(true);
        Ratedialog.setCancelable(true);
        Ratedialog.show();

        final Button Submit = Ratedialog.findViewById(R.id.btn_submitRating);
        final RadioButton yes = Ratedialog.findViewById(R.id.rd_y);
        final RadioButton no = Ratedialog.findViewById(R.id.rd_n);
        final ProgressBar progressBar = Ratedialog.findViewById(R.id.progress_bar);
        final RatingBar ratingBar = Ratedialog.findViewById(R.id.rb_deliveryRating);

        Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit is hidden so it cannot be pressed again while the request runs.
                Submit.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // The star value as text, e.g. 4 stars gives "4.0".
                String rating = String.valueOf(ratingBar.getRating());
                String answer;
                // The answer is "y" only when yes is checked; no, or neither, gives "n".
                if (yes.isChecked())
                    answer = "y";
                else
                    answer = "n";

                myChattPresenter.EndChat(chatId, rating, answer);
            }
        });
    }

}
