/*
 * Shows the terms and conditions screen. On creation it binds the views, asks the presenter to
 * fetch the terms text for the current localization, and sets the title; the back icon closes the
 * screen.
 */
package com.bravador.taxiorder.Authentication.TermsAndCondition;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Utilities.ParentClass;

public class TermsAndConditionActivity extends AppCompatActivity {


    TermsAndConditionPresenter termsAndConditionsPresenter;
    String language;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_TermsAndConditions)
    TextView tv_TermsAndConditions;
    @BindView(R.id.tv_title)
    TextView tv_title;
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_condition);
        ButterKnife.bind(this);
        // The presenter writes the fetched text straight into tv_TermsAndConditions, so it must be
        // created after ButterKnife.bind has filled that field.
        termsAndConditionsPresenter = new TermsAndConditionPresenter(this);
        language = ParentClass.getLocalization(this);
        termsAndConditionsPresenter.getTerms(language);
        tv_title.setText(R.string.termsAndCondition);
    }

    @OnClick(R.id.iv_back)
    void Back() {
        this.finish();
    }
}
