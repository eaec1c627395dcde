/*
 * Slides two overlays into this RelativeLayout and, after a delay, slides them back out. One is a
 * SeekBar whose 0–40 progress is reported to a messageListener at half its value; the other is a
 * red TextView pinned to the bottom that shows a text message. The first showMessage call creates
 * each overlay; every call then measures it, builds its hide animation and hide Runnable, and
 * starts the show slide through animateView or animateErrorView. The show slide's end listener
 * posts the hide Runnable on a Handler after visibleTime, and the hide slide's end listener sets
 * the view GONE. isVisible and isErrorVisible are flipped once when a slide is started and again
 * when a hide ends, so the next call picks the right direction.
 */
package com.library.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.library.R;

public class CustomMessageView extends RelativeLayout {

	private  Runnable run;
	private messageListener listener;
	private RelativeLayout raltiveLayout;
	private TranslateAnimation errorAnimation;
	private TranslateAnimation hideAnimation;
	
	private Runnable errorRunnable;
	private Context mContext = null;
	private boolean fromBottom,fromTop;
	private int animationDuration;
	private int visibleTime;

	private float MEASURED_HEIGHT;
	private float MEASURED_HEIGHT_ERROR;

	/**
	 * When down is false the SeekBar enters from -MEASURED_HEIGHT, above its laid-out place; when
	 * true it enters from below.
	 */
	private boolean down = false;
	/**
	 * With downError true the TextView rises from MEASURED_HEIGHT_ERROR below its place and leaves
	 * downward by the same amount.
	 */
	private boolean downError = true;
	/**
	 * True means the next animateView call shows the bar; animateView sets it to false, and the
	 * end of the hide slide sets it back to true.
	 */
	private boolean isVisible = true;
	Animation.AnimationListener hideAnimationListener = new Animation.AnimationListener() {

		public void onAnimationStart(Animation animation) {
			
		}

		public void onAnimationRepeat(Animation animation) {

		}

		// Removes the bar once it has slid out and restores isVisible, so a later showMessage()
		// slides the bar in again.
		public void onAnimationEnd(Animation animation) {
			 seekBar.setVisibility(View.GONE);
			 isVisible = !isVisible;
		}
	};
	private boolean isErrorVisible = true;
	Animation.AnimationListener errorAnimationListener = new Animation.AnimationListener() {

		public void onAnimationStart(Animation animation) {
			
		}

		public void onAnimationRepeat(Animation animation) {

		}

		public void onAnimationEnd(Animation animation) {
			tvError.setVisibility(View.GONE);
			 isErrorVisible = !isErrorVisible;
		}
	};

	private SeekBar seekBar = null;
	private TextView tvError = null;

	private Handler handler = null, handlerError = null;

	Animation.AnimationListener animListener = new Animation.AnimationListener() {

		public void onAnimationStart(Animation animation) {
			if (isVisible)
				seekBar.setVisibility(View.VISIBLE);
			else
				seekBar.setVisibility(View.GONE);
		}

		public void onAnimationRepeat(Animation animation) {

		}

		// Pending hides are cleared before run is posted again, so a repeated show restarts the
		// visibleTime countdown instead of hiding early. The Handler is only created on the first
		// end callback and binds to the calling thread's looper.
		public void onAnimationEnd(Animation animation) {
			if (isVisible) {
				seekBar.setVisibility(View.GONE);
			} else
				seekBar.setVisibility(View.VISIBLE);
			if (handler != null) {
				handler.removeCallbacksAndMessages(null);
				handler.postDelayed(run, visibleTime);
			} else {
				handler = new Handler();
				handler.postDelayed(run, visibleTime);
			}

		}
	};
	
	Animation.AnimationListener animErrorListener = new Animation.AnimationListener() {

		public void onAnimationStart(Animation animation) {
			if (isVisible)
				tvError.setVisibility(View.VISIBLE);
			else
				tvError.setVisibility(View.GONE);
		}

		public void onAnimationRepeat(Animation animation) {

		}

		// Same scheduling as the SeekBar listener, but on its own Handler with errorRunnable, so
		// the two overlays time out independently.
		public void onAnimationEnd(Animation animation) {
			if (isErrorVisible) {
				tvError.setVisibility(View.GONE);
			} else
				tvError.setVisibility(View.VISIBLE);
			if (handlerError != null) {
				handlerError.removeCallbacksAndMessages(null);
				handlerError.postDelayed(errorRunnable, visibleTime);
			} else {
				handlerError = new Handler();
				handlerError.postDelayed(errorRunnable, visibleTime);
			}

		}
	};

