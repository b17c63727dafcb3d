/*
 * Chooses the splash screen's state from stored flags. Construction runs loading() at once, so the
 * activity's views must already be bound. A logged-in user sees neither button and is sent to the
 * main screen after a short delay. Otherwise the screen shows the language picker or the login and
 * sign-up buttons.
 */
package com.bravador.taxiorder.Splash;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import com.bravador.taxiorder.Main.MainUserActivity;
import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Utilities.SharedPrefManager;

public class SplashPresenter implements SplashViewPresenter {

    SplashActivity context;


    SplashPresenter(SplashActivity context){
        this.context = context;

        loading();

    }


    @Override
    public void loading() {

        if (SharedPrefManager.getInstance(context).getLoginStatus()) {
            context.btnSignUp.setVisibility(View.GONE);
            context.btnLogin.setVisibility(View.GONE);

            // Runs 2000 ms with 1000 ms ticks; the ticks do nothing, so only onFinish matters.
            new CountDownTimer(2000, 1000) {
                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    Intent intent = new Intent(context, MainUserActivity.class);
                    context.startActivity(intent);
                    context.finishAffinity();
                }
            }.start();


        }else {

            // On first run only the language picker is shown; its continue button leads on from
            // there.
            if (SharedPrefManager.getInstance(context).isFirstTime()){
                context.lang_container.setVisibility(View.VISIBLE);

            }else {
                context.btnLogin.setVisibility(View.VISIBLE);
               context. btnLogin.setText(context.getString(R.string.login));
                context.btnSignUp.setVisibility(View.VISIBLE);
                context.btnSignUp.setText(context.getString(R.string.signUp));
            }





        }



    }
}
