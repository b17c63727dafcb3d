// Stand-in for com.duolingo.open.rtlviewpager.RtlViewPager: the library is not served by any registry here.
// A plain ViewPager (the pages keep their order in right-to-left layouts).
package com.duolingo.open.rtlviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class RtlViewPager extends ViewPager {

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
