/*
 * Gson model of the ad configuration feed: ad size lists, ad unit strings, per-content-type
 * AdValue groups and a prime-user override block. Most getters return raw strings. getShowfa,
 * getShowha, getShowva and getIsVideoAutoPlayEnabled instead turn a "1" or "true" flag into a
 * boolean and also require an AdManagerNew prime-user check. The three show getters additionally
 * require RootFeedManager to report a non-CCPA location. The nested Adsize, AdValue and
 * PrimeUserAdConfiguration types are inner models filled from sub-objects of the same JSON.
 */
package com.et.market.models;

import com.et.market.feed.RootFeedManager;
import com.et.market.managers.AdManagerNew;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdFeedItems extends BusinessObjectNew {
	
	private static final long serialVersionUID = 1L;
	
	@SerializedName("adsize")
	private ArrayList<Adsize> adsize = new ArrayList<Adsize>();
	
	@SerializedName("hfad")
	private ArrayList<Adsize> hfad = new ArrayList<Adsize>();
	
	@SerializedName("mrecad")
	private ArrayList<Adsize> mrecad = new ArrayList<Adsize>();
	
	@SerializedName("fa")
	private String fa;
	
	@SerializedName("upd")
	private String upd;
	
	@SerializedName("stryad")
	private String stryad;
	
	@SerializedName("ha")
	private String ha;
	
	@SerializedName("showfa")
	private String showfa;
	
	@SerializedName("showha")
	private String showha;
	
	@SerializedName("showmrec")
	private String showmrec;
	
	@SerializedName("showcol")
	private String showcol;
	
	@SerializedName("colid")
	private String colid;
	
	@SerializedName("vplay")
	private String vplay;
	
	@SerializedName("showcoladrail")
	private String showcoladrail;

	@SerializedName("coladrail")
	private String coladrail;

	@SerializedName("colros")
	private String colros;

	@SerializedName("commodity")
	private AdValue commodityAdValues;

	@SerializedName("currency")
	private AdValue currencyAdValues;

	@SerializedName("company")
	private AdValue companyAdValues;

	@SerializedName("mf")
	private AdValue mfAdValues;

	@SerializedName("index")
	private AdValue indexAdValues;

	@SerializedName("etf")
	private AdValue etfAdValues;

	@SerializedName("ipo")
	private AdValue ipoAdValues;

	@SerializedName("showparaad")
	private String showparaad;

	@SerializedName("showva")
	private String showva;

	@SerializedName("lb")
	private AdValue lbAdValues;

	@SerializedName("prime_user_ads")
	private PrimeUserAdConfiguration primeUserAdConfiguration;

	public ArrayList<Adsize> getAdsize() {
		return adsize;
	}

	public String getColadrail() {
		return coladrail;
	}

	public String getColid() {
		return colid;
	}

	public String getColros() {
		return colros;
	}

	public AdValue getCommodityAdValues() {
		return commodityAdValues;
	}

	public AdValue getCompanyAdValues() {
		return companyAdValues;
	}

	public AdValue getCurrencyAdValues() {
		return currencyAdValues;
	}

	public AdValue getEtfAdValues() {
		return etfAdValues;
	}

	public String getFa() {
		return fa;
	}

	public String getHa() {
		return ha;
	}

	public ArrayList<Adsize> getHfad() {
		return hfad;
	}

	public AdValue getIndexAdValues() {
		return indexAdValues;
	}

	public AdValue getIpoAdValues() {
		return ipoAdValues;
	}

	public boolean getIsVideoAutoPlayEnabled() {
		// The flag check runs first and short-circuits: a null vplay, or another value such as
		// "0", gives false without consulting AdManagerNew, since equalsIgnoreCase(null) is false.
		// Example: vplay "TRUE" with autoplay enabled for prime users gives true.
		return (("1").equalsIgnoreCase(vplay) || ("true").equalsIgnoreCase(vplay)) && AdManagerNew.getInstance().ctnVideoAdAutoPlayEnabledForPrimeUser();
	}

	public AdValue getLbAdValues() {
		return lbAdValues;
	}

	public AdValue getMfAdValues() {
		return mfAdValues;
	}

	public ArrayList<Adsize> getMrecad() {
		return mrecad;
	}

	public String getStryad() {
		return stryad;
	}

	public String getShowcol() {
		return showcol;
	}

	public String getShowcoladrail() {
		return showcoladrail;
	}

	public boolean getShowfa() {
		// All three conditions must hold; showfa "1" with the footer ad enabled still gives false
		// when RootFeedManager reports a CCPA location. getShowha and getShowva follow the same
		// pattern with their own AdManagerNew checks.
		return (("1").equalsIgnoreCase(showfa) || ("true").equalsIgnoreCase(showfa)) && AdManagerNew.getInstance().footerAdEnabledForPrimeUser() && !RootFeedManager.getInstance().isCcpaLocation();
	}

	public boolean getShowha() {
		return (("1").equalsIgnoreCase(showha) || ("true").equalsIgnoreCase(showha)) && AdManagerNew.getInstance().headerAdEnabledForPrimeUser() && !RootFeedManager.getInstance().isCcpaLocation();
	}

	public String getShowmrec() {
		return showmrec;
	}

	public String getShowparaad() {
		return showparaad;
	}

	public boolean getShowva() {
		return (("1").equalsIgnoreCase(showva) || ("true").equalsIgnoreCase(showva)) && AdManagerNew.getInstance().ctnVideoAdEnabledForPrimeUser() && !RootFeedManager.getInstance().isCcpaLocation();
	}

	@Override
	public String getEpochTime() {
		return upd;
	}

	public PrimeUserAdConfiguration getPrimeUserAdConfiguration() {
		return primeUserAdConfiguration;
	}
	
	/**
	 * Width and height stay as the JSON strings; no numeric parsing happens here.
	 */
	public class Adsize extends BusinessObjectNew {
		@SerializedName("w")
		private String w;
		
		@SerializedName("h")
		private String h;
		
		public String getHeight() {
			return h;
		}
		
		public String getWidth() {
			return w;
		}
	}

	/**
	 * Ad units for one content type; getMrecAd returns the "stryad" value, and the two slot fields
	 * are read separately.
	 */
	public class AdValue extends BusinessObjectNew{

		@SerializedName("fa")
		private String fa;

		@SerializedName("ha")
		private String ha;

		@SerializedName("stryad")
		private String stryad;

		@SerializedName("mrec_slot_1")
		private String mrec_slot_1;

		@SerializedName("mrec_slot_2")
		private String mrec_slot_2;

		public String getFooterAd() {
			return fa;
		}

		public String getHeaderAd() {
			return ha;
		}

		public String getMrecAd() {
			return stryad;
		}

		public String getMrecSlot1() {
			return mrec_slot_1;
		}

		public String getMrecSlot2() {
			return mrec_slot_2;
		}
	}

	/**
	 * Read from "prime_user_ads"; its keys repeat the top-level flags (showmrec, showfa, showha,
	 * showcol, showcoladrail, showparaad, showva, vplay) and add videoAds and showia, so the same
	 * switches can carry a separate value inside this block.
	 */
	public class PrimeUserAdConfiguration extends BusinessObjectNew{

		@SerializedName("showmrec")
		private String mrecAd;

		@SerializedName("showfa")
		private String footerAd;

		@SerializedName("showha")
		private String headerAd;

		@SerializedName("showcol")
		private String colombiaAd;

		@SerializedName("showcoladrail")
		private String colombiaAdRail;

		@SerializedName("showparaad")
		private String parallexAd;

		@SerializedName("showva")
		private String ctnVideoAd;

		/**
		 * JSON key "videoAds" fills slikeVideoAds; renaming the field is harmless, but changing
		 * the annotation changes which key is read.
		 */
		@SerializedName("videoAds")
		private String slikeVideoAds;

		@SerializedName("vplay")
		private String ctnVideoAutoPlayAd;

		@SerializedName("showia")
		private String interstitialAd;

		public String getCtnVideoAutoPlayAd() {

			return ctnVideoAutoPlayAd;
		}

		public String getMrecAd() {
			return mrecAd;
		}

		public String getFooterAd() {
			return footerAd;
		}

		public String getHeaderAd() {
			return headerAd;
		}

		public String getColombiaAd() {
			return colombiaAd;
		}

		public String getParallexAd() {
			return parallexAd;
		}

		public String getCtnVideoAd() {
			return ctnVideoAd;
		}

		public String getSlikeVideoAds() {
			return slikeVideoAds;
		}

		public String getColombiaAdRail() {
			return colombiaAdRail;
		}

		public String getInterstitialAd() {
			return interstitialAd;
		}
	}
}
