/*
 * Lets the user pick English or Arabic from a spinner and applies the choice across the app. On
 * creation the spinner is preset from the stored localization, with position 1 for "ar" and 0 for
 * anything else. Saving reverses that mapping, stores the language through ParentClass, switches
 * the activity's resource locale and restarts from SplashActivity so screens are rebuilt in the
 * new language. The back icon just pops the fragment back stack.
 */
package com.bravador.taxiorder.Main.More.SwitchLangauge;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.taxiorder.Main.MainUserActivity;
import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Splash.SplashActivity;
import com.bravador.taxiorder.Utilities.LanguageType;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.bravador.taxiorder.Utilities.SharedClass;

import java.util.Locale;

public class SwitchLangaugeFragment extends Fragment {
    @BindView(R.id.spinnerLangage)
    Spinner spinnerLangage;

    @BindView(R.id.tv_title)
    TextView tv_title;

    View view;

    public SwitchLangaugeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_switch_langauge, container, false);
        // Binding must run before tv_title or spinnerLangage are touched below, since both stay
        // null until then.
        ButterKnife.bind(this, view);
        tv_title.setText(getString(R.string.Switchlanguage));
        ((MainUserActivity) getActivity()).HideButtomNaviation();
        // Only the exact code "ar" selects Arabic; any other stored value, for example "en", falls
        // back to position 0.
        if (ParentClass.getLocalization(getContext()).equals("ar")) {
            spinnerLangage.setSelection(1);
        } else {
            spinnerLangage.setSelection(0);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedClass.back(view, getContext(), getFragmentManager());
        ((MainUserActivity) getActivity()).HideButtomNaviation();
    }

    @OnClick({R.id.btnSave, R.id.iv_back})
    public void HandleClicks(View view) {
        switch (view.getId()) {
            case R.id.btnSave: {
                // Position 0 means English and any other position means Arabic, matching the
                // preset done in onCreateView.
                if (spinnerLangage.getSelectedItemPosition() == 0) {
                    changeLnagugae("english", "en");
                    startActivity(new Intent(getContext(), SplashActivity.class));
                } else {
                    changeLnagugae("arabic", "ar");
                    startActivity(new Intent(getContext(), SplashActivity.class));
                }
            }
            break;
            case R.id.iv_back:
                getFragmentManager().popBackStack();
                break;
        }
    }

    /**
     * language is the word form such as "english" and lang the locale code such as "en"; both
     * pairs come from HandleClicks.
     */
    void changeLnagugae(String language, String lang) {
        ParentClass.setLanguage(getActivity(), language, lang);
        new LanguageType().languageType = language;
        Configuration config = new Configuration();
        config.locale = new Locale(lang);
        getActivity().getResources().updateConfiguration(config, getActivity().getResources().getDisplayMetrics());
    }
}
