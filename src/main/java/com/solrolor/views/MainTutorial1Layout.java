/*
 * First home tutorial page: it inflates layout_tutorial_1, sets its sliding-tab illustration from
 * the profile's isUserMale value and its button illustration in its false mode. A tap on its close
 * icon is reported to the listener that HomeTutorialLayout installs, and setCenterIcon can change
 * the center icon afterwards.
 */
package com.solrolor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.view.newswipe.view.DislikeMessageLikeButtonTutorialLayout;

import javax.inject.Inject;

public class MainTutorial1Layout extends RelativeLayout {

  @Inject ProfileManager profileManager;

  private View view;
  private SlidingTabTutorialLayout slidingTabTutorialLayout;
  private DislikeMessageLikeButtonTutorialLayout dislikeMessageLikeButtonTutorialLayout;
  private HomeTutorialLayout.OnTutorialClosedListener onTutorialClosedListener;

  public MainTutorial1Layout(Context context) {
    super(context);
    init(context);
  }

  public MainTutorial1Layout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  /**
   * ProfileManager must be injected before onInitializeView, which reads isUserMale from it during
   * construction.
   */
  protected void init(Context context) {
    view = LayoutInflater.from(getContext()).inflate(getLayoutResId(), this);
    Application.get(context).inject(this);
    onInitializeView(view);
  }

  protected int getLayoutResId() {
    return R.layout.layout_tutorial_1;
  }

  private void onInitializeView(View view) {
    slidingTabTutorialLayout = view.findViewById(R.id.sliding_tab_tutorial_layout);
    slidingTabTutorialLayout.updateView(profileManager.isUserMale());

    dislikeMessageLikeButtonTutorialLayout = view.findViewById(R.id.dislikeMessageLikeButtonTutorialLayout);
    dislikeMessageLikeButtonTutorialLayout.updateView(false);

    // With no listener set, a tap on the close icon does nothing.
    view.findViewById(R.id.tut_icon_close).setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        if (onTutorialClosedListener != null) {
          onTutorialClosedListener.onTutorialClosed();
        }
      }
    });
  }

  /**
   * Passes the icon to the button illustration found during construction.
   */
  public void setCenterIcon(String centerIcon) {
    dislikeMessageLikeButtonTutorialLayout.setCenterIcon(centerIcon);
  }

  /**
   * Holds one listener at a time; a new call replaces the previous one, and null stops close
   * reporting.
   */
  public void setOnTutorialClosedListener(HomeTutorialLayout.OnTutorialClosedListener onTutorialClosedListener) {
    this.onTutorialClosedListener = onTutorialClosedListener;
  }
}
