/*
 * Models one watchlist response, in which the "watchList" object holds a "companyData" array of
 * per-company quote rows. Each row keeps its price and change values as strings, along with the
 * owning watchlist id and two display flags. Rows implement Parcelable so they can be passed
 * between Android components. writeToParcel and the Parcel constructor must handle the nine fields
 * in the same order.
 */
package com.et.market.models.portfolio;

import android.os.Parcel;
import android.os.Parcelable;

import com.et.market.models.BusinessObjectNew;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WatchListItem extends BusinessObjectNew {
	@SerializedName("watchList") private WatchListObject watchListItem;

	/**
	 * watchListId has no annotation, so Gson fills it only from a key of the same name. It has a
	 * getter but no setter.
	 */
	private String watchListId;

	public String getWatchListId() {
		return watchListId;
	}
	public WatchListObject getWatchListItem() {
		return watchListItem;
	}

	/**
	 * Declared as a non-static inner class, so each instance belongs to an enclosing
	 * WatchListItem. It only wraps the company list.
	 */
	public class WatchListObject extends BusinessObjectNew {
		@SerializedName("companyData") private ArrayList<CompanyDataObject> companyDataItems;

		public ArrayList<CompanyDataObject> getCompanyDataItems() {
			return companyDataItems;
		}


	}

	public static class CompanyDataObject extends BusinessObjectNew implements Parcelable {
		private String netChange;
		private String percentChange;
		private String closePrice;
		private String companyName2;
		private String companyId;
		private String watchlistId;
		private String lastTradedPrice;

		/**
		 * With the no-arg constructor, isRemoveVisible starts false and isChange starts true. The
		 * Parcel constructor overwrites both from the stream.
		 */
		private boolean isRemoveVisible = false;
		private boolean isChange = true;

		public boolean isChange() {
			return isChange;
		}

		public void setChange(boolean change) {
			isChange = change;
		}

		public void setCompanyId(String companyId) {
			this.companyId = companyId;
		}

		public boolean isRemoveVisible() {
			return isRemoveVisible;
		}

		public void setRemoveVisible(boolean removeVisible) {
			isRemoveVisible = removeVisible;
		}

		public String getWatchlistId() {
			return watchlistId;
		}

		public void setWatchlistId(String watchlistId) {
			this.watchlistId = watchlistId;
		}

		public String getClosePrice() {
			return closePrice;
		}

		public String getLastTradedPrice() {
			return lastTradedPrice;
		}

		public String getNetChange() {
			return netChange;
		}

		public String getCompanyName2() {
			return companyName2;
		}

		public String getPercentChange() {
			return percentChange;
		}

		public String getCompanyId() {
			return companyId;
		}

		public CompanyDataObject() {
		}

		/**
		 * CREATOR is the static field that Android's Parcelable mechanism looks up to rebuild
		 * rows. newArray only allocates an empty array of the requested size.
		 */
		public static final Parcelable.Creator<CompanyDataObject> CREATOR = new Parcelable.Creator<CompanyDataObject>() {

			@Override
			public CompanyDataObject createFromParcel(Parcel parcel) {
				return new CompanyDataObject(parcel);
			}

			@Override
			public CompanyDataObject[] newArray(int i) {
				return new CompanyDataObject[i];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel parcel, int i) {
			parcel.writeString(this.netChange);
			parcel.writeString(this.percentChange);
			parcel.writeString(this.closePrice);
			parcel.writeString(this.companyName2);
			parcel.writeString(this.companyId);
			parcel.writeString(this.watchlistId);
			parcel.writeString(this.lastTradedPrice);
			// Each boolean is written as one byte, 1 for true and 0 for false, to match the != 0
			// test in the Parcel constructor. For example, isChange true writes 1 and reads back
			// as true.
			parcel.writeByte(this.isRemoveVisible ? (byte) 1 : (byte) 0);
			parcel.writeByte(this.isChange ? (byte) 1 : (byte) 0);
		}

		/**
		 * Reads the seven strings and then the two flag bytes in exactly the order writeToParcel
		 * writes them. A new field must go at the same position in both methods, or every later
		 * value shifts.
		 */
		protected CompanyDataObject(Parcel in) {
			this.netChange = in.readString();
			this.percentChange = in.readString();
			this.closePrice = in.readString();
			this.companyName2 = in.readString();
			this.companyId = in.readString();
			this.watchlistId = in.readString();
			this.lastTradedPrice = in.readString();
			this.isRemoveVisible = in.readByte() != 0;
			this.isChange = in.readByte() != 0;
		}
	}
}
