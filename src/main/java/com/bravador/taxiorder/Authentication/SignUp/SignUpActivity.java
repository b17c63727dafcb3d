/*
 * Sign-up screen: onCreate binds the phone and password fields and then builds a SignUpPresenter
 * that reads them; the sign-up button hands off to the presenter, and the terms link opens
 * TermsAndConditionActivity on top of this screen.
 */
package com.bravador.taxiorder.Authentication.SignUp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorder.Authentication.TermsAndCondition.TermsAndConditionActivity;
import com.bravador.taxiorder.R;

/**
 * Registration with phone and password. Validation and the request are in SignUpPresenter.
 */
public class SignUpActivity extends AppCompatActivity {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPassword)
    EditText etPassword;
    SignUpPresenter signUpPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // Must precede the presenter and any tap, because the presenter reads etPhone and
        // etPassword straight from this activity.
        ButterKnife.bind(this);
        signUpPresenter = new SignUpPresenter(this);
    }

    @OnClick({R.id.btnSignUp, R.id.tvTerms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSignUp:
                signUpPresenter.signUp();
                break;
            case R.id.tvTerms:
                startActivity(new Intent(this, TermsAndConditionActivity.class));
                break;
        }
    }
}
