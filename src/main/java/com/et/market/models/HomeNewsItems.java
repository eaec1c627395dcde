/*
 * Gson model for a paged list of home news items, with nested types for pagination, embedded
 * slideshows, images, recommendation data, company details and related videos. Several values can
 * arrive under a long key or a short key (Pagination/pn, PageNo/pno, TotalPages/tp, HeadLine/hl,
 * WebURL/wu, DateLine/da, NewsItemId/id). The getters prefer the long-key field and fall back to
 * the short one when the long one is null or empty. Image paths that do not start with "http" are
 * made absolute by prefixing a fixed host; null or empty paths become null.
 */
package com.et.market.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.library.basemodels.BusinessObject;

import java.util.ArrayList;

public class HomeNewsItems extends BusinessObject {

	private static final long	serialVersionUID	= 1L;

	/**
	 * Filled from the "NewsItem" array; stays null when the key is absent, so callers of
	 * getNewsItems must handle null.
	 */
	@SerializedName("NewsItem")
	private ArrayList<HomeNewsItem>	newsItems;

	@SerializedName("Pagination")
	private Pagination				mPagination;

	/**
	 * Short-key form of the pagination block; getmPagination returns it only when the "Pagination"
	 * object is null.
	 */
	@SerializedName("pn")
	private Pagination				mPaginationLight;

	/**
	 * Holds page number and total pages as Strings, each possibly present under a long key or a
	 * short key.
	 */
	public class Pagination extends BusinessObject
	{
		private static final long	serialVersionUID	= 1L;

		public String				getPageNo() {
			// TextUtils.isEmpty treats null and "" alike, so PageNo "" with pno "3" yields "3".
			// When both are empty, pno is returned, which may be null.
			return TextUtils.isEmpty( PageNo ) ? pno : PageNo;
		}

		public String getTotalPages() {
			return TextUtils.isEmpty( TotalPages ) ? tp : TotalPages;
		}

		@SerializedName("PageNo")
		private String				PageNo;
		@SerializedName("TotalPages")
		private String				TotalPages;
		@SerializedName("pno")
		private String				pno;
		@SerializedName("tp")
		private String				tp;

	}

	public class EmbedSlideImage extends BusinessObject {

		/**
		 * These fields carry no SerializedName, so Gson matches them by their own names, e.g. the
		 * key "slideURL".
		 */
		private String hl;
		private String im;
		private String slideURL;
		private String slidename;
		private String cap;
		private String id;

		public String getCap() {
			return cap;
		}

		public String getHl() {
			return hl;
		}

		@Override
		public String getId() {
			return id;
		}

		public String getIm() {
			return !TextUtils.isEmpty(im) && im.startsWith("http") ? im : TextUtils.isEmpty(im) ? null : "https://news.example/" + im;
		}

		public String getSlideURL() {
			return slideURL;
		}

		public String getSlidename() {
			return slidename;
		}

		public void setSlidename( String slidename ) {
			this.slidename = slidename;
		}

	}

	public class EmbedSlide extends BusinessObject {

		/**
		 * "ImageSlide" holds the slides and "totalImage" the count, kept as a String.
		 */
		@SerializedName("ImageSlide")
		private ArrayList<EmbedSlideImage>	embedSlideImages;

		@SerializedName("totalImage")
		private String						totalImage;

		public ArrayList<EmbedSlideImage> getEmbedSlideImages() {
			return embedSlideImages;
		}

		public String getTotalImage() {
			return totalImage;
		}

	}

	public class ImageType extends BusinessObject
	{

		private static final long	serialVersionUID	= 1L;

		public String getPhoto() {
			return Photo;
		}

		public String getPhotoCaption() {
			return PhotoCaption;
		}

		public String getThumb() {
			return Thumb;
		}

		@SerializedName("Photo")
		private String	Photo;
		@SerializedName("PhotoCaption")
		private String	PhotoCaption;
		@SerializedName("Thumb")
		private String	Thumb;
	}
	
