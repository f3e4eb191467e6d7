package com.privaria.saloonhair.animation;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.privaria.saloonhair.AppController;
import com.privaria.saloonhair.R;

public class AnimationHelper
{
  /**
   * Each call loads a new animation, held only by the view it runs on. AppController must already
   * be created.
   */
  public static void slideIn(final View view)
  {
    Animation slideInAnimation = AnimationUtils.loadAnimation(AppController.getInstance().getApplicationContext(), R.anim.slide_in_up);
    slideInAnimation.setAnimationListener(new Animation.AnimationListener()
    {
      public void onAnimationEnd(Animation animation)
      {
        Log.e("anim", "onAnimationEnd");
      }
      
      public void onAnimationRepeat(Animation animation) {}
      
      public void onAnimationStart(Animation animation)
      {
        Log.e("anim", "onAnimationStart");
        // The view appears only when the animation starts.
        view.setVisibility(View.VISIBLE);
      }
    });
    view.setAnimation(slideInAnimation);
  }
}
