/*
 * Declares the binding for the writers-on-panel item layout. It exposes nine views as final fields
 * and holds five strings (about, author name, description, designation and image URL) in protected
 * fields, each with a getter. Every setter is abstract, so storing a value and updating the views
 * is left to the concrete subclass. Static inflate and bind methods build an instance from
 * item_writers_on_panel; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take it.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratMediumItalicTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;

public abstract class ItemWritersOnPanelBinding extends ViewDataBinding {
    public final MontserratRegularTextView aboutTv;
    public final MontserratBoldTextView authorNameTv;
    public final CardView cardView;
    public final MontserratRegularTextView descriptionTv;
    public final MontserratMediumItalicTextView designationTv;
    public final View div1;
    public final View div2;
    public final ImageView imageView;
    /**
     * These are the bound values read back by the getters. As reference fields they start as null.
     */
    protected String mAbout;
    protected String mAuthorName;
    protected String mDescription;
    protected String mDesignation;
    protected String mImgUrl;
    public final View rightDiv;

    /**
     * Stores views already resolved from the inflated hierarchy. localFieldCount goes to
     * ViewDataBinding as the number of observed fields.
     */
    protected ItemWritersOnPanelBinding(Object bindingComponent, View view, int localFieldCount, MontserratRegularTextView aboutTv, MontserratBoldTextView authorNameTv, CardView cardView, MontserratRegularTextView descriptionTv, MontserratMediumItalicTextView designationTv, View div1, View div2, ImageView imageView, View rightDiv) {
        super(bindingComponent, view, localFieldCount);
        this.aboutTv = aboutTv;
        this.authorNameTv = authorNameTv;
        this.cardView = cardView;
        this.descriptionTv = descriptionTv;
        this.designationTv = designationTv;
        this.div1 = div1;
        this.div2 = div2;
        this.imageView = imageView;
        this.rightDiv = rightDiv;
    }

    public String getAbout() {
        return this.mAbout;
    }

    /**
     * This setter is abstract, so the concrete subclass defines how a new value affects the views;
     * the same holds for the four setters below.
     */
    public abstract void setAbout(String about);

    public String getAuthorName() {
        return this.mAuthorName;
    }

    public abstract void setAuthorName(String authorName);

    public String getDescription() {
        return this.mDescription;
    }

    public abstract void setDescription(String description);

    public String getDesignation() {
        return this.mDesignation;
    }

    public abstract void setDesignation(String designation);

    public String getImgUrl() {
        return this.mImgUrl;
    }

    /**
     * The image URL is held as a plain string. This class does nothing to load it into imageView.
     */
    public abstract void setImgUrl(String imgUrl);

    /**
     * Uses the default binding component from DataBindingUtil.getDefaultComponent().
     */
    public static ItemWritersOnPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWritersOnPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // Inflates item_writers_on_panel through ViewDataBinding.inflateInternal and casts the
        // result to this type. attachToParent decides whether the root joins viewGroup.
        return (ItemWritersOnPanelBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_writers_on_panel, viewGroup, attachToParent, bindingComponent);
    }

    public static ItemWritersOnPanelBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWritersOnPanelBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflates with a null parent and no attach, so the caller must add the root view to a
        // hierarchy.
        return (ItemWritersOnPanelBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_writers_on_panel, null, false, bindingComponent);
    }

    public static ItemWritersOnPanelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWritersOnPanelBinding bind(View view, Object bindingComponent) {
        // Wraps an existing view inflated from item_writers_on_panel instead of creating a new
        // one.
        return (ItemWritersOnPanelBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_writers_on_panel);
    }
}
