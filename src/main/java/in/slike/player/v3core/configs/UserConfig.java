/*
 * Holds user details such as location, gender, age, login ID and section, and renders them as a
 * URL query fragment. Setters turn null or empty strings into empty ones and clamp age, so
 * toString can test for emptiness without null checks. toString first asks the policy whether data
 * may be sent at all.
 */
package in.slike.player.v3core.configs;

import android.text.TextUtils;

import in.slike.player.v3core.utils.SlikeUtils;

import java.io.Serializable;
import java.util.Locale;

public final class UserConfig implements Serializable {
    private static final long serialVersionUID = -299482035708790423L;

    private String latLong = "", country = "", state = "", city = "", gender = "";
    private String ssoid = "", section = "", sectionStr = "";
    /**
     * 0 means unknown; toString leaves age out unless it is positive.
     */
    private int age = 0;
    private boolean isPrime = false;

    public UserConfig() {
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        // Values outside 0 to 120 become 0: -5 and 150 both store 0, while 30 is kept.
        this.age = age < 0 || age > 120 ? 0 : age;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = TextUtils.isEmpty(city) ? "" : city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = TextUtils.isEmpty(country) ? "" : country;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = TextUtils.isEmpty(gender) ? "" : gender;
    }

    public String getLatLong() {
        return latLong;
    }

    public void setLatLong(String latLong) {
        this.latLong = TextUtils.isEmpty(latLong) ? "" : latLong;
    }

    public String getSection() {
        return section;
    }

    public String getSectionStr() {
        return sectionStr;
    }

    /**
     * An empty or null section gives sectionStr "default". Otherwise slashes become dots, and when
     * it begins with a dot that dot is dropped. For example, "/news/india" gives
     * ".news.india" and then "news.india".
     */
    public void setSection(String section) {
        if (section == null)
            section = "";

        if (section.isEmpty()) {
            this.sectionStr = "default";
            this.section = "";
            return;
        }

        // replaceAll takes a regex, but "/" has no special meaning in one; the replacement escapes
        // the dot so it is inserted as a literal.
        String value = section.replaceAll("/", "\\.");
        // Only one leading dot is removed, so a section of just "/" leaves sectionStr empty.
        value = value.length() > 0 && value.startsWith(".") ? value.substring(1) : value;
        this.sectionStr = value;
        this.section = section;
    }

    public String getSsoid() {
        return ssoid;
    }

    public void setSsoid(String ssoid) {
        this.ssoid = TextUtils.isEmpty(ssoid) ? "" : ssoid;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = TextUtils.isEmpty(state) ? "" : state;
    }

    public boolean isPrime() {
        return isPrime;
    }

    public void setPrime(boolean prime) {
        isPrime = prime;
    }

    @Override
    public String toString() {
        // When policy forbids sending data the whole fragment is empty, section included.
        if (!new AdPlaybackConfig().canSendData2()) {
            return "";
        }

        StringBuilder sb = new StringBuilder();

        // Each field that is present is URL-encoded and appended after its own ampersand key;
        // empty fields are skipped.
        if (!latLong.isEmpty())
            sb.append("&l=").append(SlikeUtils.urlEncode(latLong));

        if (!country.isEmpty())
            sb.append("&c=").append(SlikeUtils.urlEncode(country));

        if (!state.isEmpty())
            sb.append("&ste=").append(SlikeUtils.urlEncode(state));

        if (!city.isEmpty())
            sb.append("&zc=").append(SlikeUtils.urlEncode(city));

        if (!gender.isEmpty())
            sb.append("&g=").append(SlikeUtils.urlEncode(gender));

        if (age > 0)
            sb.append("&ag=").append(age);

        if (!TextUtils.isEmpty(ssoid))
            sb.append("&ssoid=").append(SlikeUtils.urlEncode(ssoid));

        // section and chs always carry the same sectionStr and come first, followed by the
        // optional fields. For example, sectionStr "news.india" with age 30 and nothing else set
        // gives "&section=news.india&chs=news.india&ag=30".
        return String.format(Locale.getDefault(), "&section=%s&chs=%s%s", SlikeUtils.urlEncode(sectionStr), SlikeUtils.urlEncode(sectionStr), sb.toString());
    }
}
