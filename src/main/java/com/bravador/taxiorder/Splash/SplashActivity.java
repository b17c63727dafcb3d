/*
 * First screen of the app. onCreate binds the views and builds a SplashPresenter, which at once
 * decides what to show from the stored login and first-run flags. The three buttons share one
 * click handler. It clears the first-run flag, applies a language on continue, and opens the next
 * screen while closing this task.
 */
package com.bravador.taxiorder.Splash;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorder.Authentication.Intro.IntroActivity;
import com.bravador.taxiorder.Authentication.Login.LoginActivity;
import com.bravador.taxiorder.Authentication.SignUp.SignUpActivity;
import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Utilities.LanguageType;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.bravador.taxiorder.Utilities.SharedPrefManager;

import java.util.Locale;

public class SplashActivity extends AppCompatActivity {


    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.btnSignUp)
    Button btnSignUp;
    @BindView(R.id.lang_container)
    ConstraintLayout lang_container;
    @BindView(R.id.spinnerLangage)
    Spinner spinnerLangage;

    SplashPresenter splashPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Must run before the presenter is built, because its constructor reads btnLogin,
        // btnSignUp and lang_container right away.
        ButterKnife.bind(this);

        splashPresenter = new SplashPresenter(SplashActivity.this);

    }

    @OnClick({R.id.btnLogin, R.id.btnSignUp,R.id.btnContinue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                // Each path clears the first-run flag, so the next launch shows the login and
                // sign-up buttons instead of the language picker.
                SharedPrefManager.getInstance(SplashActivity.this).setFirstTime(false);
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                // finishAffinity closes this activity and those below it in the task, so Back does
                // not return to the splash.
                finishAffinity();
                break;
            case R.id.btnSignUp:
                SharedPrefManager.getInstance(SplashActivity.this).setFirstTime(false);
                startActivity(new Intent(SplashActivity.this, SignUpActivity.class));
                finishAffinity();
                break;
            case R.id.btnContinue:
                SharedPrefManager.getInstance(SplashActivity.this).setFirstTime(false);
                // Spinner position 0 selects English; any other position selects Arabic.
                if (spinnerLangage.getSelectedItemPosition()==0){
                    changeLnagugae("english","en");

                }else{
                    changeLnagugae("arabic","ar");
                }

                startActivity(new Intent(SplashActivity.this, IntroActivity.class));
                finishAffinity();
                break;
        }
    }

    /**
     * Passes the choice to ParentClass.setLanguage, then updates the resources with a
     * configuration holding only the new locale, so later string lookups use that language.
     */
    void changeLnagugae(String language_type, String local_code){

        ParentClass.setLanguage(SplashActivity.this,
                language_type,local_code);
        LanguageType languageType = new LanguageType();
        languageType.languageType = language_type;

        Configuration config = new Configuration();
        config.locale = new Locale(local_code);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());


    }
}