	public class RecosData extends BusinessObject
	{

		private static final long	serialVersionUID	= 1L;
		
		/**
		 * There are no accessors here; HomeNewsItem reads these fields directly in getColorCode,
		 * getPersonName and the other recommendation getters.
		 */
		protected String			Reco_Lang;
		protected String			CompanyId;
		protected String			CompanyName;
		protected String			Recommendation;
		protected String ColorCode;
		protected String			PersonName;
	}

	/**
	 * One entry of the "companyid" array on a news item, holding the company id and name.
	 */
	public class companyDetail extends BusinessObject
	{

		private static final long	serialVersionUID	= 1L;

		public String getComId() {
			return comId;
		}

		public String getCompanyName() {
			return companyName;
		}

		@SerializedName("comId")
		private String	comId;
		@SerializedName("companyName")
		private String	companyName;
	}

	// -------------------------- relvideoindicator----------------------
	public class RelVideo extends BusinessObject
	{
		/**
		 * Mapped by field name, so the JSON keys are "DetailFeed", "Thumb", "Type", "hl",
		 * "slidename" and "VideoCaption"; getHeadline and setHeadline work on hl.
		 */
		private String	DetailFeed;
		private String	Thumb;
		private String	Type;
		private String hl;
		private String slidename;

		public String getDetailFeed() {
			return DetailFeed;
		}

		public String getHeadline() {
			return hl;
		}

		public String getSlidename() {
			return slidename;
		}

		public String getThumb() {
			return Thumb;
		}

		public String getType() {
			return Type;
		}

		public String getVideoCaption() {
			return VideoCaption;
		}

		public void setDetailFeed( String detailFeed ) {
			DetailFeed = detailFeed;
		}

		public void setHeadline( String headline ) {
			hl = headline;
		}

		public void setSlidename( String slidename ) {
			this.slidename = slidename;
		}

		public void setThumb( String thumb ) {
			Thumb = thumb;
		}

		public void setType( String type ) {
			Type = type;
		}

		public void setVideoCaption( String videoCaption ) {
			this.VideoCaption = videoCaption;
		}

		/**
		 * Declared after its accessors; its position in the class does not change the mapping.
		 */
		private String	VideoCaption;
	}

	// -------------------------- relvideoindicator---------------------------------

	public class HomeNewsItem extends BusinessObject
	{
		private static final long			serialVersionUID	= 1L;
		@SerializedName("NewsItemId")
		private String						NewsItemId;
		@SerializedName("HeadLine")
		private String						HeadLine;
		@SerializedName("Story")
		private String						Story;

		@SerializedName("syn")
		private String						Synopsis;

		@SerializedName("DateLine")
		private String						DateLine;
		private String						Agency;

		@SerializedName("SourceLang")
		private String						SourceLang;

		@SerializedName("Caption")
		private String						Caption;

		@SerializedName("WebURL")
		private String						WebURL;

		@SerializedName("RecosData")
		private RecosData					recosData;

		/**
		 * "Image" maps to a list of ImageType entries, each with photo, caption and thumb.
		 */
		@SerializedName("Image")
		private ArrayList<ImageType>		imagesArray;

		private String						ByLine;

		@SerializedName("RelVideo")
		private ArrayList<RelVideo>			relatedVideos;

		@SerializedName("CommentCountUrl")
		private String						CommentCountUrl;

		/**
		 * The key "companyid" holds a list of company entries, not a single id.
		 */
		@SerializedName("companyid")
		private ArrayList<companyDetail>	companyDetailArray;

		@SerializedName("PostCommentUrl")
		private String						PostCommentUrl;

		@SerializedName("MetaDataURL")
		private String						MetaDataURL;

		/**
		 * id, hl, wu, da and im are the short-key forms; getId, getNewsItemId, getHeadLine,
		 * getWebURL and getDateLine return them only when the matching long-key field is empty.
		 */
		@SerializedName("id")
		private String						id;

