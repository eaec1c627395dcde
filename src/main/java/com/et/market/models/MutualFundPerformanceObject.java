package com.et.market.models;

import com.google.gson.s.c_2;

import java.util.ArrayList;

/**
 * The key "consolidatedperfformance" has a doubled f and must stay that way to match the feed.
 */
public class MutualFundPerformanceObject extends BusinessObjectNew{
	@c_2("consolidatedperfformance")
	private ArrayList<MutualFundPerformance> arrListMutualFundPerformances;

	

	public ArrayList<MutualFundPerformance> getArrListMutualFundPerformances() {
		return arrListMutualFundPerformances;
	}



	/**
	 * Each comparison is its own map object; any one is null when its key is missing, so check
	 * each before reading periods.
	 */
	public class MutualFundPerformance extends BusinessObjectNew{
		@c_2("categoryPerformance")
		private PerformanceMap categoryPerformance;
		
		@c_2("fundBenchmarkDifference")
		private PerformanceDifferenceMap fundBenchmarkDifference;
		
		@c_2("rankPerformance")
		private PerformanceMap rankPerformance;
		
		@c_2("fundCategoryDifference")
		private PerformanceDifferenceMap fundCategoryDifference;
		
		/**
		 * The key "grothInAbsolute" is misspelled, and the getter keeps the same spelling.
		 */
		@c_2("grothInAbsolute")
		private PerformanceMap grothInAbsolute;
		
		@c_2("benchmarkPerformance")
		private PerformanceMap benchmarkPerformance;
		
		@c_2("grothInPercentage")
		private PerformanceMap grothInPercentage;
		
		@c_2("fundPerformance")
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
	 * Returns per period from one week to five years, held as strings; an absent period is null.
	 */
	public class PerformanceMap  extends BusinessObjectNew{
		@c_2("r6Month")
		private String r6Month;
		
		@c_2("r1Month")
		private String r1Month;
		
		@c_2("r1Year")
		private String r1Year;
		
		@c_2("r3Year")
		private String r3Year;
		
		@c_2("r1Week")
		private String r1Week;
		
		@c_2("r3Month")
		private String r3Month;
		
		@c_2("r5Year")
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
	 * Same periods as PerformanceMap, but every key ends in "Difference"; the values are strings
	 * and are not computed here.
	 */
	public class PerformanceDifferenceMap  extends BusinessObjectNew{
		@c_2("r6MonthDifference")
		private String r6MonthDifference;
		
		@c_2("r1MonthDifference")
		private String r1MonthDifference;
		
		@c_2("r1YearDifference")
		private String r1YearDifference;
		
		@c_2("r3YearDifference")
		private String r3YearDifference;
		
		@c_2("r1WeekDifference")
		private String r1WeekDifference;
		
		@c_2("r3MonthDifference")
		private String r3MonthDifference;
		
		@c_2("r5YearDifference")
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
