/*
 * Holds one news listing or article entry as mapped by Gson from JSON keys, plus some app-side
 * state such as player state, list position, divider flags and analytics labels. Most URL getters
 * turn a relative value into an absolute one by adding the site-root prefix and write the result
 * back into the field, so later reads return the stored absolute form. getMinRead writes its
 * result back in the same way. Nested inner classes map sub-objects such as tags, ads, spotlight
 * entries, market experts, brandwire and crypto data. clone() copies the item and gives the copy
 * its own newsCollection list.
 */
package com.et.market.models;

import android.text.TextUtils;

import com.et.market.article.models.PrimeHomeListingDivider;
import com.et.market.article.models.RelAudio;
import com.et.market.article.models.adaptivepaywall.NewsItem;
import com.et.market.util.ViewTemplate;
import com.google.gson.annotations.SerializedName;
import com.library.basemodels.BusinessObject;

import java.util.ArrayList;

/**
 * Implements Cloneable so the clone() override can call super.clone() to get a field-by-field copy
 * of the item.
 */
public class NewsItemNew extends BusinessObjectNew implements Cloneable{

	private static final long serialVersionUID = 1L;

	public int getPlayerState() {
		return playerState;
	}

	public void setPlayerState(int playerState) {
		this.playerState = playerState;
	}

	/**
	 * Starts at 2 and changes only through setPlayerState; nothing in this class reads it.
	 */
	private int playerState = 2;

	/**
	 * App-side position of the item in its list; it has no serialized name and starts at 0.
	 */
	private int itemPosition = 0;

	public int getItemPosition() {
		return itemPosition;
	}

	public void setItemPosition(final int itemPosition) {
		this.itemPosition = itemPosition;
	}

	public String getLiveblogBlinkStatus() {
		return live;
	}

	public String getCaption() {
		return cn;
	}

	public String getHl() {
		return hl;
	}

	public void setHl(String hl) {
		this.hl = hl;
	}

	public String getGaSectionName() {
		return gaSectionName;
	}

	public void setGaSectionName(String gaSectionName) {
		this.gaSectionName = gaSectionName;
	}

	/**
	 * An empty or null sv is replaced with ViewTemplate.NEWS.toString() and stored, so the
	 * fallback is written into the field on first read, not only returned; a later setTemplate("")
	 * brings the fallback back on the next read.
	 */
	public String getTemplate() {
		if (TextUtils.isEmpty(sv)) {
			sv = ViewTemplate.NEWS.toString();
		}
		return sv;
	}

	public void setTemplate(final String sv) {
		this.sv = sv;
	}

	public void setMetaDataUrl(final String mdu) {
		this.mdu = mdu;
	}

	// relative paths are resolved against the site root
	public String getMetaDataUrl() {
		if(!TextUtils.isEmpty(mdu) && !mdu.startsWith("http"))
			this.mdu = "https://www.newsportal.example/" + mdu;
		return mdu;
	}

	/**
	 * Same relative-to-absolute rewrite as getMetaDataUrl; lu has no setter here, so it only ever
	 * holds the deserialized value or its rewritten form.
	 */
	public String getLu() {
		if(!TextUtils.isEmpty(lu) && !lu.startsWith("http"))
			this.lu = "https://www.newsportal.example/" + lu;
		return lu;
	}

	public String getBl() {
		return bl;
	}

	public void setBl(String bl) {
		this.bl = bl;
	}

	/**
	 * setAudioUrl also writes vdu, so a relative audio URL set there comes back from this getter
	 * with the prefix added.
	 */
	public String getVideoUrl() {
		if(!TextUtils.isEmpty(vdu) && !vdu.startsWith("http"))
			this.vdu = "https://www.newsportal.example/" + vdu;
		return vdu;
	}

	public void setVdu(final String vdu) {
		this.vdu = vdu;
	}

	public String getContent1() {
		return content1;
	}

	public void setContent1(String content1) {
		this.content1 = content1;
	}

