/*
 * Declares typed view references for the podcast player layout, three bindable values, and static
 * factories that inflate or bind that layout. The setters are abstract and implemented by the
 * subclass, which turns each value into view updates, while the getters here return the last
 * stored value. Each short factory forwards to a deprecated overload using the default binding
 * component, and that overload passes R.layout.fragment_podcast_player to the ViewDataBinding
 * inflate or bind helper.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;

public abstract class FragmentPodcastPlayerBinding extends ViewDataBinding {

  /**
   * Each public final view field is assigned once in the constructor from the array the subclass
   * builds and is never reassigned.
   */
  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPause;

  @NonNull
  public final ImageView btnPauseSmall;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnPlaySmall;

  @NonNull
  public final RelativeLayout btnRestart;

  @NonNull
  public final FrameLayout flBigPlayer;

  @NonNull
  public final FrameLayout flPodcast;

  @NonNull
  public final FrameLayout flSmallPlayer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCompress;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final CardView largeView;

  @NonNull
  public final SeekBar podCastSeekBar;

  @NonNull
  public final TextView podCastSeekBarTextView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressSmall;

  @NonNull
  public final CardView smallView;

  @NonNull
  public final TextView tvTitle;

  /**
   * These are the backing fields for the three bindable values: the subclass setters write them
   * and its executeBindings reads them.
   */
  @Bindable
  protected String mDurationLeft;

  @Bindable
  protected String mHeadLine;

  @Bindable
  protected Boolean mIsLive;

  /**
   * _localFieldCount is passed to the base class as the number of observable fields this binding
   * tracks, and the subclass passes 0.
   */
  protected FragmentPodcastPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnNext, ImageView btnPause, ImageView btnPauseSmall, ImageView btnPlay,
      ImageView btnPlaySmall, RelativeLayout btnRestart, FrameLayout flBigPlayer,
      FrameLayout flPodcast, FrameLayout flSmallPlayer, ImageView ivClose, ImageView ivCompress,
      ImageView ivExpand, CardView largeView, SeekBar podCastSeekBar,
      TextView podCastSeekBarTextView, ProgressBar progress, ProgressBar progressSmall,
      CardView smallView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPause = btnPause;
    this.btnPauseSmall = btnPauseSmall;
    this.btnPlay = btnPlay;
    this.btnPlaySmall = btnPlaySmall;
    this.btnRestart = btnRestart;
    this.flBigPlayer = flBigPlayer;
    this.flPodcast = flPodcast;
    this.flSmallPlayer = flSmallPlayer;
    this.ivClose = ivClose;
    this.ivCompress = ivCompress;
    this.ivExpand = ivExpand;
    this.largeView = largeView;
    this.podCastSeekBar = podCastSeekBar;
    this.podCastSeekBarTextView = podCastSeekBarTextView;
    this.progress = progress;
    this.progressSmall = progressSmall;
    this.smallView = smallView;
    this.tvTitle = tvTitle;
  }

  /**
   * In the subclass, setting this re-runs the text of the two status TextViews on the next binding
   * pass.
   */
  public abstract void setDurationLeft(@Nullable String durationLeft);

  @Nullable
  public String getDurationLeft() {
    return mDurationLeft;
  }

  public abstract void setHeadLine(@Nullable String headLine);

  @Nullable
  public String getHeadLine() {
    return mHeadLine;
  }

  /**
   * A null isLive is treated as false when the subclass binds it.
   */
  public abstract void setIsLive(@Nullable Boolean isLive);

  @Nullable
  public Boolean getIsLive() {
    return mIsLive;
  }

  @NonNull
  public static FragmentPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters, and attachToParent decides whether the new root is added
    // to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPodcastPlayerBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_podcast_player, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPodcastPlayerBinding>inflateInternal(inflater, R.layout.fragment_podcast_player, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPodcastPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout, and the base helper resolves the binding
    // for that layout id.
    return (FragmentPodcastPlayerBinding)bind(component, view, R.layout.fragment_podcast_player);
  }
}
