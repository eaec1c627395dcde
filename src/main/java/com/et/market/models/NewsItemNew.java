package com.et.market.models;

import android.text.TextUtils;

import com.et.market.article.models.PrimeHomeListingDivider;
import com.et.market.article.models.RelAudio;
import com.et.market.article.models.adaptivepaywall.NewsItem;
import com.et.market.util.ViewTemplate;
import com.google.gson.s.c_2;
import com.library.basemodels.BusinessObject;

import java.util.ArrayList;

public class NewsItemNew extends BusinessObjectNew implements Cloneable{

	private static final long serialVersionUID = 1L;

	public int getPlayerState() {
		return playerState;
	}

	public void setPlayerState(int playerState) {
		this.playerState = playerState;
	}

	/**
	 * The default state of 2 applies until setPlayerState is called.
	 */
	private int playerState = 2;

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
	 * An empty or null template is replaced by the NEWS template and written back into sv, so this
	 * never returns an empty value.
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

	public String getDustUrl() {
		if(!TextUtils.isEmpty(dust) && !dust.startsWith("http"))
			this.dust = "https://www.newsportal.example/" + dust;
		return dust;
	}

	public void setDustUrl(final String dust) {
		this.dust = dust;
	}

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
	 * The channel name depends only on the primePlus flag, not on isPrimeArticle.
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
	 * A new object is built on each call and carries only this item's id and the fixed host id.
	 * Changes made to the returned item are not reflected here.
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

	public String getPrimeWidgetApi() {
		if(!TextUtils.isEmpty(etprime_api) && !etprime_api.startsWith("http"))
			this.etprime_api = "https://www.newsportal.example/" + etprime_api;
		return etprime_api;
	}


	/**
	 * Inner classes such as this one are non-static, so each instance is tied to an enclosing
	 * NewsItemNew.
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

		@c_2("mf_api")
		private String mf_api;
		@c_2("mf")
		private String mf;
		@c_2("topic")
		private String topic;
		@c_2("company")
		private String company;

	}

	public Analytics getAnalytics() {
		return analytics;
	}

	public void setAnalytics(final Analytics analytics) {
		this.analytics = analytics;
	}

	public class Reco extends BusinessObjectNew {
		public String getColor() {
			return clr;
		}

		public String getRecoText() {
			return rt;
		}
		@c_2("clr")
		private String clr;
		@c_2("rt")
		private String rt;

	}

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

		@c_2("hl")
		private String hl;
		@c_2("id")
		private String id;
		@c_2("im")
		private String im;
		@c_2("title1")
		private String title1;
		@c_2("title2")
		private String title2;
		@c_2("wu")
		private String wu;
	}

	public ArrayList<Spotlight> getSpotlight() {
		return spotlight;
	}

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

		@c_2("fa")
		private String fa;
		@c_2("ha")
		private String ha;
		@c_2("ia")
		private String ia;
		@c_2("stryad")
		private String stryad;
	}

	@c_2("title")
	private String title;
	@c_2("id")
	private String id;
	@c_2("sobj")
	private ArrayList<String> sobj;
	@c_2("type")
	private String type;
	@c_2("nm")
	private String nm;
	@c_2("desc")
	public String description;
	@c_2("ag")
	private String ag;
	@c_2("analytics_nodes")
	private Analytics analytics;
	public PrimeHomeListingDivider dividerType;
	@c_2("etprime_api")
	private String etprime_api;
	private String gaSectionName;
	@c_2("isLogin")
	private String isLogin;
	@c_2("designation")
	private String designation;
	@c_2("im")
	private String im;
	@c_2("syn")
	private String syn;
	@c_2("cn")
	private String cn;
	@c_2("lu")
	private String lu;
	@c_2("sn")
	private String sn;
	@c_2("pcu")
	private String pcu;
	@c_2("bwdr")
	private String bwdr;
	@c_2("big")
	private String big;
	@c_2("live")
	private String live;
	@c_2("h")
	private String h;
	@c_2("w")
	private String w;
	@c_2("su")
	private String su;
	@c_2("du")
	private String du;
	@c_2("mdu")
	private String mdu;
	@c_2("dust")
	private String dust;
	@c_2("etpromot")
	private String etpromot;
	@c_2("lbu")
	private String lbu;
	@c_2("ga")
	private String ga;
	@c_2("da")
	private String da;
	/**
	 * The field is named qr, but the JSON key it maps to is "qv".
	 */
	@c_2("qv")
	private String qr;
	@c_2("vdu")
	private String vdu;
	@c_2("hl")
	private String hl;
	@c_2("bl")
	private String bl;
	@c_2("content1")
	private String content1;
	/**
	 * "minutestoread" is accepted as an alternate key for the same value.
	 */
	@c_2(alternate = "minutestoread", value = "minRead")
	private String minRead;
	@c_2("catn")
	private String catn;
	@c_2("catids")
	private String catids;
	@c_2("catname")
	private String catname;
	@c_2("wu")
	private String wu;

