/*
 * Shows the About Us text in a screen with a title, a back button and overlays for loading, empty
 * content and connection problems. onCreateView binds the views, and setupUI reads the app
 * language and creates the presenter before the text is requested. The presenter reports back
 * through the IAboutUsView callbacks, which hide the loading overlay and then either fill the text
 * or show the empty or error state. Tapping the connection-problem overlay repeats the check and
 * the request.
 */
package com.bravador.taxiorder.Main.More.AboutUs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorder.Main.MainUserActivity;
import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.bravador.taxiorder.Utilities.SharedClass;

public class AboutUsFragment extends Fragment implements IAboutUsView
{
    /**
     * Created in setupUI; getDataAfterInternetCheck uses it, so setupUI has to run first.
     */
    AboutUsPresenter mAboutUsPresenter;


    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.v_loading) View v_loading;
    @BindView(R.id.v_empty) View v_empty;
    @BindView(R.id.v_connectionProblem) View v_connectionProblem;
    @BindView(R.id.tv_aboutUs) TextView tv_aboutUs;


    View view;

    /**
     * Language code sent with the request; it is read once in setupUI.
     */
    String language;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.fragment_about_us, container, false);

        ButterKnife.bind(this,view);

        setupUI();

        // Must come after setupUI, which creates the presenter and language used here.
        getDataAfterInternetCheck();

        return view;
    }

    /**
     * With no connection, nothing is requested and the overlay is shown. With a connection, the
     * request is queued and then the overlay is hidden.
     */
    public void getDataAfterInternetCheck()
    {
        if (ParentClass.isInternetAvailable(getContext()))
        {
            mAboutUsPresenter.getAboutUs(language);
            v_connectionProblem.setVisibility(View.GONE);
        }
        else v_connectionProblem.setVisibility(View.VISIBLE);
    }
    @OnClick(R.id.v_connectionProblem)
    void retryGettingData()
    {
        getDataAfterInternetCheck();
    }

    @Override
    public void OnAboutUsResponse(String aboutUs)
    {
        hideProgressDialog();

        // An empty string counts as no content, so the empty overlay shows and any earlier text
        // stays in place.
        if (!aboutUs.equals(""))
        {
            tv_aboutUs.setText(aboutUs);
            v_empty.setVisibility(View.GONE);
        }
        else v_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void setupUI()
    {

        language = ParentClass.getLocalization(getContext());
        mAboutUsPresenter = new AboutUsPresenter(this);

        handleActionBar();
    }

    @Override
    public void showProgressDialog()
    {
        v_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressDialog()
    {
        v_loading.setVisibility(View.GONE);

    }

    @Override
    public void getErrorMessage(String message, Throwable throwable)
    {
        // Errors hide only the loading overlay and leave the empty and connection-problem overlays
        // as they were.
        hideProgressDialog();

        // A throwable means the call itself failed and is passed on; without one, the server's
        // message is shown in a toast.
        if (throwable != null)
            ParentClass.handleException(getContext(),throwable);
        else
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Runs on every resume, so back handling and the hidden bottom navigation return after
        // coming back to this screen; the host activity must be a MainUserActivity.
        SharedClass.back(view,getContext(),getFragmentManager());
        ((MainUserActivity) getActivity()).HideButtomNaviation();
    }

    private void handleActionBar()
    {
        tv_title.setText(getString(R.string.about_us));
    }



    @OnClick(R.id.iv_back) void handleBackClick()
    {
        getFragmentManager().popBackStack();
    }
}