	/**
	 * This constructor leaves animationDuration and visibleTime at 0 and does not set
	 * raltiveLayout, which both showMessage methods add their views to.
	 */
	public CustomMessageView(Context context) {
		super(context);
		mContext = context;

	}
	/**
	 * The direction comes from downError and isErrorVisible. With downError true and the flag set
	 * to show, the text moves from MEASURED_HEIGHT_ERROR to 0; otherwise it moves from 0 to
	 * MEASURED_HEIGHT_ERROR. The flag flips right after the slide is started.
	 */
	public void animateErrorView() {
		if (downError) {
			if (isErrorVisible) {

				TranslateAnimation animation = new TranslateAnimation(
						0.0f,
						0.0f,
						MEASURED_HEIGHT_ERROR,
						0.0f);
				
				animation.setDuration(animationDuration);
				animation.setAnimationListener(animErrorListener);
				tvError.startAnimation(animation);
			} else {

				TranslateAnimation animation = new TranslateAnimation(
						0.0f,
						0.0f,
						0.0f,
						MEASURED_HEIGHT_ERROR);
				
				animation.setDuration(animationDuration);
				animation.setAnimationListener(animErrorListener);

				tvError.startAnimation(animation);
			}
			isErrorVisible = !isErrorVisible;
		} else {

			if (isErrorVisible) {

				TranslateAnimation animation = new TranslateAnimation(
						0.0f,
						0.0f,
						-MEASURED_HEIGHT_ERROR,
						0.0f);
				animation.setDuration(animationDuration);
				animation.setAnimationListener(animErrorListener);
				tvError.startAnimation(animation);
			} else {

				TranslateAnimation animation = new TranslateAnimation(
						0.0f, 0.0f,
						0.0f, 
						-MEASURED_HEIGHT);
				animation.setDuration(animationDuration);
				animation.setAnimationListener(animErrorListener);
				tvError.startAnimation(animation);
			}
			isErrorVisible = !isErrorVisible;
		}
	}

 
	/**
	 * Example with down false and a 48 px bar: when isVisible is true the bar slides from -48 to
	 * 0; otherwise it slides from 0 to -48. Either way isVisible is inverted afterwards.
	 */
	public void animateView() {
		if (down) {
			if (isVisible) {
				TranslateAnimation animation = new TranslateAnimation(0.0f,
						0.0f, MEASURED_HEIGHT, 0.0f);
				animation.setDuration(animationDuration);
				animation.setAnimationListener(animListener);
				seekBar.startAnimation(animation);
			} else {

				TranslateAnimation animation = new TranslateAnimation(0.0f,
						0.0f, 0.0f, MEASURED_HEIGHT);
				animation.setDuration(animationDuration);
				animation.setAnimationListener(animListener);

				seekBar.startAnimation(animation);
			}
			isVisible = !isVisible;
		} else {

			if (isVisible) {

				TranslateAnimation animation = new TranslateAnimation(
						0.0f,
						0.0f,
						-MEASURED_HEIGHT,
						0.0f);
				animation.setDuration(animationDuration);
				animation.setAnimationListener(animListener);
				seekBar.startAnimation(animation);
			} else {

				TranslateAnimation animation = new TranslateAnimation(0.0f,
						0.0f, 0.0f, -MEASURED_HEIGHT);
				animation.setDuration(animationDuration);
				animation.setAnimationListener(animListener);
				seekBar.startAnimation(animation);
			}
			isVisible = !isVisible;
		}
	}

	public void setClickListener(messageListener listener) {
		this.listener = listener;
	}

