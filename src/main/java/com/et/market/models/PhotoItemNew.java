/*
 * Represents one photo entry from a photo feed and can wrap it as a one-slide slideshow. Some
 * fields carry explicit SerializedName keys; the rest map from keys spelled exactly like the field
 * names. getId is overridden to return SlideId. As a result, the slideshow built by
 * getSlideShowItems uses the slide id both for the show and for its only slide.
 */
package com.et.market.models;

import com.et.market.article.models.SlideshowItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PhotoItemNew extends BusinessObjectNew {

	@SerializedName("ImageId")
	private String ImageId;

	@SerializedName("HeadLine")
	private String HeadLine;

	@SerializedName("SectionName")
	private String SectionName;

	@SerializedName("PhotoCaption")
	private String PhotoCaption;

	/**
	 * pcu and the later unannotated fields map from identically spelled keys, for example VideoURL
	 * or SlideId.
	 */
	private String pcu;

	@SerializedName("SlideshowlistURL")
	private String SlideshowlistURL;

	@SerializedName("SlideshowURL")
	private String SlideshowURL;

	@SerializedName("WebURL")
	private String WebURL;

	private String VideoURL;

	private String SlideId;

	private String SlideName;

	/**
	 * ImageCount and TotalCount are primitive ints, so they read 0 when the feed omits them.
	 */
	private int ImageCount;

	private String PicDate;


	private int TotalCount;

	private String tn;

	public String getHeadLine() {
		return HeadLine;
	}

	/**
	 * Anything calling getId on this object gets SlideId, which is null unless it was parsed or
	 * set through setSlideId.
	 */
	@Override
	public String getId() {
		return SlideId;
	}

	public int getImageCount() {
		return ImageCount;
	}

	public String getImageId() {
		return ImageId;
	}

	public String getPcu() {
		return pcu;
	}

	public String getPhotoCaption() {
		return PhotoCaption;
	}

	public String getPicDate() {
		return PicDate;
	}

	public String getSectionName() {
		return SectionName;
	}

	public String getSlideId() {
		return SlideId;
	}

	public String getSlideName() {
		return SlideName;
	}

	/**
	 * Builds a one-image slideshow: the total is "1" and the single slide sits at position "0".
	 * The image URL is filled from ImageId.
	 */
	public SlideshowItemsNew getSlideShowItems() {
		SlideshowItemsNew slideshowitems = new SlideshowItemsNew();
		slideshowitems.setId(getId());
		slideshowitems.setDate(getPicDate());
		slideshowitems.setSlideName(getSlideName());
		slideshowitems.setTotalImages(String.valueOf(1));
		SlideshowItem slideshowItem = new SlideshowItem();
		// Caption, headline and web URL are copied straight from this item's fields, so null
		// fields give null values on the slide.
		slideshowItem.setCaption(getPhotoCaption());
		slideshowItem.setHeadLine(getHeadLine());
		slideshowItem.setId(getId());
		slideshowItem.setWebUrl(getWebURL());
		slideshowItem.setImageUrl(getImageId());
		slideshowItem.setPosition(String.valueOf(0));

		// The list always holds exactly this one item.
		ArrayList<SlideshowItem> slideShowitems = new ArrayList<SlideshowItem>();
		slideShowitems.add(slideshowItem);
		slideshowitems.setSlideshowItemsList(slideShowitems);

		return slideshowitems;
	}

	public String getSlideshowURL() {
		return SlideshowURL;
	}

	public String getSlideshowlistURL() {
		return SlideshowlistURL;
	}

	public String getTn() {
		return tn;
	}

	public int getTotalCount() {
		return TotalCount;
	}

	public String getVideoURL() {
		return VideoURL;
	}

	public String getWebURL() {
		return WebURL;
	}

	public void setHeadLine(String headLine) {
		HeadLine = headLine;
	}

	public void setImageCount(int imageCount) {
		ImageCount = imageCount;
	}

	public void setImageId(String imageId) {
		ImageId = imageId;
	}

	public void setPhotoCaption(String photoCaption) {
		PhotoCaption = photoCaption;
	}

	public void setSectionName(String sectionName) {
		SectionName = sectionName;
	}

	public void setSlideId(String slideId) {
		SlideId = slideId;
	}

	public void setSlideshowURL(String slideshowURL) {
		SlideshowURL = slideshowURL;
	}

	public void setSlideshowlistURL(String slideshowlistURL) {
		SlideshowlistURL = slideshowlistURL;
	}

	public void setTotalCount(int totalCount) {
		TotalCount = totalCount;
	}

	public void setWebURL(String webURL) {
		WebURL = webURL;
	}

}
