/*
 * Screen that collects a phone number and, on Continue, hands the request to
 * ForgetPasswordPresenter, which reads etPhoneDelivery straight from this activity.
 */
package com.bravador.taxiorder.Authentication.ForgetPassword;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorder.R;

public class ForgetPasswordActivity extends AppCompatActivity {


    @BindView(R.id.tvTitleToolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.btnContinue)
    Button btnContinue;
    /**
     * Package-visible so the presenter can read it directly; making it private or renaming it
     * breaks the presenter.
     */
    @BindView(R.id.etPhoneDelivery)
    EditText etPhoneDelivery;
    ForgetPasswordPresenter forgetPasswordPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // ButterKnife.bind must come before the setText below, which would otherwise hit an
        // unassigned field.
        ButterKnife.bind(this);
        tvTitleToolbar.setText(R.string.forgetPassword);
        forgetPasswordPresenter = new ForgetPasswordPresenter(this);

    }

    @OnClick({R.id.btnContinue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnContinue:
                forgetPasswordPresenter.forgetPassword();
                break;
        }
    }
}
