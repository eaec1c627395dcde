/*
 * Binds one CommentListItem to a row of views and can hide the row's divider. Each setter stores
 * its value, marks a dirty bit and asks for a rebind. executeBindings later takes a snapshot of
 * the bits and writes only the affected values into the views. The item's fields reach four views
 * through static binding adapters, and the show flag sets the divider's visibility.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;
import com.et.market.models.CommentListModel;

public class ViewItemStoryCommentSingleItemBindingImpl extends ViewItemStoryCommentSingleItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound value are looked up by id during mapBindings and placed
        // at index 6 and 7, after the root at index 0 and the five bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_comment_content, 6);
        sViewsWithIds.put(R.id.comment_user_details, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewItemStoryCommentSingleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots, one per view of the layout, and the private
        // constructor casts each slot into its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewItemStoryCommentSingleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (com.et.market.util.MontserratRegularReadMoreTextView) bindings[4]
            , (com.et.fonts.MontserratRegularTextView) bindings[2]
            , (com.et.fonts.MontserratRegularTextView) bindings[7]
            , (com.et.market.library.controls.CircularImageView) bindings[1]
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Clearing the tags frees each view's tag once mapping has read it; setRootTag then marks
        // the root as belonging to this binding.
        this.commentDivider.setTag(null);
        this.commentText.setTag(null);
        this.commentTime.setTag(null);
        this.commentUserIv.setTag(null);
        this.commentUserName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the views show the initial values even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit and is part of both masks 0x5 and 0x6 in
                // executeBindings, so the next pass writes every view.
                mDirtyFlags = 0x4L;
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
        // Each id is the one its setter passes to notifyPropertyChanged. An unknown id returns
        // false and changes nothing, and a value of the wrong type fails at the cast with
        // ClassCastException.
        if (34 == variableId) {
            setCommentListItem((com.et.market.models.CommentListModel.CommentListItem) variable);
        }
        else if (220 == variableId) {
            setShow((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommentListItem(@Nullable CommentListModel.CommentListItem CommentListItem) {
        this.mCommentListItem = CommentListItem;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; the lock keeps this OR from racing with
            // executeBindings, which reads and clears the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setShow(@Nullable Boolean Show) {
        this.mShow = Show;
        synchronized(this) {
            // Bit 0x2 marks the show flag, so setting it alone rewrites only the divider and
            // leaves the item views as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false: nothing bound here is observable, and 0 local fields were passed
        // to the base class.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and the field cleared under the lock, so a setter called while
            // the views are being written leaves fresh bits for the next pass instead of losing
            // them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String commentListItemProfile = null;
        java.lang.String commentListItemCT = null;
        com.et.market.models.CommentListModel.CommentListItem commentListItem = mCommentListItem;
        java.lang.String commentListItemFLN = null;
        long aDTCommentListItemGet0 = 0;
        java.lang.Boolean show = mShow;
        int showViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, every value stays null or 0 and is still handed to the
                // adapters below.
                if (commentListItem != null) {
                    // read commentListItem.profile
                    commentListItemProfile = commentListItem.getProfile();
                    // read commentListItem.cT
                    commentListItemCT = commentListItem.cT;
                    // read commentListItem.aDT
                    aDTCommentListItemGet0 = commentListItem.aDT;
                    // read commentListItem.fLN
                    commentListItemFLN = commentListItem.fLN;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read ViewDataBinding.safeUnbox(show)
                boolean showBoolean = ViewDataBinding.safeUnbox(show);
            if((dirtyFlags & 0x6L) != 0) {
                if(showBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read ViewDataBinding.safeUnbox(show) ? View.VISIBLE : View.GONE
                showViewVISIBLEViewGONE = ((showBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.commentDivider.setVisibility(showViewVISIBLEViewGONE);
        }
        // Runs for bit 0x1 or 0x4. After setShow alone (0x2), 0x2 & 0x5 is 0, so these four views
        // keep their current values.
        if ((dirtyFlags & 0x5L) != 0) {

            com.et.market.subscription.view.databindingadapter.TextViewBindingAdapter.setHTMLText(this.commentText, commentListItemCT);
            com.et.market.article.dataBindingAdapter.TextBindingAdapter.setCommentCount(this.commentTime, aDTCommentListItemGet0);
            com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter.loadCircularImageViewWithUrl(this.commentUserIv, commentListItemProfile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentUserName, commentListItemFLN);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
