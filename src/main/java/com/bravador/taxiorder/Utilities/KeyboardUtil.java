/*
 * Keyboard helpers for an Activity. One watches the height of the activity's content view and
 * infers from each change whether the soft keyboard appeared or went away. The other closes the
 * keyboard. Detection rests only on height, so any resize of the content view is reported the same
 * way.
 */
package com.bravador.taxiorder.Utilities;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil
{
  public interface KeyboardVisibilityListener
  {
    void onKeyboardVisibilityChanged(boolean visible);

  }

  public static void setKeyboardVisibilityListener(Activity activity, KeyboardVisibilityListener keyboardVisibilityListener)
  {
    // android.R.id.content is the frame that holds the activity's layout, so its height is what
    // changes when the window shrinks for the keyboard.
    final View contentView = activity.findViewById(android.R.id.content);
    contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      // Zero until the first layout pass, which only records the height. For example, 1800 then
      // 1100 reports visible, 1100 then 1800 reports hidden, and an unchanged height reports
      // nothing.
      private int mPreviousHeight;

      @Override
      public void onGlobalLayout() {
        int newHeight = contentView.getHeight();
        if (mPreviousHeight != 0)
        {
          if (mPreviousHeight > newHeight)
          {
            // Height decreased: keyboard was shown
            keyboardVisibilityListener.onKeyboardVisibilityChanged(true);
          }
          else if (mPreviousHeight < newHeight)
          {
            // Height increased: keyboard was hidden
            keyboardVisibilityListener.onKeyboardVisibilityChanged(false);
          }
        }
        mPreviousHeight = newHeight;
      }
    });
  }

  public static void hideKeyboard(Activity activity) {
    InputMethodManager inputManager = (InputMethodManager) activity
            .getSystemService(Context.INPUT_METHOD_SERVICE);

    // Check if no view has focus:
    View v = activity.getCurrentFocus();
    // With no focused view, a fresh View is used so that there is still an object to ask for a
    // window token.
    if (v == null)
      v = new View(activity);
    inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

  }
}
