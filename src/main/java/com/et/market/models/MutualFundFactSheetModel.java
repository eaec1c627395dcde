/*
 * Maps a mutual fund search result: a list under searchresult in which each scheme carries
 * identifiers, latest value and date, return periods, high/low ranges, ratios and a nested detail
 * block. Gson fills the outer list and, inside each scheme, one detail object. Both inner classes
 * are non-static and expose only getters. Every figure, including returns and investment minimums,
 * stays a string as sent, so callers must parse it and handle null or non-numeric text themselves.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MutualFundFactSheetModel extends BusinessObjectNew {
	/**
	 * Only the SerializedName key matters to Gson, not the capitalised field name; the list is
	 * null when searchresult is absent.
	 */
	@SerializedName("searchresult")
	private ArrayList<MutualFundScheme> MutualFundSchemes;

	public ArrayList<MutualFundScheme> getMutualFundSchemes() {
		return MutualFundSchemes;
	}

	public class MutualFundScheme extends BusinessObjectNew {

		@SerializedName("schemeId")
		private String schemeId;

		@SerializedName("nameOfScheme")
		private String nameOfScheme;

		@SerializedName("latestNav")
		private String latestNav;

		@SerializedName("latestNavDateFormated")
		private String latestNavDateFormated;

		@SerializedName("r1Year")
		private String r1Year;

		@SerializedName("r3Year")
		private String r3Year;

		@SerializedName("r1Month")
		private String r1Month;

		@SerializedName("r3Month")
		private String r3Month;

		@SerializedName("monthlyHigh")
		private String monthlyHigh;

		@SerializedName("monthlyLow")
		private String monthlyLow;

		@SerializedName("week52High")
		private String week52High;

		@SerializedName("week52Low")
		private String week52Low;

		@SerializedName("expenseRatio")
		private String expenseRatio;

		/**
		 * The feed key is upper-case VRRatings, so a lower-case key would leave this field null.
		 */
		@SerializedName("VRRatings")
		private String VRRatings;

		@SerializedName("seoName")
		private String seoName;

		/**
		 * Nested object read from schemesFullDetail; it is null when the key is missing, so check
		 * it before calling any detail getter.
		 */
		@SerializedName("schemesFullDetail")
		private schemesFullDetailObject schemesFullDetail;

		@SerializedName("change")
		private String change;

		@SerializedName("percentageChange")
		private String percentageChange;

		public String getChange() {
			return change;
		}

		public String getExpenseRatio() {
			return expenseRatio;
		}

		public String getLatestNav() {
			return latestNav;
		}

		/**
		 * The getter drops the Formated suffix: callers use getLatestNavDate, while the feed key
		 * stays latestNavDateFormated.
		 */
		public String getLatestNavDate() {
			return latestNavDateFormated;
		}

		public String getMonthlyHigh() {
			return monthlyHigh;
		}

		public String getMonthlyLow() {
			return monthlyLow;
		}

		public String getNameOfScheme() {
			return nameOfScheme;
		}

		public String getPercentageChange() {
			return percentageChange;
		}

		public String getR1Month() {
			return r1Month;
		}

		public String getR1Year() {
			return r1Year;
		}

		public String getR3Month() {
			return r3Month;
		}

		public String getR3Year() {
			return r3Year;
		}

		public String getSchemeId() {
			return schemeId;
		}

		public schemesFullDetailObject getSchemesFullDetail() {
			return schemesFullDetail;
		}

		public String getSeoName() {
			return seoName;
		}

		public String getVRRatings() {
			return VRRatings;
		}

		public String getWeek52High() {
			return week52High;
		}

		public String getWeek52Low() {
			return week52Low;
		}
	}

	/**
	 * The lower-case class name is legal Java. MutualFundScheme refers to the type by this exact
	 * name, so renaming it means changing that field and its getter too.
	 */
	public class schemesFullDetailObject extends BusinessObjectNew {

		/**
		 * Repeats nameOfScheme from the enclosing scheme. The two are filled separately, from keys
		 * at different nesting levels, so they can differ.
		 */
		@SerializedName("nameOfScheme")
		private String nameOfScheme;

		@SerializedName("AMCName")
		private String AMCName;

		@SerializedName("benchMarkIndexName")
		private String benchMarkIndexName;

		/**
		 * The feed key fundSize is stored as quarterAUM and read through getQuarterAUM, so
		 * searching callers for fundSize finds nothing.
		 */
		@SerializedName("fundSize")
		private String quarterAUM;

		@SerializedName("primaryObjective")
		private String primaryObjective;

		@SerializedName("secondaryObjective")
		private String secondaryObjective;

		@SerializedName("minimumInitialInvestment")
		private String minimumInitialInvestment;

		@SerializedName("minimumSubsequentInvestment")
		private String minimumSubsequentInvestment;

		@SerializedName("fundTypeName")
		private String fundTypeName;

		public String getAMCName() {
			return AMCName;
		}

		public String getBenchMarkIndexName() {
			return benchMarkIndexName;
		}

		public String getFundTypeName() {
			return fundTypeName;
		}

		public String getMinimumInitialInvestment() {
			return minimumInitialInvestment;
		}

		public String getMinimumSubsequentInvestment() {
			return minimumSubsequentInvestment;
		}

		public String getNameOfScheme() {
			return nameOfScheme;
		}

		public String getPrimaryObjective() {
			return primaryObjective;
		}

		public String getQuarterAUM() {
			return quarterAUM;
		}

		public String getSecondaryObjective() {
			return secondaryObjective;
		}
	}

}
