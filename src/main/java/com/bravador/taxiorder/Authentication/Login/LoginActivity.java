/*
 * Login screen: onCreate binds the phone and password fields and then builds a LoginPresenter that
 * reads them; a tap on the login button starts the presenter's login, and the two links open the
 * forgotten-password and sign-up screens on top of this one.
 */
package com.bravador.taxiorder.Authentication.Login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorder.Authentication.ForgetPassword.ForgetPasswordActivity;
import com.bravador.taxiorder.Authentication.SignUp.SignUpActivity;
import com.bravador.taxiorder.R;

/**
 * Login with phone and password. Validation and the request are in LoginPresenter.
 */
public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPassword)
    EditText etPassword;
    LoginPresenter loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must run before the presenter is built and before any tap, since the presenter reads
        // etPhone and etPassword directly from this activity.
        ButterKnife.bind(this);
        loginPresenter = new LoginPresenter(this);
    }

    @OnClick({R.id.btnLogin, R.id.tvForgetPassword, R.id.tvSignUp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                loginPresenter.login();
                break;
            case R.id.tvForgetPassword:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.tvSignUp:
                startActivity(new Intent(this, SignUpActivity.class));
                break;
        }
    }
}