	/**
	 * Positions are doubled onto the 0–40 bar, and the change listener halves them back. For
	 * example, 7 becomes progress 14 and is reported as 7. Before the first showMessage() creates
	 * the bar this does nothing, and any exception from setProgress is ignored.
	 */
	public void setSeekBarPossition(int possition)
	{
		if (seekBar != null) {

			try {
				seekBar.setProgress(possition*2);
			} catch (Exception e) {
				
			}
		}
	}
	public interface messageListener {

		public abstract void progressChanged(SeekBar customSeekBar, int progress,
				boolean fromUser);

	}

	public void showMessage() {

		if (seekBar == null) {
			seekBar = new SeekBar(mContext);

			// Range 0–40 starting at 20, its midpoint, which the listener reports as 10.
			seekBar.setMax(40);
			seekBar.setProgress(20);
			seekBar.setBackgroundColor(Color.BLACK);

			LayoutParams seekBarLayoutParams = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

			seekBar.setLayoutParams(seekBarLayoutParams);

			seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

				public void onStopTrackingTouch(SeekBar bar) {

				}

				public void onStartTrackingTouch(SeekBar bar) {

				}

				public void onProgressChanged(SeekBar bar, int progress,
						boolean fromUser) {
					// A listener must be set with setClickListener before the bar's progress
					// changes, since it is called without a null check.
					listener.progressChanged(bar, progress / 2, fromUser);
				}
			});
			raltiveLayout.addView(seekBar);
		}

		// Re-read on every call, so the slide distances follow the bar's latest measured height.
		MEASURED_HEIGHT = seekBar.getMeasuredHeight();

		if (down) {
			hideAnimation = new TranslateAnimation(
					0.0f,
					0.0f,
					0.0f,
					MEASURED_HEIGHT);
		} else
			hideAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f,
					-MEASURED_HEIGHT);
		hideAnimation.setDuration(animationDuration);
		hideAnimation.setAnimationListener(hideAnimationListener);

		// Only hides while isVisible is false, meaning the bar is currently shown. It reads the
		// hideAnimation field when it runs, so it uses the animation built by the latest call.
		run = new Runnable() {

			public void run() {
				if (!isVisible)
					seekBar.startAnimation(hideAnimation);
			}
		};
		animateView();
	}

	public CustomMessageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MsgView,0,0);
		
		fromBottom = arr.getBoolean(R.styleable.MsgView_fromBottom, true);
		fromTop = arr.getBoolean(R.styleable.MsgView_fromTop, false);
		// visibleTime is the time in milliseconds before the auto-hide (default 5000);
		// animationDuration is the length of each slide (default 500).
		visibleTime = arr.getInteger(R.styleable.MsgView_setMsgTime,5000);
		animationDuration = arr.getInteger(R.styleable.MsgView_setDuration, 500);

		raltiveLayout = this;
		
	}

	/**
	 * The TextView is created on the first call; each call sets the given text and slides it again.
	 */
	public void showMessage(String MSG) { 

		if (tvError == null) {
			tvError = new TextView(mContext);

			LayoutParams errorLayoutParams = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

			tvError.setPadding(10, 10, 10, 10);
			tvError.setTextColor(Color.BLACK);
			tvError.setBackgroundColor(Color.RED);

			tvError.setLayoutParams(errorLayoutParams);
			tvError.setGravity(Gravity.CENTER_HORIZONTAL);

			RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); 

			raltiveLayout.addView(tvError, relativeParams);
		}
		tvError.setText(MSG);

		// Measured after the text is set, so the slide distance matches the height from the view's
		// latest measure pass.
		MEASURED_HEIGHT_ERROR = tvError.getMeasuredHeight();

		if (downError)

			errorAnimation = new TranslateAnimation(
					 0.0f,
					 0.0f, 
					0.0f, MEASURED_HEIGHT_ERROR);

		
		else
			errorAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f,
					-MEASURED_HEIGHT_ERROR);
		errorAnimation.setDuration(animationDuration);
		errorAnimation.setAnimationListener(errorAnimationListener);

		// Starts errorAnimation only while isErrorVisible is false, i.e. while the message is on
		// screen.
		errorRunnable = new Runnable() {

			public void run() {
				if (!isErrorVisible)
					tvError.startAnimation(errorAnimation);
			}
		};
	animateErrorView();
	}

}
