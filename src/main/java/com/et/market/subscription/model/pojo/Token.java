/*
 * Carries a signed-in user's token and profile identifiers, which Gson fills from JSON or callers
 * set through the setters, and sends them between Android components as a Parcel. The Parcel
 * constructor and writeToParcel share one field order, with the permissions list last. Any new
 * field must be added at the same position in both methods.
 */
package com.et.market.subscription.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Token implements Parcelable {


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
  @SerializedName("full_name")
  private String fullName;
  @SerializedName("oauth_id")
  private String oauthId;
  @SerializedName("permissions")
  private ArrayList<String> permissions;
  @SerializedName("prime_uid")
  private String primeUid;
  @SerializedName("profile_name")
  private String profileName;
  @SerializedName("sso_id")
  private String ssoId;
  /**
   * This field has no SerializedName annotation, so Gson maps it from a JSON key spelled exactly
   * token.
   */
  private String token;

  /**
   * The no-argument constructor lets callers create an empty Token and fill it through the
   * setters.
   */
  public Token() {
  }

  protected Token(Parcel in) {
    token = in.readString();
    profileName = in.readString();
    fullName = in.readString();
    oauthId = in.readString();
    primeUid = in.readString();
    ssoId = in.readString();
    // createStringArrayList pairs with writeStringList. A null list is written as a length of -1
    // and is read back as null, so permissions can still be null after the round trip.
    permissions = in.createStringArrayList();
  }

  @Override
  public int describeContents() {
    return 0;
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
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(token);
    dest.writeString(profileName);
    dest.writeString(fullName);
    dest.writeString(oauthId);
    dest.writeString(primeUid);
    dest.writeString(ssoId);
    dest.writeStringList(permissions);
  }
}
