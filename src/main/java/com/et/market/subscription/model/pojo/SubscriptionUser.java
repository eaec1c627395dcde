/*
 * Holds the user's first and last name, email and SSO id, and carries them between components as a
 * Parcelable. The fields have getters only and no public constructor, so the shown code fills them
 * only from a Parcel.
 */
package com.et.market.subscription.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user part of a successful subscription.
 */
public class SubscriptionUser implements Parcelable {

	private String firstName;
	private String lastName;
	private String email;
	private String ssoId;

	public String getEmail() {
		return email;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getSsoId() {
		return ssoId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.firstName);
		dest.writeString(this.lastName);
		dest.writeString(this.email);
		dest.writeString(this.ssoId);
	}

	/**
	 * Reads the four strings in exactly the order writeToParcel writes them; changing one order
	 * without the other shifts each value into the wrong field.
	 */
	protected SubscriptionUser(Parcel in) {
		this.firstName = in.readString();
		this.lastName = in.readString();
		this.email = in.readString();
		this.ssoId = in.readString();
	}

	public static final Parcelable.Creator<SubscriptionUser> CREATOR = new Parcelable.Creator<SubscriptionUser>() {
		@Override
		public SubscriptionUser createFromParcel(Parcel source) {
			return new SubscriptionUser(source);
		}

		@Override
		public SubscriptionUser[] newArray(int size) {
			return new SubscriptionUser[size];
		}
	};
}