		@SerializedName("hl")
		private String						hl;

		@SerializedName("wu")
		private String						wu;

		@SerializedName("da")
		private String						da;

		@SerializedName("im")
		private String						im;

		@SerializedName("embedSlide")
		private EmbedSlide					embedSlide;

		/**
		 * Uses the same EmbedSlide shape as embedSlide but is read from "RelSlideshow".
		 */
		@SerializedName("RelSlideshow")
		private EmbedSlide					RelSlideshow;

		public EmbedSlide getRelSlideshow() {
			return RelSlideshow;
		}

		public EmbedSlide getEmbedSlide() {
			return embedSlide;
		}

		/**
		 * No SerializedName is set on these fields; callers fill them through setPosition and
		 * setFromUpdates.
		 */
		private int		position;
		private boolean	isFromUpdates;

		public String getAgency() {
			return Agency;
		}

		public String getByLine() {
			return ByLine;
		}

		public String getCaption() {
			return Caption;
		}

		public String getCommentCountUrl() {
			return CommentCountUrl;
		}

		public ArrayList<companyDetail> getCompanyDetails() {
			return companyDetailArray;
		}

		public String getDateLine() {
			return TextUtils.isEmpty( DateLine ) ? da : DateLine;
		}

		public boolean getFromUpdates() {
			return isFromUpdates;
		}

		public String getHeadLine() {
			return TextUtils.isEmpty( HeadLine ) ? hl : HeadLine;
		}

		@Override
		public String getId() {
			// Returns the same value as getNewsItemId.
			return TextUtils.isEmpty( NewsItemId ) ? id : NewsItemId;
		}

		public String getIm() {
			// Same rule as EmbedSlideImage.getIm: absolute values pass through, empty gives null,
			// relative paths get the host prefix.
			return !TextUtils.isEmpty(im) && im.startsWith("http") ? im : TextUtils.isEmpty(im) ? null : "https://news.example/" + im;
		}

		public ArrayList<ImageType> getImagesArray() {
			return imagesArray;
		}

		public String getNewsItemId() {
			return TextUtils.isEmpty( NewsItemId ) ? id : NewsItemId;
		}

		public int getPosition() {
			return position;
		}

		public String getPostCommentUrl() {
			return PostCommentUrl;
		}

		public RecosData getRecosData() {
			return recosData;
		}

		public ArrayList<RelVideo> getRelatedVideos() {
			return relatedVideos;
		}

		public String getSource() {
			return SourceLang;
		}

		public String getStory() {
			return Story;
		}

		public String getWebURL() {
			return TextUtils.isEmpty( WebURL ) ? wu : WebURL;
		}

		public String getMetaDataURL() {
			return MetaDataURL;
		}

		public void setFromUpdates( boolean isFromUpdates ) {
			this.isFromUpdates = isFromUpdates;
		}

		public void setPosition( int position ) {
			this.position = position;
		}

		public String getSynopsis() {
			return Synopsis;
		}

		public String getColorCode() {
			// This getter and the four below return null when there is no recommendation block, so
			// callers need not check getRecosData first. A block that is present but lacks a field
			// also gives null for that field.
			return recosData != null ? recosData.ColorCode  : null;
		}
		
		public String getPersonName() {
			return recosData != null ? recosData.PersonName  : null;
		}
		
		public String getCompanyName() {
			return recosData != null ? recosData.CompanyName  : null;
		}
		
		public String getRecommendation() {
			return recosData != null ? recosData.Recommendation  : null;
		}
		
		public String getRecoLang() {
			return recosData != null ? recosData.Reco_Lang  : null;
		}

	}

	
	public ArrayList<HomeNewsItem> getNewsItems() {
		return newsItems;
	}


	public Pagination getmPagination() {
		// An empty but non-null "Pagination" object still wins over "pn"; the fallback happens
		// only on null.
		return mPagination != null ? mPagination : mPaginationLight;
	}
}
