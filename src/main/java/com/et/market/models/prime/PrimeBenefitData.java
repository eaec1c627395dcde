/*
 * Holds one benefit entry: an image value, its dark-theme variant and the benefit text, which
 * arrives under the JSON key "Story". getSubscriptionPrimeBenefit builds a new instance through
 * the three setters with the same values. Later field changes on the copy therefore leave this
 * object unchanged.
 */
package com.et.market.models.prime;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.library.basemodels.BusinessObject;

public class PrimeBenefitData extends BusinessObject {
	@SerializedName("im") private String im;
	@SerializedName("Story") private String benefit;
	@SerializedName("im_dark") private String imDark;

	public String getBenefitText() {
		return benefit;
	}

	public String getIm() {
		return im;
	}

	/**
	 * The context argument is not used; the result is the same im value that getIm returns.
	 */
	public String getImageUrl(Context context){
		return im;
	}

	public String getImDark() {
		return imDark;
	}

	public PrimeBenefitData getSubscriptionPrimeBenefit(){
		PrimeBenefitData subscriptionPrimeBenefit = new PrimeBenefitData();
		subscriptionPrimeBenefit.setIm(im);
		subscriptionPrimeBenefit.setImDark(imDark);
		subscriptionPrimeBenefit.setStory(benefit);
		return subscriptionPrimeBenefit;
	}

	public void setIm(String im) {
		this.im = im;
	}

	public void setImDark(String imDark) {
		this.imDark = imDark;
	}

	public void setStory(String story) {
		this.benefit = story;
	}

	/**
	 * Leaves imDark out of the text.
	 */
	@Override
	public String toString() {
		return "ClassPojo [im = " + im + ", Story = " + benefit + "]";
	}
}
