/*
 * Maps consolidated fund performance as a list of entries. Each entry holds six PerformanceMap
 * tables (fund, benchmark, category, rank and two growth forms) and two PerformanceDifferenceMap
 * tables. PerformanceMap carries one value per period, from one week to five years.
 * PerformanceDifferenceMap holds the same periods under keys ending in Difference. All values are
 * strings as sent, and any absent table or period is null.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MutualFundPerformanceObject extends BusinessObjectNew{
	/**
	 * The key must match the feed exactly as spelled here, including the doubled f; otherwise the
	 * list is null.
	 */
	@SerializedName("consolidatedperfformance")
	private ArrayList<MutualFundPerformance> arrListMutualFundPerformances;

	

	public ArrayList<MutualFundPerformance> getArrListMutualFundPerformances() {
		return arrListMutualFundPerformances;
	}



	public class MutualFundPerformance extends BusinessObjectNew{
		/**
		 * Several comparisons share the two table types. Gson ignores unknown keys, so a table
		 * whose keys differ from the expected period names parses into null values instead of
		 * failing.
		 */
		@SerializedName("categoryPerformance")
		private PerformanceMap categoryPerformance;
		
		@SerializedName("fundBenchmarkDifference")
		private PerformanceDifferenceMap fundBenchmarkDifference;
		
		@SerializedName("rankPerformance")
		private PerformanceMap rankPerformance;
		
		@SerializedName("fundCategoryDifference")
		private PerformanceDifferenceMap fundCategoryDifference;
		
		/**
		 * Both growth keys and their getters use the spelling groth, so the feed key and the
		 * accessor names must keep it.
		 */
		@SerializedName("grothInAbsolute")
		private PerformanceMap grothInAbsolute;
		
		@SerializedName("benchmarkPerformance")
		private PerformanceMap benchmarkPerformance;
		
		@SerializedName("grothInPercentage")
		private PerformanceMap grothInPercentage;
		
		@SerializedName("fundPerformance")
		private PerformanceMap fundPerformance;
		

		public PerformanceMap getBenchmarkPerformance() {
			return benchmarkPerformance;
		}

		public PerformanceMap getCategoryPerformance() {
			return categoryPerformance;
		}

		public PerformanceDifferenceMap getFundBenchmarkDifference() {
			return fundBenchmarkDifference;
		}

		public PerformanceDifferenceMap getFundCategoryDifference() {
			return fundCategoryDifference;
		}

		public PerformanceMap getFundPerformance() {
			return fundPerformance;
		}

		public PerformanceMap getGrothInAbsolute() {
			return grothInAbsolute;
		}

		public PerformanceMap getGrothInPercentage() {
			return grothInPercentage;
		}

		public PerformanceMap getRankPerformance() {
			return rankPerformance;
		}
	}
	
	
	/**
	 * Gson matches keys by name, so starting with r6Month instead of following period order has no
	 * effect on parsing.
	 */
	public class PerformanceMap  extends BusinessObjectNew{
		@SerializedName("r6Month")
		private String r6Month;
		
		@SerializedName("r1Month")
		private String r1Month;
		
		@SerializedName("r1Year")
		private String r1Year;
		
		@SerializedName("r3Year")
		private String r3Year;
		
		@SerializedName("r1Week")
		private String r1Week;
		
		@SerializedName("r3Month")
		private String r3Month;
		
		@SerializedName("r5Year")
		private String r5Year;

		public String getR1Month() {
			return r1Month;
		}

		public String getR1Week() {
			return r1Week;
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

		public String getR5Year() {
			return r5Year;
		}

		public String getR6Month() {
			return r6Month;
		}
	}

	/**
	 * Covers the same seven periods as PerformanceMap, with a Difference suffix on each key. The
	 * two classes share no type, so adding a period to one does not add it to the other.
	 */
	public class PerformanceDifferenceMap  extends BusinessObjectNew{
		@SerializedName("r6MonthDifference")
		private String r6MonthDifference;
		
		@SerializedName("r1MonthDifference")
		private String r1MonthDifference;
		
		@SerializedName("r1YearDifference")
		private String r1YearDifference;
		
		@SerializedName("r3YearDifference")
		private String r3YearDifference;
		
		@SerializedName("r1WeekDifference")
		private String r1WeekDifference;
		
		@SerializedName("r3MonthDifference")
		private String r3MonthDifference;
		
		@SerializedName("r5YearDifference")
		private String r5YearDifference;

		public String getR1MonthDifference() {
			return r1MonthDifference;
		}

		public String getR1WeekDifference() {
			return r1WeekDifference;
		}

		public String getR1YearDifference() {
			return r1YearDifference;
		}

		public String getR3MonthDifference() {
			return r3MonthDifference;
		}

		public String getR3YearDifference() {
			return r3YearDifference;
		}

		public String getR5YearDifference() {
			return r5YearDifference;
		}

		public String getR6MonthDifference() {
			return r6MonthDifference;
		}
	}
}