	@c_2("su_fb")
	private String su_fb;
	@c_2("su_twt")
	private String su_twt;
	@c_2("su_gp")
	private String su_gp;
	@c_2("su_wa")
	private String su_wa;
	@c_2("su_sms")
	private String su_sms;
	@c_2("duration")
	private String duration;
	@c_2("tags")
	private Tags tags;
	@c_2("Sec_Id")
	private String secId;
	@c_2("Sec_Name")
	private String section_name;
	@c_2("RelSlideshow")
	private ArrayList<SlideshowItemsNew> relSlideshow;

	public void setSSU(final String ssu) {
		this.ssu = ssu;
	}

	public String getSlideShowUrl() {
		if(!TextUtils.isEmpty(ssu) && !ssu.startsWith("http"))
			this.ssu = "https://www.newsportal.example/" + ssu;
		return ssu;
	}

	@c_2("ssu")
	private String ssu;

	/**
	 * Because this is transient, it is skipped by serialization and is null after an item is
	 * restored.
	 */
	private transient SlideshowItemsNew slideshowItems;

	@c_2("grpid")
	private String slideGrpId;

	@c_2("sid")
	private String slikeId;

	@c_2("hlts")
	private ArrayList<String> highlights;

	@c_2("clr")
	private String clr;

	@c_2("RelVideo")
	private ArrayList<RelatedVideos> relatedVideos;

	@c_2("adv_text")
	private String adv_text;

	/**
	 * "aud_id" is accepted as an alternate key for the same value.
	 */
	@c_2(alternate = "aud_id", value = "audioId")
	private String audioId;

