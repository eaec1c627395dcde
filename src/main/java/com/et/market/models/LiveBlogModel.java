/*
 * Mirrors a live blog feed in two parts: one container with the blog's header text, links and
 * metadata, and a list of posts. Gson fills the outer object and, through it, the two inner
 * classes. Only getters are exposed, so the parsed data is read-only to callers. Every value is
 * kept as received: dates stay strings, numeric keys go into Integer fields, and nothing is
 * checked or converted.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model: the names in SerializedName must match the feed keys exactly, since a renamed key leaves its
 * field null without an error.
 */
public class LiveBlogModel extends BusinessObjectNew {

	@SerializedName("lbcontainer")
	private Lbcontainer lbcontainer;

	/**
	 * Null rather than an empty list when the feed has no lbcontent key, so check it before
	 * iterating.
	 */
	@SerializedName("lbcontent")
	private ArrayList<Lbcontent> lbcontent;

	public Lbcontainer getLbcontainer() {
		return lbcontainer;
	}

	public ArrayList<Lbcontent> getLbcontent() {
		return lbcontent;
	}

	/**
	 * Non-static inner class, so creating one with new needs an enclosing LiveBlogModel instance.
	 */
	public class Lbcontainer extends BusinessObjectNew {
		
		@SerializedName("title")
		private String title;

		@SerializedName("ctext")
		private String ctext;
		
		@SerializedName("lhsTVlink")
		private String lhsTVlink;
		
		@SerializedName("lhsimgURL")
		private String lhsimgURL;
		
		/**
		 * The link and hashtag fields are raw strings; no URL or format check is made, so any of
		 * them may be null or empty.
		 */
		@SerializedName("googleMapLink")
		private String googleMapLink;
		
		@SerializedName("facebookLink")
		private String facebookLink;
		
		@SerializedName("facebookHashTag")
		private String facebookHashTag;
		
		@SerializedName("twitterLink")
		private String twitterLink;
		
		@SerializedName("twitterHashTag")
		private String twitterHashTag;

		@SerializedName("eventLocation")
		private String eventLocation;

		@SerializedName("helplineNumbers")
		private String helplineNumbers;

		@SerializedName("overrideLink")
		private String overrideLink;
		
		/**
		 * Stored as raw text from the feed; no XML parsing happens here.
		 */
		@SerializedName("lbaXMLDescription")
		private String lbaXMLDescription;
		
		@SerializedName("description")
		private String description;
		
		@SerializedName("keywords")
		private String keywords;
		
		/**
		 * Kept as the feed's string, with no date parsing, so sorting or formatting by date is up
		 * to the caller.
		 */
		@SerializedName("createDate")
		private String createDate;

		@SerializedName("liveBlogShortnerUrl")
		private String liveBlogShortnerUrl;

		@SerializedName("msName")
		private String msName;

		public String getCreateDate() {
			return createDate;
		}

		public String getCtext() {
			return ctext;
		}

		public String getDescription() {
			return description;
		}

		public String getEventLocation() {
			return eventLocation;
		}

		public String getFacebookHashTag() {
			return facebookHashTag;
		}

		public String getFacebookLink() {
			return facebookLink;
		}

		public String getGoogleMapLink() {
			return googleMapLink;
		}

		public String getHelplineNumbers() {
			return helplineNumbers;
		}

		public String getKeywords() {
			return keywords;
		}

		public String getLbaXMLDescription() {
			return lbaXMLDescription;
		}

		public String getLhsTVlink() {
			return lhsTVlink;
		}

		public String getLhsimgURL() {
			return lhsimgURL;
		}

		public String getLiveBlogShortnerUrl() {
			return liveBlogShortnerUrl;
		}

		public String getMsName() {
			return msName;
		}

		public String getOverrideLink() {
			return overrideLink;
		}

		public String getTitle() {
			return title;
		}

		public String getTwitterHashTag() {
			return twitterHashTag;
		}

		public String getTwitterLink() {
			return twitterLink;
		}

		
	}

	/**
	 * One post in the blog list. clientType, imgId, photodatalength, keyevent, mediatype, msid and
	 * parentid are boxed Integers, so a missing key gives null, and unboxing that into an int
	 * throws NullPointerException.
	 */
	public class Lbcontent extends BusinessObjectNew {
		
		@SerializedName("detailMsg")
		private String detailMsg;

		@SerializedName("clientType")
		private Integer clientType;

		@SerializedName("shortDateTime")
		private String shortDateTime;

		@SerializedName("artDate")
		private String artDate;

		@SerializedName("type")
		private String type;

		@SerializedName("title")
		private String title;

		@SerializedName("smallDesc")
		private String smallDesc;
		
		@SerializedName("imgUrl")
		private String imgUrl;

		@SerializedName("imgId")
		private Integer imgId;
		
		@SerializedName("videoUrl")
		private String videoUrl;
		
		@SerializedName("videoImgUrl")
		private String videoImgUrl;

		/**
		 * Gson accepts a number or a numeric string for this and the other Integer fields, but a
		 * non-numeric value makes it throw JsonSyntaxException and fail the whole parse.
		 */
		@SerializedName("photodatalength")
		private Integer photodatalength;
		
		@SerializedName("hoverridLink")
		private String hoverridLink;
		
		@SerializedName("keyevent")
		private Integer keyevent;

		@SerializedName("mediatype")
		private Integer mediatype;

		@SerializedName("msid")
		private Integer msid;

		@SerializedName("parentid")
		private Integer parentid;

		/**
		 * Raw text kept as sent; nothing here parses it as XML.
		 */
		@SerializedName("lbmdescrptionXML")
		private String lbmdescrptionXML;

		
		
		public String getArtDate() {
			return artDate;
		}

		public Integer getClientType() {
			return clientType;
		}

		public String getDetailMsg() {
			return detailMsg;
		}

		public String getHoverridLink() {
			return hoverridLink;
		}

		public Integer getImgId() {
			return imgId;
		}

		public String getImgUrl() {
			return imgUrl;
		}

		public Integer getKeyevent() {
			return keyevent;
		}

		public String getLbmdescrptionXML() {
			return lbmdescrptionXML;
		}

		public Integer getMediatype() {
			return mediatype;
		}

		public Integer getMsid() {
			return msid;
		}

		public Integer getParentid() {
			return parentid;
		}

		public Integer getPhotodatalength() {
			return photodatalength;
		}

		public String getShortDateTime() {
			return shortDateTime;
		}

		public String getSmallDesc() {
			return smallDesc;
		}

		public String getTitle() {
			return title;
		}

		public String getType() {
			return type;
		}

		public String getVideoImgUrl() {
			return videoImgUrl;
		}

		public String getVideoUrl() {
			return videoUrl;
		}
		
	}

}
