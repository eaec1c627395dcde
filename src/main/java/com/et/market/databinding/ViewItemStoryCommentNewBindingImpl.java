/*
 * Binding for the comment section that turns its inputs into visibility, text and click wiring.
 * Each setter stores its field, ORs its own dirty bit (gaObj 0x1, clickListener 0x2, commentCount
 * 0x4, isZeroComments 0x8) and schedules a rebind, while invalidateAll sets 0x10. executeBindings
 * takes and clears the bits, recomputes only the expressions whose inputs changed, then pushes the
 * results to the views. Clicks reach _internalCallbackOnClick through two callback objects, whose
 * ids 1 and 2 choose the branch, and the listener and analytics object are read at click time.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.et.market.analytics.GaModel;
import com.et.market.article.listener.StoryItemClickListener;

public class ViewItemStoryCommentNewBindingImpl extends ViewItemStoryCommentNewBinding implements com.et.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every view in this layout is found through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    /**
     * Created once with id 2 and attached to addComment.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback68;

    public ViewItemStoryCommentNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the count text at 1, the container at 2, see-all at 3 and add
        // at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewItemStoryCommentNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super arguments go in field order (addComment, seeAllComment, container), which maps
        // to slots 4, 3 and 2.
        super(bindingComponent, root, 0
            , (com.et.fonts.MontserratMediumTextView) bindings[4]
            , (com.et.fonts.MontserratMediumTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.addComment.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.seeAllComment.setTag(null);
        this.storyCommentContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new com.et.market.generated.callback.OnClickListener(this, 1);
        mCallback68 = new com.et.market.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, yet it falls inside the masks 0x14 and 0x18 and the listener
                // test 0x10, so one pass recomputes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Four ids are recognised; any other id returns false and changes nothing.
        if (90 == variableId) {
            setGaObj((GaModel) variable);
        }
        else if (30 == variableId) {
            setClickListener((StoryItemClickListener) variable);
        }
        else if (33 == variableId) {
            setCommentCount((Integer) variable);
        }
        else if (133 == variableId) {
            setIsZeroComments((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable StoryItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setCommentCount(@Nullable Integer CommentCount) {
        this.mCommentCount = CommentCount;
        synchronized(this) {
            // Bit 0x4 reruns the block that fills the count text and sets seeAllComment's
            // visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setGaObj(@Nullable GaModel GaObj) {
        this.mGaObj = GaObj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public void setIsZeroComments(@Nullable Boolean IsZeroComments) {
        this.mIsZeroComments = IsZeroComments;
        synchronized(this) {
            // Bit 0x8 reruns the block that shows or hides both the count text and the container.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits in one locked step, so a setter racing with this pass
            // schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer commentCount = mCommentCount;
        java.lang.Boolean isZeroComments = mIsZeroComments;
        boolean commentCountMoreThan3 = false;
        int safeUnboxCommentCount = 0;
        int isZeroCommentsViewGONEViewVISIBLE = 0;
        int commentCountMoreThan3ViewVISIBLEViewGONE = 0;

        // Mask 0x14 means commentCount changed or everything is invalid. Example: a count of 5
        // gives 5 > 3, so see-all is VISIBLE; a count of 3, or null unboxed to 0, gives GONE.
        if ((dirtyFlags & 0x14L) != 0) {

            // read safeUnbox(commentCount)
            safeUnboxCommentCount = androidx.databinding.ViewDataBinding.safeUnbox(commentCount);
            // read commentCount > 3
            commentCountMoreThan3 = (safeUnboxCommentCount) > (3);
            if((dirtyFlags & 0x14L) != 0) {
                if(commentCountMoreThan3) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read commentCount > 3 ? View.VISIBLE : View.GONE
                commentCountMoreThan3ViewVISIBLEViewGONE = ((commentCountMoreThan3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x18 means isZeroComments changed or everything is invalid. true gives GONE, while
        // false or null (safeUnbox gives false) gives VISIBLE.
        if ((dirtyFlags & 0x18L) != 0) {

                // read isZeroComments ? View.GONE : View.VISIBLE
                isZeroCommentsViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(isZeroComments)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

            if((dirtyFlags & 0x18L) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(isZeroComments)) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Listeners are attached only on a full invalidate, because the two callback objects never
        // change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.addComment.setOnClickListener(mCallback68);
            this.seeAllComment.setOnClickListener(mCallback67);
        }
        // One computed value drives both views, so the count text and the container always show or
        // hide together.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView1.setVisibility(isZeroCommentsViewGONEViewVISIBLE);
            this.storyCommentContainer.setVisibility(isZeroCommentsViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The unboxed count (0 for null) is handed to a static TextBindingAdapter method that
            // fills the count text view.
            com.et.market.article.dataBindingAdapter.TextBindingAdapter.setCommentCount(this.mboundView1, safeUnboxCommentCount);
            this.seeAllComment.setVisibility(commentCountMoreThan3ViewVISIBLEViewGONE);
        }
    }

    /**
     * Receives clicks from both callback objects; sourceId is the id each one was created with.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // ClickListener
                com.et.market.article.listener.StoryItemClickListener clickListener = mClickListener;
                // gaObj
                com.et.market.analytics.GaModel gaObj = mGaObj;
                // ClickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                // With a null listener the click does nothing. gaObj may be null and is passed on
                // as it is.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {



                    clickListener.viewAllComments(callbackArg_0, gaObj);
                }
                break;
            }
            // Reached from addComment's callback.
            case 2: {
                // localize variables for thread safety
                // ClickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // ClickListener
                com.et.market.article.listener.StoryItemClickListener clickListener = mClickListener;
                // gaObj
                com.et.market.analytics.GaModel gaObj = mGaObj;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.viewAllComments(callbackArg_0, gaObj);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gaObj
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): commentCount
        flag 3 (0x8L): isZeroComments
        flag 4 (0x10L): null
        flag 5 (0x20L): commentCount > 3 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): commentCount > 3 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): isZeroComments ? View.GONE : View.VISIBLE
        flag 8 (0x100L): isZeroComments ? View.GONE : View.VISIBLE
    flag mapping end*/
}
