/*
 * Intro screen that shows server-provided slides in a horizontal RecyclerView, with a second
 * RecyclerView of dots beneath it. onCreate binds the views, builds both adapters and then asks
 * IntroPresenter for intro data in the stored language. The presenter calls back through
 * IIntroListView to toggle the progress bar, report errors or deliver the data, which is appended
 * to both adapters. The login and sign-up buttons record that the intro has been seen, then
 * replace the task with the chosen screen.
 */
package com.bravador.taxiorder.Authentication.Intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorder.Authentication.Intro.IntroResponse.IntroResponse;
import com.bravador.taxiorder.Authentication.Login.LoginActivity;
import com.bravador.taxiorder.Authentication.SignUp.SignUpActivity;
import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.bravador.taxiorder.Utilities.SharedPrefManager;

import java.util.ArrayList;

public class IntroActivity extends AppCompatActivity implements IIntroListView {


    @BindView(R.id.cardsViewPager)
    RecyclerView viewPager;

    ViewPagerListAdapter viewPagerListAdapter;

    @BindView(R.id.cardSliderIndicator)
    RecyclerView ivIndicator;


    IndicatorListAdapter indicatorListAdapter;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    IntroPresenter introPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        ButterKnife.bind(this);
        // setupUI must run before the request starts, because the response callback adds to the
        // adapters that setupUI creates.
        setupUI();
        introPresenter = new IntroPresenter(this);
        introPresenter.getIntro(ParentClass.getLocalization(this));

    }


    @Override
    public void setupUI() {

        indicatorListAdapter = new IndicatorListAdapter(new ArrayList<String>());

        viewPagerListAdapter = new ViewPagerListAdapter(new ArrayList<>(), indicatorListAdapter);
        viewPager.setAdapter(viewPagerListAdapter);
        viewPager.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));


        ivIndicator.setAdapter(indicatorListAdapter);
        ivIndicator.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // On each scroll step, the dot of the first visible slide is selected, even if that slide
        // is only partly visible. For example, halfway from slide 0 to slide 1, dot 0 stays lit
        // until slide 0 leaves the screen.
        viewPager.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LinearLayoutManager layoutManager =
                        ((LinearLayoutManager) viewPager.getLayoutManager());
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                indicatorListAdapter.setSelectedPosition(firstVisibleItemPosition);
            }
        });
    }

    @Override
    public void showProgressDialog() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressDialog() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void getErrorMessage(String error, Throwable t) {
        if (t != null)
            ParentClass.handleException(this, t);
        else
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();

        // The progress bar is hidden here as well as in the presenter.
        hideProgressDialog();
    }

    @Override
    public void onIntroResponse(IntroResponse introResponse) {
        // Both adapters receive the same list, so there is one dot per slide.
        indicatorListAdapter.addMore(introResponse.getData());
        viewPagerListAdapter.addMore(introResponse.getData());
    }

    @OnClick({R.id.btnLogin, R.id.btnSignUp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                // The flag is saved before leaving, so it is recorded whichever button is pressed.
                SharedPrefManager.getInstance(this).setFirstTime(false);
                startActivity(new Intent(this, LoginActivity.class));
                // finishAffinity closes this activity and those below it in the task, so going
                // back from login does not return to the intro.
                finishAffinity();

                break;
            case R.id.btnSignUp:
                SharedPrefManager.getInstance(this).setFirstTime(false);
                startActivity(new Intent(this, SignUpActivity.class));
                finishAffinity();
                break;
        }
    }
}
