/*
 * Shows the terms-and-conditions text for the stored app language. onCreateView binds the views,
 * then setupUI reads the language and creates a TermsAndConditionsPresenter, and only after that
 * does getDataAfterInternetCheck start the request. The presenter reports back through the
 * ITermsAndConditionsView methods, which toggle the loading, empty and connection-problem views
 * and fill in the text. Tapping the connection-problem view retries the check and the request.
 */
package com.bravador.taxiorder.Main.More.TermsAndCondtions;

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

public class TermsAndConditionsFragment extends Fragment implements ITermsAndConditionsView{
    TermsAndConditionsPresenter mTermsAndConditionsPresenter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.v_loading)
    View v_loading;
    @BindView(R.id.v_empty)
    View v_empty;
    @BindView(R.id.tv_TermsAndConditions)
    TextView tv_TermsAndConditions;
    @BindView(R.id.v_connectionProblem)
    View v_connectionProblem;
    String language;
    View view;

    public TermsAndConditionsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_terms_and_conditions, container, false);
        ButterKnife.bind(this, view);
        // Must come before the data request, because it sets language and creates the presenter
        // that getDataAfterInternetCheck calls.
        setupUI();
        getDataAfterInternetCheck();
        return view;
    }

    public void getDataAfterInternetCheck() {
        // With no connection no request is made and the connection-problem view is shown instead;
        // it stays visible until a retry finds a connection.
        if (ParentClass.isInternetAvailable(getContext())) {
            mTermsAndConditionsPresenter.getTermsAndConditions(language);
            v_connectionProblem.setVisibility(View.GONE);
        } else {
            v_connectionProblem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnTermsAndConditionsResponse(String message) {
        hideProgressDialog();
        // An empty body shows the empty-state view and leaves any earlier text in place; non-empty
        // text replaces it and hides that view.
        if (!message.equals("")) {
            tv_TermsAndConditions.setText(message);
            v_empty.setVisibility(View.GONE);
        } else {
            v_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupUI() {
        language = ParentClass.getLocalization(getContext());
        mTermsAndConditionsPresenter = new TermsAndConditionsPresenter(this);
        handleActionBar();
    }

    @Override
    public void showProgressDialog() {
        v_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressDialog() {
        v_loading.setVisibility(View.GONE);
    }

    @Override
    public void getErrorMessage(String error, Throwable throwable) {
        // A throwable is passed to ParentClass for handling, otherwise the server's own text is
        // toasted; loading is hidden in both cases.
        if (throwable != null) {
            ParentClass.handleException(getContext(), throwable);
        } else {
            Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
        }
        hideProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedClass.back(view, getContext(), getFragmentManager());
        ((MainUserActivity) getActivity()).HideButtomNaviation();
    }

    private void handleActionBar() {
        tv_title.setText(getString(R.string.terms_And_conditions));
    }

    @OnClick(R.id.iv_back)
    void handleBackClick() {
        getFragmentManager().popBackStack();
    }

    /**
     * The connection-problem view doubles as the retry button.
     */
    @OnClick(R.id.v_connectionProblem)
    void retryGettingData() {
        getDataAfterInternetCheck();
    }
}
