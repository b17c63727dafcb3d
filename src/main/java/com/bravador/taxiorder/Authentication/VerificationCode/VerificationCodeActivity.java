/*
 * Hosts the verification code screen: it binds the title, the four digit fields, the confirm
 * button and the resend link, then hands the work to VerficationCodePresenter. The "type" extra on
 * the launching intent decides what confirm does: "activeAccount" activates the account, and any
 * other value goes on to password reset.
 */
package com.bravador.taxiorder.Authentication.VerificationCode;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorder.R;

public class VerificationCodeActivity extends AppCompatActivity  {


    VerficationCodePresenter verficationCodePresenter;
    @BindView(R.id.tvTitleToolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.etFirstNumber)
    EditText etFirstNumber;
    @BindView(R.id.etSecondNumber)
    EditText etSecondNumber;
    @BindView(R.id.etThirdNumber)
    EditText etThirdNumber;
    @BindView(R.id.etFourthNumber)
    EditText etFourthNumber;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.relativeSendCodeAgain)
    RelativeLayout relativeSendCodeAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_code);
        ButterKnife.bind(this);
        tvTitleToolbar.setText(getString(R.string.verifyAccount));
        // Created after ButterKnife.bind because the presenter's constructor reads the bound digit
        // fields right away.
        verficationCodePresenter = new VerficationCodePresenter(this);

    }

    @OnClick({R.id.btnLogin, R.id.relativeSendCodeAgain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                // The launching intent must carry a "type" extra, since equals is called on it
                // directly.
                if (getIntent().getStringExtra("type").equals("activeAccount")) {
                    verficationCodePresenter.activeAccount();
                } else {
                    String code = etFirstNumber.getText().toString() + etSecondNumber.getText().toString()
                            + etThirdNumber.getText().toString() + etFourthNumber.getText().toString();
                    // The server judges the code when ResetPasswordActivity sends it with the new password.
                    if (code.length() == 4) {
                        verficationCodePresenter.resetPassword();
                    } else {
                        // For example, "1", "2", "3" and "" join to "123", which fails the length
                        // check and lands here.
                        Toast.makeText(this, R.string.wrongCode, Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            case R.id.relativeSendCodeAgain:
                verficationCodePresenter.resendCode();
                break;
        }
    }
}