	/**
	 * Dividers are shown by default until setDividerShown(false) is called.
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

	/**
	 * This getter rewrites the stored field the first time it runs on a purely numeric value. For
	 * example, "1" becomes "1 Min" and "5" becomes "5 Mins". Later calls leave it alone because
	 * the stored text is no longer digits only, so the unit is never added twice. Non-numeric or
	 * empty values are returned unchanged.
	 */
	public String getMinRead() {
		if (!TextUtils.isEmpty(minRead) && TextUtils.isDigitsOnly(minRead)) {
			// The test uses the parsed number, not the raw text, so "01" also gets the singular
			// unit and becomes "01 Min".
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

	public String getLiveblogUrl() {

		if(!TextUtils.isEmpty(lbu) && !lbu.startsWith("http"))
			this.lbu = "https://www.newsportal.example/" + lbu;
		return lbu;
	}

	/**
	 * Both "1" and "true" (in any case) count as enabled. Any other value, including null, counts
	 * as disabled.
	 */
	public boolean isBigImageEnabled() {
		return "1".equalsIgnoreCase(big) || "true".equalsIgnoreCase(big);
	}

	public void setBig(String big) {
		this.big = big;
	}

	/**
	 * Only "true" (in any case) counts. Values such as "1" or null mean no login is required.
	 */
	public boolean isLoginRequired() {
		return "true".equalsIgnoreCase(isLogin);
	}

	public boolean isPrimeArticle() {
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

	/**
	 * Story takes priority over st. If both are null or empty, this returns null rather than an
	 * empty string.
	 */
	public String getStory() {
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

	@c_2("layout")
	private String layout;
	@c_2("noim")
	private String noim;
	@c_2("dtline")
	private String dtline;
	@c_2("dtline1")
	private String dtline1;
	@c_2("dtline2")
	private String dtline2;
	private String sshl;
	@c_2("im_ag")
	private String imAg;
	@c_2("st")
	private String st;
	@c_2("layoutId")
	public String layoutId;
	@c_2("embedSlide")
	private EmbedSlide embedSlide;
	@c_2("RelAudio")
	private RelAudio relAudio;
	@c_2("aud_url")
	private String audioUrl;
	@c_2("aud_dur")
	private String audioDur;
	@c_2("ms")
	private String ms;
	@c_2("spotlight")
	private ArrayList<Spotlight> spotlight;
	@c_2("noad")
	private String noad;
	@c_2("btmLine")
	private String btmLine;
	@c_2("total_s")
	private String total_s;
	@c_2("theme")
	private String theme;
	@c_2("Story")
	private String Story;
	@c_2("no_im")
	private String noImage;
	@c_2("upd")
	private String upd;
	@c_2("isPrime")
	private String isPrime;
	@c_2("isPersonalize")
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

	/**
	 * This also overwrites vdu, so getVideoUrl then returns the audio URL. Whichever of setVdu or
	 * setAudioUrl runs last decides the value of vdu.
	 */
	public void setAudioUrl(String audioUrl) {
		this.audioUrl = audioUrl;
		setVdu(audioUrl);

	}

	public String getAudioDur() {
		return audioDur;
	}

	/**
	 * This also overwrites duration, so getDuration reflects whichever of setDuration or
	 * setAudioDur ran last.
	 */
	public void setAudioDur(String audioDur) {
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
	 * Because this is transient, it is skipped by serialization. Use newsCollectionNonTransient
	 * when the list has to survive serialization.
	 */
	private transient ArrayList<?> newsCollection;

	private ArrayList<?> newsCollectionNonTransient;

	@c_2("isAdaptive")
	private boolean isAdaptivePaywallArticle;

	/**
	 * This flag can be filled from either "freeReads" or "isfreearticle". It stays false when
	 * neither key is present.
	 */
	@c_2(alternate = {"freeReads", "isfreearticle"}, value = "")
	private boolean isFreeArticle;
	@c_2("primePlus")
	private boolean isPrimePlus;

	public String getLiveblogSpecialText() {
		return splt;
	}

	@c_2("newDt")
	private String newDt;

	@c_2("crypto")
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

	@c_2("market_experts")
	private MarketExpert marketExpert;
	@c_2("ads")
	private Ads ads;

	@c_2("sv")
	private String sv;

	public Ads getAds() {
		return ads;
	}

	public String getDefaultUrl() {
		return du;
	}

	@c_2("reco")
	private Reco reco;
	@c_2("brandwire")
	private Brandwire brandwire;
	@c_2("splt")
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

		@c_2("nm")
		private String name;

		@c_2("im")
		private String image;
		@c_2("link")
		private String link;
		@c_2("desc")
		private String description;
		@c_2("designation")
		private String designation;
	}

	public class Brandwire extends BusinessObject{
		public String getBgclr() {
			return bgclr;
		}

		public BWST getBwst() {
			return bwst;
		}

		@c_2("bgclr")
		private String bgclr;
		@c_2("bwst")
		private BWST bwst;
	}

	public class BWST extends BusinessObject{

		public String getStory() {
			return Story;
		}

		@c_2("Story")
		private String Story;
	}

	/**
	 * Only the exact string "1" counts. Unlike the flags above, "true" does not.
	 */
	public boolean isPersonalized() {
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

	/**
	 * Only the first related slideshow is used. This returns null when the list is null, empty, or
	 * starts with a null entry.
	 */
	public SlideshowItemsNew getRelatedSlideshow() {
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

	@c_2("isShown")
	String isShown;

	public String getIsShown() {
		return isShown;
	}

	/**
	 * Shallow copy. The clone gets its own copy of newsCollection's list, so adding or removing
	 * entries on one item does not change the other, but the elements themselves are still shared.
	 * newsCollectionNonTransient and every other reference field stay shared. If cloning is
	 * refused, the same instance is returned rather than null, so callers may get back the
	 * original object.
	 */
	@Override
	public Object clone(){
		try{
			NewsItemNew nin = (NewsItemNew)super.clone();
			if(nin != null){
				if(nin.getNewsCollection() != null)
					nin.setNewsCollection((ArrayList<?>) nin.getNewsCollection().clone());
			}
			return nin;
		}catch(CloneNotSupportedException e){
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

	@c_2("imcn")
	private String imcn;

	private String gridTypeSection;

	public class Crypto extends BusinessObjectNew{

		private static final long serialVersionUID = 1L;

		@c_2("brandurl")
		private String brandUrl;

		public String getBrandUrl() {
			return brandUrl;
		}

		public String getQuizWidgetUrl() {
			return quizWidgetUrl;
		}

		/**
		 * Only "true" (in any case) shows the widget. A missing value hides it.
		 */
		public boolean showCryptoWidget() {
			return "true".equalsIgnoreCase(quizWidget);
		}

		@c_2("quizwidgeturl")
		private String quizWidgetUrl;

		@c_2("quizwidget")
		private String quizWidget;

	}
}
