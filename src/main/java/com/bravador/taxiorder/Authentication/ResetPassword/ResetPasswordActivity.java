package com.bravador.taxiorder.Authentication.ResetPassword;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorder.R;

/**
 * New password for the phone and code that the code screen passes as extras "phone" and "code".
 * Validation and the request are in ResetPasswordPresenter.
 */
public class ResetPasswordActivity extends AppCompatActivity {

    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etConfirmPassword)
    EditText etConfirmPassword;
    ResetPasswordPresenter resetPasswordPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        resetPasswordPresenter = new ResetPasswordPresenter(this);
    }

    @OnClick({R.id.btnContinue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnContinue:
                resetPasswordPresenter.resetPassword();
                break;
        }
    }
}
