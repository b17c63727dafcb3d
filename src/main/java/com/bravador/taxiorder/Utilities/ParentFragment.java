package com.bravador.taxiorder.Utilities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravador.taxiorder.R;

/**
 * Base of list screens: the state views bound by ParentFragment_ViewBinding, the request token and
 * language, and the retry action of the connection-problem view.
 */
public class ParentFragment extends Fragment implements IParentFragmentView {
    @BindView(R.id.v_empty)
    protected View v_empty;
    @BindView(R.id.v_connectionProblem)
    protected View v_connectionProblem;
    @BindView(R.id.v_loading)
    protected View v_loading;
    @BindView(R.id.progress_load_more)
    protected ProgressBar progress_load_more;
    protected String token;
    protected String language;
    private IInternetUtility mRetryListener;

    /**
     * Subclasses call this first; it reads the stored user's token and the app language.
     */
    @Override
    public void setupUI() {
        token = "Bearer " + SharedPrefManager.getInstance(getContext()).getUserData().getToken();
        language = ParentClass.getLocalization(getContext());
    }

    public void setRetryClickListener(IInternetUtility retryListener) {
        mRetryListener = retryListener;
    }

    @OnClick(R.id.v_connectionProblem)
    void retryConnection() {
        if (mRetryListener != null)
            mRetryListener.onRetryClick();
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
    public void showLoadMoreProgress() {
        progress_load_more.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadMoreProgress() {
        progress_load_more.setVisibility(View.GONE);
    }

    /**
     * A Throwable is reported as a network or server failure; otherwise the message is shown.
     */
    @Override
    public void getErrorMessage(String message, Throwable t) {
        if (t != null)
            ParentClass.handleException(getContext(), t);
        else if (getContext() != null)
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        hideProgressDialog();
        hideLoadMoreProgress();
    }
}
