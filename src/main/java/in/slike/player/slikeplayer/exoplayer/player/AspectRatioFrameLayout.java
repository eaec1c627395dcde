package in.slike.player.slikeplayer.exoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame layout that re-measures itself to keep a target aspect ratio and reports each measure
 * result to a listener.
 */
public final class AspectRatioFrameLayout extends FrameLayout {
   /**
    * The {@link FrameLayout} will not resize itself if the fractional difference between its default
    * aspect ratio and the aspect ratio of the child is less than this constant.
    */
   private static final float MAX_ASPECT_RATIO_DEFORMATION_FRACTION = 0.01F;

   private static final int RESIZE_MODE_FIT = 0;
   private static final int RESIZE_MODE_FIXED_WIDTH = 1;
   private static final int RESIZE_MODE_FIXED_HEIGHT = 2;
   private static final int RESIZE_MODE_ZOOM = 4;

   /**
    * Either {@link #RESIZE_MODE_FIT}, {@link #RESIZE_MODE_FIXED_WIDTH}, {@link
    * #RESIZE_MODE_FIXED_HEIGHT} or {@link #RESIZE_MODE_ZOOM}.
    */
   private int resizeMode = RESIZE_MODE_FIT;

   /** Listener notified after each measure pass with the applied aspect ratio. */
   private AspectRatioListener listener;

   private float aspectRatio;
   private final AspectRatioUpdater updater;

   public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.updater = new AspectRatioUpdater();
   }

   /** Returns the current resize mode. */
   public int getResizeMode() {
      return resizeMode;
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Ignore any layout parameters that are in conflict with the desired aspect ratio and
      // vice versa.
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);

      // Zero or negative means no ratio is set; the first measure stands and the listener is not
      // notified.
      if (aspectRatio <= 0) {
         // Aspect ratio not set.
         return;
      }

      int width = getMeasuredWidth();
      int height = getMeasuredHeight();
      float viewAspectRatio = (float) width / height;
      // For a 16:9 target (1.778) in a 1080x1080 view, the view ratio is 1.0 and the deformation
      // is 0.778. FIT then sets the height to 1080 / 1.778 = 607.
      float aspectDeformation = aspectRatio / viewAspectRatio - 1;
      // With a 1% tolerance, a 1.778 target in a 1.77 view (deformation about 0.0045) keeps its
      // measured size.
      if (Math.abs(aspectDeformation) <= MAX_ASPECT_RATIO_DEFORMATION_FRACTION) {
         // We're within the allowed tolerance.
         updater.update(aspectRatio, viewAspectRatio, false);
         return;
      }

      // An unknown mode leaves width and height unchanged, but it still re-measures with exact
      // specs and reports a mismatch.
      switch (resizeMode) {
         case RESIZE_MODE_FIXED_WIDTH:
            // Keep the measured width and derive the height.
            height = (int) (width / aspectRatio);
            break;
         case RESIZE_MODE_FIXED_HEIGHT:
            // Keep the measured height and derive the width.
            width = (int) (height * aspectRatio);
            break;
         case RESIZE_MODE_ZOOM:
            if (aspectDeformation > 0) {
               // The content is wider than the view; keep the height and widen the width.
               width = (int) (height * aspectRatio);
            } else {
               // The content is taller than the view; keep the width and grow the height.
               height = (int) (width / aspectRatio);
            }
            break;
         case RESIZE_MODE_FIT:
            if (aspectDeformation > 0) {
               // The content is wider than the view; keep the width and shrink the height.
               height = (int) (width / aspectRatio);
            } else {
               // The content is taller than the view; keep the height and shrink the width.
               width = (int) (height * aspectRatio);
            }
            break;
      }

      // The listener call is posted, not made synchronously, so it always runs after this measure
      // pass.
      updater.update(aspectRatio, viewAspectRatio, true);

      // Either the width or the height is changed to obtain the desired aspect ratio.
      super.onMeasure(
          MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
   }

   /**
    * Set the aspect ratio that this {@link AspectRatioFrameLayout} should attempt to maintain.
    */
   public void setAspectRatio(float aspectRatio) {
      // Layout is requested only on an actual change, which avoids needless measure passes.
      if (this.aspectRatio != aspectRatio) {
         this.aspectRatio = aspectRatio;
         requestLayout();
      }
   }

   /**
    * Set the component's listener for listening to aspect ratio change
    *
    * @param listener {@link AspectRatioListener}.
    */
   public void setAspectRatioListener(AspectRatioListener listener) {
      this.listener = listener;
   }

   /**
    * Sets the resize mode which can be of value {@link #RESIZE_MODE_FIT},
    * {@link #RESIZE_MODE_FIXED_WIDTH}, {@link #RESIZE_MODE_FIXED_HEIGHT} or {@link #RESIZE_MODE_ZOOM}.
    * @param resizeMode the resize mode
    */
   public void setResizeMode(int resizeMode) {
      if (this.resizeMode != resizeMode) {
         this.resizeMode = resizeMode;
         requestLayout();
      }
   }

   // Posts at most one pending notification; later updates overwrite the values to report.
   private final class AspectRatioUpdater implements Runnable {

      private float targetAspectRatio;
      private float naturalAspectRatio;
      private boolean aspectRatioMismatch;
      private boolean aspectRatioUpdatePending;

      /**
       * Several measure passes before the post runs collapse into one notification carrying the
       * latest values.
       */
      public void update(float targetAspectRatio, float naturalAspectRatio, boolean aspectRatioMismatch) {
         this.targetAspectRatio = targetAspectRatio;
         this.naturalAspectRatio = naturalAspectRatio;
         this.aspectRatioMismatch = aspectRatioMismatch;

         if(!aspectRatioUpdatePending) {
            aspectRatioUpdatePending = true;
            post(this);
         }
      }

      @Override
      public void run() {
         // The flag is cleared before calling the listener, so a layout triggered by the listener
         // can post a fresh notification.
         aspectRatioUpdatePending = false;
         if(listener == null) return;
         listener.onAspectRatioChanged(targetAspectRatio, naturalAspectRatio, aspectRatioMismatch);
      }
   }

   public interface AspectRatioListener {
      /**
       * Called when aspect ratio changes.
       *
       * @param targetAspectRatio The aspect ratio set on the layout.
       * @param naturalAspectRatio The aspect ratio of the view as measured.
       * @param aspectRatioMismatch True if the view was resized to match the target aspect ratio,
       *     false if the measured size was within the allowed tolerance.
       */
      void onAspectRatioChanged(
              float targetAspectRatio, float naturalAspectRatio, boolean aspectRatioMismatch);
   }
}
