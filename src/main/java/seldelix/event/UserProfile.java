/*
 * Describes a user profile update that is sent as an event named grx_profile. Its Builder stores
 * each profile attribute in a typed field and also writes it into a properties map under the key
 * from ProfileProperties. The put methods add custom entries only under keys that no
 * ProfileProperties value uses. build passes the builder to the private constructor, which copies
 * the fields over, and the flags and user id are kept outside the map.
 */
package seldelix.event;

import com.seldelix.entity.keys.Gender;
import com.seldelix.entity.keys.ProfileProperties;

import seldelix.sdk.core.DateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class UserProfile implements SeldeLixBaseEvent {

  private String firstName;
  private String lastName;
  private String gender;
  private String dateOfBirth;
  /**
   * Boxed, so an age that was never set stays null rather than 0.
   */
  private Integer age;
  private String address;
  private Integer pinCode;
  private String gcmId;
  private String fcmId;
  private String uaChannelId;
  private String emailId;
  private String mobileNumber;
  private String acquisitionSource;
  private String appStore;
  private String carrier;
  private String utmSource;
  private String utmMedium;
  private String utmCampaign;
  private String utmContent;
  private Boolean disablePush;
  private Boolean disableSms;
  private Boolean disableEmail;
  /**
   * Defaults to false through the builder.
   */
  private boolean autoCollectedEvent;
  private List<ProfileProperties> profileProperties;
  private boolean backgroundEvent;
  private String userId;
  /**
   * Holds every value set through a typed setter or put method, keyed by string. This is the
   * builder's own map instance, so setter calls made on the builder after build also show up here.
   */
  private HashMap<String, Object> properties;


  public static Builder builder() {
    return new Builder();
  }

  public String getUtmMedium() {
    return utmMedium;
  }

  public String getUtmSource() {
    return utmSource;
  }


  @Override
  public boolean isAutoCollectedEvent() {
    return this.autoCollectedEvent;
  }

  @Override
  public String getUserId() {
    return userId;
  }

  @Override
  public boolean isBackgroundEvent() {
    return backgroundEvent;
  }

  public String getAcquisitionSource() {
    return acquisitionSource;
  }

  public String getAddress() {
    return address;
  }

  public Integer getAge() {
    return age;
  }

  public String getAppStore() {
    return appStore;
  }

  public String getCarrier() {
    return carrier;
  }


  /**
   * Returns the live map, not a copy, so changes made by callers affect this profile.
   */
  public HashMap<String, Object> getProperties() {
    return properties;
  }


  public String getDateOfBirth() {
    return dateOfBirth;
  }

  public Boolean getDisableEmail() {
    return disableEmail;
  }

  public String getEmailId() {
    return emailId;
  }

  public String getFcmId() {
    return fcmId;
  }

  public String getFirstName() {
    return firstName;
  }

  public String getGcmId() {
    return gcmId;
  }

  public String getGender() {
    return gender;
  }

  public String getLastName() {
    return lastName;
  }

  public String getMobileNumber() {
    return mobileNumber;
  }

  public Integer getPinCode() {
    return pinCode;
  }

  public Boolean getDisablePush() {
    return disablePush;
  }

  public Boolean getDisableSms() {
    return disableSms;
  }

  public String getUaChannelId() {
    return uaChannelId;
  }

  public String getUtmCampaign() {
    return utmCampaign;
  }

  public String getUtmContent() {
    return utmContent;
  }

  /**
   * Fields are copied one by one, but properties and profileProperties share the builder's
   * instances rather than copies.
   */
  private UserProfile(Builder builder) {
    firstName = builder.firstName;
    lastName = builder.lastName;
    gender = builder.gender;
    dateOfBirth = builder.dateOfBirth;
    age = builder.age;
    address = builder.address;
    pinCode = builder.pinCode;
    gcmId = builder.gcmId;
    fcmId = builder.fcmId;
    uaChannelId = builder.uaChannelId;
    emailId = builder.emailId;
    mobileNumber = builder.mobileNumber;
    acquisitionSource = builder.acquisitionSource;
    appStore = builder.appStore;
    carrier = builder.carrier;
    utmSource = builder.utmSource;
    utmMedium = builder.utmMedium;
    utmCampaign = builder.utmCampaign;
    utmContent = builder.utmContent;
    disablePush = builder.disablePush;
    disableSms = builder.disableSms;
    disableEmail = builder.disableEmail;
    autoCollectedEvent = builder.autoCollectedEvent;
    profileProperties = builder.profileProperties;
    backgroundEvent = builder.backgroundEvent;
    userId = builder.userId;
    properties = builder.properties;
  }

  @Override
  public String getEventName() {
    // The name is fixed; the profile data travels in properties, not in the name.
    return "grx_profile";
  }


  /**
   * Typed setters update the field and its map entry together, and a later call overwrites both.
   * setAutoCollectedEvent, setBackgroundEvent and setUserId set fields only and add nothing to the
   * map.
   */
  public static class Builder {

    private String firstName;
    private String lastName;
    private String gender;
    private String dateOfBirth;
    private Integer age;
    private String address;
    private Integer pinCode;
    private String gcmId;
    private String fcmId;
    private String uaChannelId;
    private String emailId;
    private String mobileNumber;
    private String acquisitionSource;
    private String appStore;
    private String carrier;
    private String utmSource;
    private String utmMedium;
    private String utmCampaign;
    private String utmContent;
    private Boolean disablePush;
    private Boolean disableSms;
    private Boolean disableEmail;
    private String userId;

    private boolean autoCollectedEvent = false;
    private boolean backgroundEvent = false;
    /**
     * Each new builder starts with its own empty collections, so separate builders do not share
     * maps.
     */
    private List<ProfileProperties> profileProperties = new ArrayList<>();
    private HashMap<String, Object> properties = new HashMap<>();

    public Builder setAcquisitionSource(String acquisitionSource) {
      this.acquisitionSource = acquisitionSource;
      // The value goes into the map even when it is null, so passing null records the key with a
      // null value rather than leaving it out.
      properties.put(ProfileProperties.ACQUISITION_SOURCE.getKey(), this.acquisitionSource);
      return this;
    }

    // Custom keys must not collide with predefined profile property keys
    private boolean validateCustomKey(String key) {
      // Compares the key against every ProfileProperties key with exact, case-sensitive matching,
      // so the key of ProfileProperties.FIRST_NAME, for example, throws and must go through
      // setFirstName instead. A null key fails with NullPointerException on contentEquals. When no
      // key matches it returns true, the only value it ever returns.
      for (ProfileProperties profileProperty : ProfileProperties.values()) {
        if (key.contentEquals(profileProperty.getKey())) {
          // Thrown before the put, so no entry has been written for the rejected key.
          throw new IllegalArgumentException(("Specific setter expected for " + key));
        }
      }
      return true;
    }


    public Builder setAddress(String address) {
      this.address = address;
      properties.put(ProfileProperties.ADDRESS.getKey(), this.address);
      return this;
    }

    public Builder setAge(Integer age) {
      this.age = age;
      properties.put(ProfileProperties.AGE.getKey(), this.age);
      return this;

    }

    public Builder setAppStore(String appStore) {
      this.appStore = appStore;
      properties.put(ProfileProperties.APP_STORE.getKey(), this.appStore);
      return this;

    }

    public Builder setCarrier(String carrier) {
      this.carrier = carrier;
      properties.put(ProfileProperties.CARRIER.getKey(), this.carrier);
      return this;

    }

    /**
     * Can be called more than once; every profile built from this builder shares its properties
     * map.
     */
    public UserProfile build() {
      return new UserProfile(this);
    }

    public Builder setDateOfBirth(Date dateOfBirth) {
      // DateFormatter turns the Date into a string with the yyyy-MM-dd pattern, and that string,
      // not the Date, goes into both the field and the map.
      this.dateOfBirth = DateFormatter.format(dateOfBirth, "yyyy-MM-dd");
      properties.put(ProfileProperties.DATE_OF_BIRTH.getKey(), this.dateOfBirth);
      return this;
    }

    public Builder setDisableEmail(Boolean disableEmail) {
      this.disableEmail = disableEmail;
      properties.put(ProfileProperties.DISABLE_EMAIL.getKey(), this.disableEmail);
      return this;
    }

    public Builder setEmailId(String emailId) {
      this.emailId = emailId;
      properties.put(ProfileProperties.EMAIL_ID.getKey(), this.emailId);
      return this;
    }

    public Builder setFcmId(String fcmId) {
      this.fcmId = fcmId;
      properties.put(ProfileProperties.FCM_ID.getKey(), this.fcmId);
      return this;
    }

    public Builder setFirstName(String firstName) {
      this.firstName = firstName;
      properties.put(ProfileProperties.FIRST_NAME.getKey(), this.firstName);
      return this;
    }

    public Builder setGcmId(String gcmId) {
      this.gcmId = gcmId;
      properties.put(ProfileProperties.GCM_ID.getKey(), this.gcmId);
      return this;
    }

    public Builder setGender(Gender gender) {
      // Unlike the other setters, this one ignores null: the earlier gender and its map entry, if
      // any, stay as they were.
      if (gender == null) {
        return this;
      }
      // Stores the enum's value string rather than the enum itself.
      this.gender = gender.getValue();
      properties.put(ProfileProperties.GENDER.getKey(), this.gender);
      return this;
    }

    public Builder setAutoCollectedEvent(boolean isAutoCollectedEvent) {
      this.autoCollectedEvent = isAutoCollectedEvent;
      return this;
    }

    public Builder setBackgroundEvent(boolean isBackgroundEvent) {
      this.backgroundEvent = isBackgroundEvent;
      return this;
    }

    public Builder setLastName(String lastName) {
      this.lastName = lastName;
      properties.put(ProfileProperties.LAST_NAME.getKey(), this.lastName);
      return this;
    }

    public Builder setMobileNumber(String mobileNumber) {
      this.mobileNumber = mobileNumber;
      properties.put(ProfileProperties.MOBILE_NUMBER.getKey(), this.mobileNumber);
      return this;
    }

    public Builder setPinCode(Integer pinCode) {
      // Boxed Integer; a null pin code is written to the map as a null entry.
      this.pinCode = pinCode;
      properties.put(ProfileProperties.PIN_CODE.getKey(), this.pinCode);
      return this;
    }

    public Builder putListProperty(String key, List<String> value) {
      // The check throws for predefined keys, so only custom keys reach the map; a repeated custom
      // key replaces the earlier value.
      if (validateCustomKey(key)) {
        properties.put(key, value);
      }

      return this;
    }

    public Builder putIntProperty(String key, int value) {
      // The int is autoboxed to Integer in the map.
      if (validateCustomKey(key)) {
        properties.put(key, value);
      }
      return this;
    }

    public Builder putStringProperty(String key, String value) {
      if (validateCustomKey(key)) {
        properties.put(key, value);
      }
      return this;

    }

    public Builder putBooleanProperty(String key, boolean value) {
      if (validateCustomKey(key)) {
        properties.put(key, value);
      }
      return this;
    }

    public Builder setDisablePush(Boolean disablePush) {
      this.disablePush = disablePush;
      // Boxed Boolean: null is stored as a null map entry, which is distinct from false.
      properties.put(ProfileProperties.DISABLE_PUSH.getKey(), this.disablePush);
      return this;
    }

    public Builder setDisableSms(Boolean disableSms) {
      this.disableSms = disableSms;
      properties.put(ProfileProperties.DISABLE_SMS.getKey(), this.disableSms);
      return this;

    }

    public Builder setUaChannelId(String uaChannelId) {
      this.uaChannelId = uaChannelId;
      properties.put(ProfileProperties.UA_CHANNEL_ID.getKey(), this.uaChannelId);
      return this;
    }

    public Builder setUtmCampaign(String utmCampaign) {
      this.utmCampaign = utmCampaign;
      properties.put(ProfileProperties.UTM_CAMPAIGN.getKey(), this.utmCampaign);
      return this;
    }

    public Builder setUtmContent(String utmContent) {
      this.utmContent = utmContent;
      properties.put(ProfileProperties.UTM_CONTENT.getKey(), this.utmContent);
      return this;
    }

    public Builder setUtmMedium(String utmMedium) {
      this.utmMedium = utmMedium;
      properties.put(ProfileProperties.UTM_MEDIUM.getKey(), this.utmMedium);
      return this;
    }

    public Builder setUtmSource(String utmSource) {
      this.utmSource = utmSource;
      properties.put(ProfileProperties.UTM_SOURCE.getKey(), this.utmSource);
      return this;
    }

    public Builder setUserId(String userId) {
      // Kept outside the properties map and exposed only through getUserId.
      this.userId = userId;
      return this;
    }


  }
}
