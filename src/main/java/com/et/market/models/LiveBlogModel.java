package com.et.market.models;

import com.google.gson.s.c_2;

import java.util.ArrayList;

/**
 * Gson model: the names in c_2 must match the feed keys exactly, since a renamed key leaves its
 * field null without an error.
 */
public class LiveBlogModel extends BusinessObjectNew {

	/**
	 * Header block for the blog; null when the feed omits it.
	 */
	@c_2("lbcontainer")
	private Lbcontainer lbcontainer;

	/**
	 * Entries in feed order; null, not empty, when the key is missing, so callers must check
	 * before iterating.
	 */
	@c_2("lbcontent")
	private ArrayList<Lbcontent> lbcontent;

	public Lbcontainer getLbcontainer() {
		return lbcontainer;
	}

	public ArrayList<Lbcontent> getLbcontent() {
		return lbcontent;
	}

	/**
	 * Non-static inner class, so Gson relies on its own instance creation rather than an enclosing
	 * instance; making it static would not change the keys.
	 */
	public class Lbcontainer extends BusinessObjectNew {
		
		/**
		 * Every field is a raw string from the feed; dates and links are not parsed or checked
		 * here.
		 */
		@c_2("title")
		private String title;

		@c_2("ctext")
		private String ctext;
		
		@c_2("lhsTVlink")
		private String lhsTVlink;
		
		@c_2("lhsimgURL")
		private String lhsimgURL;
		
		@c_2("googleMapLink")
		private String googleMapLink;
		
		@c_2("facebookLink")
		private String facebookLink;
		
		@c_2("facebookHashTag")
		private String facebookHashTag;
		
		@c_2("twitterLink")
		private String twitterLink;
		
		@c_2("twitterHashTag")
		private String twitterHashTag;

		@c_2("eventLocation")
		private String eventLocation;

		@c_2("helplineNumbers")
		private String helplineNumbers;

		@c_2("overrideLink")
		private String overrideLink;
		
		@c_2("lbaXMLDescription")
		private String lbaXMLDescription;
		
		@c_2("description")
		private String description;
		
		@c_2("keywords")
		private String keywords;
		
		/**
		 * Kept as text in whatever format the feed sends; no date parsing happens here.
		 */
		@c_2("createDate")
		private String createDate;

		@c_2("liveBlogShortnerUrl")
		private String liveBlogShortnerUrl;

		@c_2("msName")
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
	 * One blog post. Integer fields are boxed, so a missing key gives null and unboxing it to int
	 * throws.
	 */
	public class Lbcontent extends BusinessObjectNew {
		
		@c_2("detailMsg")
		private String detailMsg;

		@c_2("clientType")
		private Integer clientType;

		@c_2("shortDateTime")
		private String shortDateTime;

		@c_2("artDate")
		private String artDate;

		@c_2("type")
		private String type;

		@c_2("title")
		private String title;

		@c_2("smallDesc")
		private String smallDesc;
		
		@c_2("imgUrl")
		private String imgUrl;

		/**
		 * Numeric ids arrive as JSON numbers; a non-numeric value fails parsing of the whole
		 * response.
		 */
		@c_2("imgId")
		private Integer imgId;
		
		@c_2("videoUrl")
		private String videoUrl;
		
		@c_2("videoImgUrl")
		private String videoImgUrl;

		/**
		 * Null when absent; treat it as zero photos before any arithmetic.
		 */
		@c_2("photodatalength")
		private Integer photodatalength;
		
		@c_2("hoverridLink")
		private String hoverridLink;
		
		@c_2("keyevent")
		private Integer keyevent;

		@c_2("mediatype")
		private Integer mediatype;

		@c_2("msid")
		private Integer msid;

		@c_2("parentid")
		private Integer parentid;

		@c_2("lbmdescrptionXML")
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
