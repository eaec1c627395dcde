/*
 * Holds a login token plus a profile name, full name, OAuth id, prime user id, SSO id and a
 * permissions list. Gson fills these from snake_case keys, except token, which has no annotation
 * and so matches the key "token". The class implements Parcelable: writeToParcel writes six
 * strings in a fixed order, and the Parcel constructor reads them back in that same order. Setters
 * let callers build or adjust a Token by hand through the public no-arg constructor.
 */
package com.et.market.models.prime;

import android.os.Parcel;
import android.os.Parcelable;

import com.et.market.models.BusinessObjectNew;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Token extends BusinessObjectNew  implements Parcelable  {
    private String token;
    @SerializedName("profile_name")
    private String profileName;
    @SerializedName("full_name")
    private String fullName;
    @SerializedName("oauth_id")
    private String oauthId;
    @SerializedName("prime_uid")
    private String primeUid;
    @SerializedName("sso_id")
    private String ssoId;
    /**
     * A raw ArrayList, so the element type is not checked. Callers have to cast whatever values
     * Gson produced from the JSON array.
     */
    @SerializedName("permissions")
    private ArrayList  permissions;

    public Token() {
    }

    public String getFullName() {
        return fullName;
    }

    public String getOauthId() {
        return oauthId;
    }

    public ArrayList getPermissions() {
        return permissions;
    }

    public String getPrimeUid() {
        return primeUid;
    }

    public String getProfileName() {
        return profileName;
    }

    public String getSsoId() {
        return ssoId;
    }

    public String getToken() {
        return token;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setOauthId(String oauthId) {
        this.oauthId = oauthId;
    }

    public void setPermissions(ArrayList permissions) {
        this.permissions = permissions;
    }

    public void setPrimeUid(String primeUid) {
        this.primeUid = primeUid;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public void setSsoId(String ssoId) {
        this.ssoId = ssoId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is token, profileName, fullName, oauthId, primeUid, ssoId. The Parcel
     * constructor depends on this order because strings are read by position only.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(token);
        parcel.writeString(profileName);
        parcel.writeString(fullName);
        parcel.writeString(oauthId);
        parcel.writeString(primeUid);
        parcel.writeString(ssoId);
    }
    /**
     * Reads the six strings back in writeToParcel's order. For example, swapping the fullName and
     * oauthId reads would put the OAuth id into fullName.
     */
    protected Token(Parcel in) {
        token = in.readString();
        profileName = in.readString();
        fullName = in.readString();
        oauthId = in.readString();
        primeUid = in.readString();
        ssoId = in.readString();
    }
    /**
     * CREATOR is the static field Android uses to rebuild Token instances and arrays from a
     * Parcel.
     */
    public static final Creator<Token> CREATOR = new Creator<Token>() {
        @Override
        public Token createFromParcel(Parcel in) {
            return new Token(in);
        }

        @Override
        public Token[] newArray(int size) {
            return new Token[size];
        }
    };
}