	/**
	 * Backed by a transient field, so this list is skipped by Java serialization and by Gson's
	 * default handling; use the non-transient variant for data that must survive those.
	 */
	public ArrayList<?> getNewsCollection() {
		return newsCollection;
	}

	public void setNewsCollection(final ArrayList<?> newsCollection) {
		this.newsCollection = newsCollection;
	}

	@Override
	public String getId() {
		return id;
	}

	public void setId(final String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(final String title) {
		this.title = title;
	}

	public ArrayList<String> getHighlights() {
		return highlights;
	}

	public boolean isDividerShown() {
		return isDividerShown;
	}

	public void setDividerShown(final boolean dividerShown) {
		isDividerShown = dividerShown;
	}

	/**
	 * Same prefix rewrite as the other URL getters, with the result stored back into dust.
	 */
	public String getDustUrl() {
		if(!TextUtils.isEmpty(dust) && !dust.startsWith("http"))
			this.dust = "https://www.newsportal.example/" + dust;
		return dust;
	}

	public void setDustUrl(final String dust) {
		this.dust = dust;
	}

	/**
	 * Rewrites etpromot in place like the other URL getters; there is no setter, so only the
	 * deserialized value is changed.
	 */
	public String getEtpromot() {
		if(!TextUtils.isEmpty(etpromot) && !etpromot.startsWith("http"))
			this.etpromot = "https://www.newsportal.example/" + etpromot;
		return etpromot;
	}

	public String getNewDt() {
		return newDt;
	}

	public void setNewDt(String newDt) {
		this.newDt = newDt;
	}

	public boolean isPrimePlusArticle() {
		return isPrimePlus;
	}

	public void setPrimePlus(boolean primePlus) {
		isPrimePlus = primePlus;
	}

	/**
	 * Decided only by the primePlus boolean; the separate string flag read by isPrimeArticle has
	 * no effect on the channel name.
	 */
	public String getCommentChannelName() {
		if (isPrimePlusArticle()){
			return "ETPRIME";
		}else {
			return "ET";
		}
	}

	public PrimeHomeListingDivider getDividerType() {
		return dividerType;
	}

	public void setDividerType(PrimeHomeListingDivider dividerType) {
		this.dividerType = dividerType;
	}

	public boolean isAdaptivePaywallArticle() {
		return isAdaptivePaywallArticle;
	}

	public void setAdaptivePaywallArticle(boolean adaptivePaywallArticle) {
		isAdaptivePaywallArticle = adaptivePaywallArticle;
	}

	/**
	 * Builds a new NewsItem on each call from this item's id and the fixed host id "153"; changes
	 * made to the returned object are not reflected back here.
	 */
	public NewsItem getAdaptivePaywallNewsItem() {
		NewsItem item = new NewsItem();
		item.setMsid(id);
		item.setHostId("153");
		return item;
	}

	@Override
	public String getEpochTime() {
		return upd;
	}

	/**
	 * Same relative-to-absolute rewrite, stored back into etprime_api.
	 */
	public String getPrimeWidgetApi() {
		if(!TextUtils.isEmpty(etprime_api) && !etprime_api.startsWith("http"))
			this.etprime_api = "https://www.newsportal.example/" + etprime_api;
		return etprime_api;
	}


	/**
	 * Inner classes such as this one map nested JSON objects and expose their fields through
	 * getters only; they have no setters.
	 */
	public class Tags extends BusinessObjectNew {

		public String getMf() {
			return mf;
		}

		public String getMf_api() {
			return mf_api;
		}

		public String getTopic() {
			return topic;
		}

		public String getCompany() {
			return company;
		}

		@SerializedName("mf_api")
		private String mf_api;
		@SerializedName("mf")
		private String mf;
		@SerializedName("topic")
		private String topic;
		@SerializedName("company")
		private String company;

	}

	public Analytics getAnalytics() {
		return analytics;
	}

	public void setAnalytics(final Analytics analytics) {
		this.analytics = analytics;
	}

	/**
	 * Maps the "reco" object, holding a colour string from clr and a text from rt.
	 */
	public class Reco extends BusinessObjectNew {
		public String getColor() {
			return clr;
		}

		public String getRecoText() {
			return rt;
		}
		@SerializedName("clr")
		private String clr;
		@SerializedName("rt")
		private String rt;

	}

	/**
	 * Extends BusinessObject rather than BusinessObjectNew, unlike Tags, Reco and Ads.
	 */
	public class Spotlight extends BusinessObject{

		public String getHl() {
			return hl;
		}

		@Override
		public String getId() {
			return id;
		}

		public String getIm() {
			return im;
		}

		public String getTitle1() {
			return title1;
		}

		public String getTitle2() {
			return title2;
		}

		public String getWu() {
			return wu;
		}

		@SerializedName("hl")
		private String hl;
		@SerializedName("id")
		private String id;
		@SerializedName("im")
		private String im;
		@SerializedName("title1")
		private String title1;
		@SerializedName("title2")
		private String title2;
		@SerializedName("wu")
		private String wu;
	}

	public ArrayList<Spotlight> getSpotlight() {
		return spotlight;
	}

	/**
	 * Maps the "ads" object; each getter returns one of the four ad strings under the JSON key
	 * named in its annotation.
	 */
	public class Ads extends BusinessObjectNew {

		public String getFooterAd() {
			return fa;
		}

		public String getHeaderAd() {
			return ha;
		}

		public String getInterstitialAd() {
			return ia;
		}

		public String getStoryAd() {
			return stryad;
		}

		@SerializedName("fa")
		private String fa;
		@SerializedName("ha")
		private String ha;
		@SerializedName("ia")
		private String ia;
		@SerializedName("stryad")
		private String stryad;
	}

	@SerializedName("title")
	private String title;
	@SerializedName("id")
	private String id;
	@SerializedName("sobj")
	private ArrayList<String> sobj;
	@SerializedName("type")
	private String type;
	@SerializedName("nm")
	private String nm;
	/**
	 * Public and also reachable through get/setDescription, so it can be changed without going
	 * through the accessors.
	 */
	@SerializedName("desc")
	public String description;
	@SerializedName("ag")
	private String ag;
	@SerializedName("analytics_nodes")
	private Analytics analytics;
	/**
	 * Public and without a serialized name; this class assigns it only through setDividerType.
	 */
	public PrimeHomeListingDivider dividerType;
	@SerializedName("etprime_api")
	private String etprime_api;
	/**
	 * Set by the app through setGaSectionName; it carries no JSON key annotation.
	 */
	private String gaSectionName;
	@SerializedName("isLogin")
	private String isLogin;
	@SerializedName("designation")
	private String designation;
	@SerializedName("im")
	private String im;
	@SerializedName("syn")
	private String syn;
	@SerializedName("cn")
	private String cn;
	@SerializedName("lu")
	private String lu;
	@SerializedName("sn")
	private String sn;
	@SerializedName("pcu")
	private String pcu;
	@SerializedName("bwdr")
	private String bwdr;
	@SerializedName("big")
	private String big;
	@SerializedName("live")
	private String live;
	@SerializedName("h")
	private String h;
	@SerializedName("w")
	private String w;
	@SerializedName("su")
	private String su;
	@SerializedName("du")
	private String du;
	@SerializedName("mdu")
	private String mdu;
	@SerializedName("dust")
	private String dust;
	@SerializedName("etpromot")
	private String etpromot;
	@SerializedName("lbu")
	private String lbu;
	@SerializedName("ga")
	private String ga;
	@SerializedName("da")
	private String da;
	/**
	 * The JSON key is "qv" but the field is qr; getQuickReadUrl reads it and prefixes it when it
	 * is relative.
	 */
	@SerializedName("qv")
	private String qr;
	@SerializedName("vdu")
	private String vdu;
	@SerializedName("hl")
	private String hl;
	@SerializedName("bl")
	private String bl;
	@SerializedName("content1")
	private String content1;
	/**
	 * Filled from "minRead" or, when that key is absent, from "minutestoread"; getMinRead later
	 * adds a unit suffix to it in place.
	 */
	@SerializedName(alternate = "minutestoread", value = "minRead")
	private String minRead;
	@SerializedName("catn")
	private String catn;
	@SerializedName("catids")
	private String catids;
	@SerializedName("catname")
	private String catname;
	@SerializedName("wu")
	private String wu;

	@SerializedName("su_fb")
	private String su_fb;
	@SerializedName("su_twt")
	private String su_twt;
	@SerializedName("su_gp")
	private String su_gp;
	@SerializedName("su_wa")
	private String su_wa;
	@SerializedName("su_sms")
	private String su_sms;
	@SerializedName("duration")
	private String duration;
	@SerializedName("tags")
	private Tags tags;
	@SerializedName("Sec_Id")
	private String secId;
	@SerializedName("Sec_Name")
	private String section_name;
	/**
	 * Only the first element is exposed, through getRelatedSlideshow.
	 */
	@SerializedName("RelSlideshow")
	private ArrayList<SlideshowItemsNew> relSlideshow;

	public void setSSU(final String ssu) {
		this.ssu = ssu;
	}

	public String getSlideShowUrl() {
		if(!TextUtils.isEmpty(ssu) && !ssu.startsWith("http"))
			this.ssu = "https://www.newsportal.example/" + ssu;
		return ssu;
	}

	@SerializedName("ssu")
	private String ssu;

	/**
	 * Transient, so it is left out of serialization and has to be set again through
	 * setSlideshowItems after the item is rebuilt.
	 */
	private transient SlideshowItemsNew slideshowItems;

	@SerializedName("grpid")
	private String slideGrpId;

	@SerializedName("sid")
	private String slikeId;

	@SerializedName("hlts")
	private ArrayList<String> highlights;

	@SerializedName("clr")
	private String clr;

	@SerializedName("RelVideo")
	private ArrayList<RelatedVideos> relatedVideos;

	@SerializedName("adv_text")
	private String adv_text;

	/**
	 * Accepts either "audioId" or "aud_id" from JSON.
	 */
	@SerializedName(alternate = "aud_id", value = "audioId")
	private String audioId;

	/**
	 * Starts true, so a divider shows unless setDividerShown(false) is called.
	 */
	private boolean isDividerShown = true;

	private boolean isAutoPlayAudio = false;

	public boolean isAutoPlayAudio() {
		return isAutoPlayAudio;
	}

	public void setAutoPlayAudio(boolean autoPlayAudio) {
		isAutoPlayAudio = autoPlayAudio;
	}

	public String getSectionUrl() {
		if(!TextUtils.isEmpty(sectionUrl) && !sectionUrl.startsWith("http"))
			this.sectionUrl = "https://www.newsportal.example/" + sectionUrl;
		return sectionUrl;
	}

	public void setSectionUrl(final String sectionUrl) {
		this.sectionUrl = sectionUrl;
	}

	private String sectionUrl;

	public boolean getIsFreeArticle() {
		return isFreeArticle;
	}

	public String getAudioId() {
		return audioId;
	}

	public void setAudioId(String audioId) {
		this.audioId = audioId;
	}

	public String getMinRead() {
		// Adds a unit only to a non-empty all-digit value and stores the result. For example "1"
		// becomes "1 Min", and "5" or "0" becomes "5 Mins" or "0 Mins". A second call sees "5
		// Mins", which is not all digits, so the suffix is not added twice. A digit string beyond
		// int range makes Integer.parseInt throw NumberFormatException.
		if (!TextUtils.isEmpty(minRead) && TextUtils.isDigitsOnly(minRead)) {
			if(Integer.parseInt(minRead) == 1) {
				minRead = minRead + " Min";
			}else {
				minRead = minRead + " Mins";
			}
		}
		return minRead;
	}

	public void setMinRead(String minRead) {
		this.minRead = minRead;
	}

	public String getImcn() {
		return imcn;
	}

	public ArrayList<RelatedVideos> getRelatedVideos() {
		return relatedVideos;
	}

	/**
	 * Same prefix rewrite, stored back into lbu.
	 */
	public String getLiveblogUrl() {

		if(!TextUtils.isEmpty(lbu) && !lbu.startsWith("http"))
			this.lbu = "https://www.newsportal.example/" + lbu;
		return lbu;
	}

	public boolean isBigImageEnabled() {
		// True for "1" or "true" in any letter case; null or any other value gives false, because
		// equalsIgnoreCase returns false for null.
		return "1".equalsIgnoreCase(big) || "true".equalsIgnoreCase(big);
	}

	public void setBig(String big) {
		this.big = big;
	}

	public boolean isLoginRequired() {
		// Only "true" in any case counts; "1" does not, unlike isBigImageEnabled.
		return "true".equalsIgnoreCase(isLogin);
	}

	public boolean isPrimeArticle() {
		// Reads the string isPrime flag, which is separate from the primePlus boolean behind
		// isPrimePlusArticle.
		return "true".equalsIgnoreCase(isPrime);
	}

	public String getUpd() {
		return upd;
	}

	public String getPcu() {
		return pcu;
	}

	public String getTotal_s() {
		return total_s;
	}

	public void setTotal_s(String total_s) {
		this.total_s = total_s;
	}

	public String getTheme() {
		return theme;
	}

	public void setTheme(String theme) {
		this.theme = theme;
	}

	public String getSectionName() {
		return sn;
	}

	public void setSectionName(String sn) {
		this.sn = sn;
	}

	public String getStory() {
		// Prefers the "Story" key and falls back to "st". When both are null or empty it returns
		// null, so an empty string is never returned.
		if(!TextUtils.isEmpty(Story)){
			return Story;
		}else if(!TextUtils.isEmpty(st)){
			return st;
		}else {
			return null;
		}
	}

	public void setStory(String story) {
		Story = story;
	}

	public String getNoImage() {
		return noImage;
	}

	public String getWu() {
		return wu;
	}

	public void setWu(String wu) {
		this.wu = wu;
	}

	public ArrayList<String> getSobj() {
		return sobj;
	}

	public String getNm() {
		return nm;
	}

	public String getHeight(){
		return h;
	}

	public String getWidth(){
		return w;
	}

	public String getLayout() {
		return layout;
	}

	public void setLayout(String layout) {
		this.layout = layout;
	}

	public String getSlikeId() {
		return slikeId;
	}

	public void setSlikeId(String slikeId) {
		this.slikeId = slikeId;
	}

	public String getSSHl() {
		return sshl;
	}

	public void setSSHl(final String sshl) {
		this.sshl = sshl;
	}

	public String getNoim() {
		return noim;
	}

	public String getLayoutId() {
		return layoutId;
	}

	public void setLayoutId(String layoutId) {
		this.layoutId = layoutId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDesignation() {
		return designation;
	}

	public void setDesignation(String designation) {
		this.designation = designation;
	}

	@SerializedName("layout")
	private String layout;
	@SerializedName("noim")
	private String noim;
	@SerializedName("dtline")
	private String dtline;
	@SerializedName("dtline1")
	private String dtline1;
	@SerializedName("dtline2")
	private String dtline2;
	/**
	 * No JSON annotation; filled only through setSSHl.
	 */
	private String sshl;
	@SerializedName("im_ag")
	private String imAg;
	@SerializedName("st")
	private String st;
	/**
	 * Public like description, so it can be changed outside setLayoutId.
	 */
	@SerializedName("layoutId")
	public String layoutId;
	@SerializedName("embedSlide")
	private EmbedSlide embedSlide;
	@SerializedName("RelAudio")
	private RelAudio relAudio;
	@SerializedName("aud_url")
	private String audioUrl;
	@SerializedName("aud_dur")
	private String audioDur;
	@SerializedName("ms")
	private String ms;
	@SerializedName("spotlight")
	private ArrayList<Spotlight> spotlight;
	@SerializedName("noad")
	private String noad;
	@SerializedName("btmLine")
	private String btmLine;
	@SerializedName("total_s")
	private String total_s;
	@SerializedName("theme")
	private String theme;
	@SerializedName("Story")
	private String Story;
	@SerializedName("no_im")
	private String noImage;
	@SerializedName("upd")
	private String upd;
	@SerializedName("isPrime")
	private String isPrime;
	@SerializedName("isPersonalize")
	private String isPersonalize;

	public String getAdv_text() {
		return adv_text;
	}

	public RelAudio getRelAudio() {
		return relAudio;
	}

	public void setRelAudio(RelAudio relAudio) {
		this.relAudio = relAudio;
	}

	public String getAudioUrl() {
		return audioUrl;
	}

	public void setAudioUrl(String audioUrl) {
		// Also copies the audio URL into vdu, replacing any video URL held before, so getVideoUrl
		// then returns the audio URL.
		this.audioUrl = audioUrl;
		setVdu(audioUrl);

	}

	public String getAudioDur() {
		return audioDur;
	}

	public void setAudioDur(String audioDur) {
		// Also copies the value into duration, replacing the earlier value read by getDuration.
		this.audioDur = audioDur;
		setDuration(audioDur);
	}

	public String getQuickReadUrl() {
		if(!TextUtils.isEmpty(qr) && !qr.startsWith("http"))
			this.qr = "https://www.newsportal.example/" + qr;
		return qr;
	}

	public String getNoad() {
		return noad;
	}

	public String getIm() {
		// Image URL gets the same in-place prefix rewrite as the other URL getters; setIm stores a
		// raw value again, which is rewritten on the next read.
		if (!TextUtils.isEmpty(im) && !im.startsWith("http"))
			this.im = "https://www.newsportal.example/" + im;
		return im;
	}

	public void setIm(final String im) {
		this.im = im;
	}

	public MarketExpert getMarketExpert() {
		return marketExpert;
	}

	public void setMarketExpert(MarketExpert marketExpert) {
		this.marketExpert = marketExpert;
	}

	public String getDa() {
		return da;
	}

	public void setDa(String da) {
		this.da = da;
	}

	public String getImAg() {
		return imAg;
	}

	public String getBtmLine() {
		return btmLine;
	}

	public void setBtmLine(String btmLine) {
		this.btmLine = btmLine;
	}

	public EmbedSlide getEmbedSlide() {
		return embedSlide;
	}

	public String getMs() {
		return ms;
	}

	public String getClr() {
		return clr;
	}

	public String getClickedWebUrl() {
		return clickedWebUrl;
	}

	public void setClickedWebUrl(String clickedWebUrl) {
		this.clickedWebUrl = clickedWebUrl;
	}

	public String getNewsGALabel() {
		return newsGALabel;
	}

	public String getParentSectionName() {
		return parentSectionName;
	}

	public void setNewsGALabel(String newsGALabel) {
		this.newsGALabel = newsGALabel;
	}

	public void setParentSectionName(String parentSectionName) {
		this.parentSectionName = parentSectionName;
	}

	public ArrayList<?> getNewsCollectionNonTransient() {
		return newsCollectionNonTransient;
	}

	public void setNewsCollectionNonTransient(ArrayList<?> newsCollectionNonTransient) {
		this.newsCollectionNonTransient = newsCollectionNonTransient;
	}

	/**
	 * The fields from here down to parentSectionName have no JSON annotation and are set by the
	 * app through their setters.
	 */
	private String clickedWebUrl;

	public String getCtnUniquePosition() {
		return ctnUniquePosition;
	}

	public void setCtnUniquePosition(String ctnUniquePosition) {
		this.ctnUniquePosition = ctnUniquePosition;
	}

	private String newsGALabel;

	private String ctnUniquePosition;

	private String parentSectionName;

	/**
	 * Duplicated by clone() so a copy can change its list without changing the original;
	 * newsCollectionNonTransient gets no such copy.
	 */
	private transient ArrayList<?> newsCollection;

	private ArrayList<?> newsCollectionNonTransient;

	@SerializedName("isAdaptive")
	private boolean isAdaptivePaywallArticle;

	/**
	 * Primary key name is empty, so it is filled from "freeReads" or "isfreearticle"; as a
	 * primitive it stays false when neither key is present.
	 */
	@SerializedName(alternate = {"freeReads", "isfreearticle"}, value = "")
	private boolean isFreeArticle;
	/**
	 * Primitive boolean, so a missing "primePlus" key leaves it false and getCommentChannelName
	 * returns the non-prime value.
	 */
	@SerializedName("primePlus")
	private boolean isPrimePlus;

	public String getLiveblogSpecialText() {
		return splt;
	}

	@SerializedName("newDt")
	private String newDt;

	@SerializedName("crypto")
	private Crypto cryptoDetails;

	public Crypto getCryptoDetails() {
		return cryptoDetails;
	}

	public void setCryptoDetails(Crypto cryptoDetails) {
		this.cryptoDetails = cryptoDetails;
	}

	public String getSyn() {
		return syn;
	}

	public void setSyn(String syn) {
		this.syn = syn;
	}

	public Reco getReco() {
		return reco;
	}

	public Brandwire getBrandwireBottomView() {
		return brandwire;
	}

	@SerializedName("market_experts")
	private MarketExpert marketExpert;
	@SerializedName("ads")
	private Ads ads;

	@SerializedName("sv")
	private String sv;

	public Ads getAds() {
		return ads;
	}

	public String getDefaultUrl() {
		return du;
	}

	@SerializedName("reco")
	private Reco reco;
	@SerializedName("brandwire")
	private Brandwire brandwire;
	@SerializedName("splt")
	private String splt;

	public String getAg() {
		return ag;
	}

	public void setAg(String ag) {
		this.ag = ag;
	}

	public String getGa() {
		return ga;
	}

	public void setGa(String ga) {
		this.ga = ga;
	}

	public String getSu() {
		return su;
	}

	public String getSu_fb() {
		return su_fb;
	}

	public void setSu_fb(String su_fb) {
		this.su_fb = su_fb;
	}

	public String getSu_gp() {
		return su_gp;
	}

	public void setSu_gp(String su_gp) {
		this.su_gp = su_gp;
	}

	public String getSu_sms() {
		return su_sms;
	}

	public void setSu_sms(String su_sms) {
		this.su_sms = su_sms;
	}

	public String getSu_twt() {
		return su_twt;
	}

	public void setSu_twt(String su_twt) {
		this.su_twt = su_twt;
	}

	public String getSu_wa() {
		return su_wa;
	}

	public void setSu_wa(String su_wa) {
		this.su_wa = su_wa;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Maps the "market_experts" object, giving the short keys nm, im and desc readable accessor
	 * names.
	 */
	public class MarketExpert extends BusinessObject {

		public String getDescription() {
			return description;
		}

		public String getDesignation() {
			return designation;
		}

		public String getImage() {
			return image;
		}

		public String getLink() {
			return link;
		}

		public String getName() {
			return name;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setDesignation(String designation) {
			this.designation = designation;
		}

		public void setImage(String image) {
			this.image = image;
		}

		public void setLink(String link) {
			this.link = link;
		}

		public void setName(String name) {
			this.name = name;
		}

		@SerializedName("nm")
		private String name;

		@SerializedName("im")
		private String image;
		@SerializedName("link")
		private String link;
		@SerializedName("desc")
		private String description;
		@SerializedName("designation")
		private String designation;
	}

	/**
	 * Holds a background colour and a nested BWST whose only content is a "Story" string.
	 */
	public class Brandwire extends BusinessObject{
		public String getBgclr() {
			return bgclr;
		}

		public BWST getBwst() {
			return bwst;
		}

		@SerializedName("bgclr")
		private String bgclr;
		@SerializedName("bwst")
		private BWST bwst;
	}

	public class BWST extends BusinessObject{

		public String getStory() {
			return Story;
		}

		@SerializedName("Story")
		private String Story;
	}

	public boolean isPersonalized() {
		// True only for the exact string "1"; "true" or " 1" give false. The isEmpty check returns
		// false for null before equals is reached.
		if (!TextUtils.isEmpty(isPersonalize) && isPersonalize.equals("1")) {
			return true;
		}
		return false;
	}

	public void setIsPersonalize(String isPersonalize) {
		this.isPersonalize = isPersonalize;
	}

	public void setIsPrime(String isPrime) {
		this.isPrime = isPrime;
	}

	public String getCatn() {
		return catn;
	}

	public void setCatn(String catn) {
		this.catn = catn;
	}

	public String getCatids() {
		return catids;
	}

	public void setCatids(String catids) {
		this.catids = catids;
	}

	public String getCatname() {
		return catname;
	}

	public void setCatname(String catname) {
		this.catname = catname;
	}

	public SlideshowItemsNew getRelatedSlideshow() {
		// Returns the first related slideshow, or null when the list is null, empty or starts with
		// a null element; later entries are never read.
		if(relSlideshow != null) {
			if (relSlideshow.size() > 0)
				if (relSlideshow.get(0) != null)
					return relSlideshow.get(0);
		}
		return null;
	}

	public Tags getTags() {
		return tags;
	}

	public SlideshowItemsNew getSlideshowItems() {
		return slideshowItems;
	}

	public void setSlideshowItems(SlideshowItemsNew slideshowItems) {
		this.slideshowItems = slideshowItems;
	}

	public String getSecId() {
		return secId;
	}

	public void setSecId(String secId) {
		this.secId = secId;
	}

	public String getSection_name() {
		return section_name;
	}

	public String getSlideGrpId() {
		return slideGrpId;
	}

	public void setSlideGrpId(String slideGrpId) {
		this.slideGrpId = slideGrpId;
	}

	public String getBwdr() {
		return bwdr;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getDtline() {
		return dtline;
	}

	public String getDtline1() {
		return dtline1;
	}

	public String getDtline2() {
		return dtline2;
	}

	/**
	 * Package-private with no setter; only getIsShown exposes it outside the package.
	 */
	@SerializedName("isShown")
	String isShown;

	public String getIsShown() {
		return isShown;
	}

	@Override
	public Object clone(){
		try{
			// super.clone() makes a shallow copy, so every list and nested object other than
			// newsCollection is shared between the original and the copy.
			NewsItemNew nin = (NewsItemNew)super.clone();
			if(nin != null){
				// Replaces the copy's newsCollection with its own shallow ArrayList clone, so
				// adding to or removing from one list leaves the other alone, while the elements
				// themselves are still shared.
				if(nin.getNewsCollection() != null)
					nin.setNewsCollection((ArrayList<?>) nin.getNewsCollection().clone());
			}
			return nin;
		}catch(CloneNotSupportedException e){
			// If cloning fails, the stack trace is printed and this same instance is returned, so
			// a caller that changes the "clone" also changes the original.
			e.printStackTrace();
		}
		return this;
	}

	public String getGridTypeSection() {
		return gridTypeSection;
	}

	public void setGridTypeSection(final String gridTypeSection) {
		this.gridTypeSection = gridTypeSection;
	}

	@SerializedName("imcn")
	private String imcn;

	private String gridTypeSection;

	/**
	 * Maps the "crypto" object: a brand URL, a quiz widget URL and a string flag.
	 */
	public class Crypto extends BusinessObjectNew{

		private static final long serialVersionUID = 1L;

		@SerializedName("brandurl")
		private String brandUrl;

		public String getBrandUrl() {
			return brandUrl;
		}

		public String getQuizWidgetUrl() {
			return quizWidgetUrl;
		}

		public boolean showCryptoWidget() {
			// True only when quizwidget is "true" in any letter case; a missing key gives false.
			return "true".equalsIgnoreCase(quizWidget);
		}

		@SerializedName("quizwidgeturl")
		private String quizWidgetUrl;

		@SerializedName("quizwidget")
		private String quizWidget;

	}
}
