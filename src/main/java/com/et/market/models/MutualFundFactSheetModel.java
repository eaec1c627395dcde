package com.et.market.models;

import com.google.gson.s.c_2;

import java.util.ArrayList;

/**
 * The scheme list fills from the key "searchresult"; it is null when that key is missing.
 */
public class MutualFundFactSheetModel extends BusinessObjectNew {
	@c_2("searchresult")
	private ArrayList<MutualFundScheme> MutualFundSchemes;

	public ArrayList<MutualFundScheme> getMutualFundSchemes() {
		return MutualFundSchemes;
	}

	/**
	 * One scheme. Every figure, such as NAV, returns, highs and lows, is kept as a string, so
	 * callers must parse it and handle empty or non-numeric text before any maths.
	 */
	public class MutualFundScheme extends BusinessObjectNew {

		@c_2("schemeId")
		private String schemeId;

		@c_2("nameOfScheme")
		private String nameOfScheme;

		@c_2("latestNav")
		private String latestNav;

		/**
		 * The feed key keeps the spelling "Formated"; the getter for this value is named
		 * getLatestNavDate.
		 */
		@c_2("latestNavDateFormated")
		private String latestNavDateFormated;

		@c_2("r1Year")
		private String r1Year;

		@c_2("r3Year")
		private String r3Year;

		@c_2("r1Month")
		private String r1Month;

		@c_2("r3Month")
		private String r3Month;

		@c_2("monthlyHigh")
		private String monthlyHigh;

		@c_2("monthlyLow")
		private String monthlyLow;

		@c_2("week52High")
		private String week52High;

		@c_2("week52Low")
		private String week52Low;

		@c_2("expenseRatio")
		private String expenseRatio;

		@c_2("VRRatings")
		private String VRRatings;

		@c_2("seoName")
		private String seoName;

		/**
		 * Nested detail object; null when the feed sends no "schemesFullDetail".
		 */
		@c_2("schemesFullDetail")
		private schemesFullDetailObject schemesFullDetail;

		@c_2("change")
		private String change;

		@c_2("percentageChange")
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
	 * The lowercase class name is part of the getter's return type, so renaming it changes the
	 * API.
	 */
	public class schemesFullDetailObject extends BusinessObjectNew {

		@c_2("nameOfScheme")
		private String nameOfScheme;

		@c_2("AMCName")
		private String AMCName;

		@c_2("benchMarkIndexName")
		private String benchMarkIndexName;

		/**
		 * The field is named quarterAUM but fills from the key "fundSize"; getQuarterAUM returns
		 * that value.
		 */
		@c_2("fundSize")
		private String quarterAUM;

		@c_2("primaryObjective")
		private String primaryObjective;

		@c_2("secondaryObjective")
		private String secondaryObjective;

		/**
		 * Kept as display text; not parsed as an amount.
		 */
		@c_2("minimumInitialInvestment")
		private String minimumInitialInvestment;

		@c_2("minimumSubsequentInvestment")
		private String minimumSubsequentInvestment;

		@c_2("fundTypeName")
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
