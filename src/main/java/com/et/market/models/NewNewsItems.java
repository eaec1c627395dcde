/*
 * Maps a news list JSON feed into Java objects through Gson: an array of stories under the key
 * NewsItem and a pn block with paging data. Each NewsItem keeps raw feed fields and derives
 * display values on read. Relative image and web links get a fixed base URL, thumbnail and photo
 * fall back to the attached Image items, and story text and caption each pick between two source
 * fields. getThumb and getPhoto store what they derive, so later calls return the stored value.
 * getNewNewsItem copies a subset of fields into a NewsItemNew, and the nested media, slide and
 * related-video classes are plain holders read through getters.
 */
package com.et.market.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewNewsItems extends BusinessObjectNew {

    private static final long serialVersionUID = 1L;
    /**
     * Gson fills this list from the JSON array NewsItem and leaves it null if the key is absent.
     * getArrayListNewsItem hands out the list itself, not a copy.
     */
    @SerializedName("NewsItem")
    private ArrayList<NewsItem> arrListStoryItem;
    /**
     * Has no annotation, so Gson's default naming reads it from the key pn.
     */
    private PaginationItem pn;

    public ArrayList<NewsItem> getArrayListNewsItem() {
        return arrListStoryItem;
    }

    public PaginationItem getPagination() {
        return pn;
    }

    /**
     * Fields without SerializedName bind under Gson's default naming to JSON keys spelled exactly
     * like the field, case included, as with PersonName, Photo and Story.
     */
    public static class NewsItem extends BusinessObjectNew {
        private static final long serialVersionUID = 1L;

        private String hl;
        private String syn;
        private String st;
        private String sn;
        private String id;
        private String ag;
        private String pos;
        private String im;
        private String da;
        private String du;
        private String PersonName;
        private String Entity;
        private String Photo;
        private String dust;
        private String bl;
        private String FeedStoryURL;
        private String mdu;
        private String duSection;
        private String clr;
        private String Securl;
        private String SpotLightURL = null;
        private String videoUrl;
        private String source;
        private String pcu;

        public String getPcu() {
            return pcu;
        }

        private String cn;
        private String imcn;
        private String Story;
        private String nativecode;
        private String listad;
        private String showad;


        private String wu;

        public String getAssoiatedURL() {
            return AssoiatedURL;
        }

        public void setAssoiatedURL(String assoiatedURL) {
            AssoiatedURL = assoiatedURL;
        }

        public String getAssoiatedURL1() {
            return AssoiatedURL1;
        }

        public void setAssoiatedURL1(String assoiatedURL1) {
            AssoiatedURL1 = assoiatedURL1;
        }
        private String AssoiatedURL=null;
        private String AssoiatedURL1=null;

        public String getSpotLightURL() {
            return SpotLightURL;
        }

        public void setSpotLightURL(String spotLightURL) {
            SpotLightURL = spotLightURL;
        }

        private String sv;
        private String bwdr;

        public String getVideoUrl() {
            return videoUrl;
        }


        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getPersonName() {
            return PersonName;
        }

        public void setPersonName(String personName) {
            PersonName = personName;
        }

        public String getFeedStoryURL() {
            return FeedStoryURL;
        }

        public ArrayList<VideoObject> getImageItems() {
            return imageItems;
        }

        /**
         * A single object under ContentItem, unlike the list-valued Image, Video and Slideshow
         * keys.
         */
        @SerializedName("ContentItem")
        private ContentItemimageObject ContentItemimage;

        /**
         * These image items feed the fallbacks in getThumb and getPhoto. Only the first element is
         * ever read there.
         */
        @SerializedName("Image")
        private ArrayList<VideoObject> imageItems;

        public ArrayList<VideoObject> getVideoItems() {
            return videoItems;
        }

        public ArrayList<SlideshowObject> getSlideshowItems() {
            return slideshowItems;
        }

        @SerializedName("Video")
        private ArrayList<VideoObject> videoItems;

        public EmbedSlide getEmbedSlide() {
            return embedSlide;
        }

        @SerializedName("embedSlide")
        private EmbedSlide embedSlide;

        @SerializedName("Slideshow")
        private ArrayList<SlideshowObject> slideshowItems;

        /**
         * Reuses EmbedSlide, so the related slideshow has the same shape as the embedded one.
         */
        @SerializedName("RelSlideshow")
        private EmbedSlide RelSlideshow;

        public EmbedSlide getRelSlideshow() {
            return RelSlideshow;
        }

        @SerializedName("RelVideo")
        private ArrayList<RelVideo> relatedVideos;

        public ArrayList<RelVideo> getRelatedVideos() {
            return relatedVideos;
        }

        /**
         * getThumb overwrites this field, so after the first call it holds the derived value
         * rather than the raw feed value.
         */
        @SerializedName("Thumb")
        private String Thumb;

        public ContentItemimageObject getContentItemimage() {
            return ContentItemimage;
        }

        // Narrows the thumbnail width, falling back to the photo or the first image item.
        public String getThumb() {
            // Each branch writes its result back into Thumb. For example, a feed thumb ending
            // width=400 becomes width=100, and later calls leave it unchanged because the replace
            // finds nothing. The Photo branch reads the raw Photo field, not getPhoto, so a photo
            // held only in the image items is used here only if getPhoto has already copied it in.
            // Otherwise the first image's own thumb is taken without resizing. With every source
            // absent the method returns null and tries again on the next call.
            if(Thumb!=null){
                Thumb=Thumb.replace("width=400","width=100");
            }else if(Photo!=null){
                Thumb=Photo.replace("width=400","width=100");
            }
            else if (getImageItems() != null && getImageItems().size() > 0) {
                Thumb = getImageItems().get(0).getThumb();
            }

            return  Thumb;
        }

        public void setSt(String st) {
            // Writes both st and Story. After this call, getStory and getNewNewsItem see the same
            // text whichever field they prefer.
            this.st = st;
            this.Story = st;
        }

        public String getSecname() {
            return sn;
        }

        public void setSecname(String sn) {
            this.sn = sn;
        }

        public String getAgency() {
            return ag;
        }

        public void setAg(String ag) {
            this.ag = ag;
        }





        public String getListad() {
            return listad;
        }



        public String getShowad() {
            return showad;
        }


        public String getEntity() {
            return Entity;
        }

        public String getDust() {
            return dust;
        }

        public String getByLine() {
            return bl;
        }

        public String getPos() {
            return pos;
        }

        public String getDuSection() {
            return duSection;
        }

        public void setDuSection(String duSection) {
            this.duSection = duSection;
        }

        public void setDust(String dust) {
            this.dust = dust;
        }

        public String getDa() {
            return da;
        }

        public void setDa(String da) {
            this.da = da;
        }

        public String getPhoto() {
            // Copies the first image item's photo into Photo the first time Photo is missing. If
            // that photo is itself null, the lookup repeats on the next call.
            if(Photo==null && getImageItems()!=null && getImageItems().size()>0){
                Photo=getImageItems().get(0).getPhoto();
            }
            return Photo;
        }

        public void setPhoto(String photo) {
            Photo = photo;
        }

        public String getDu() {
            return du;
        }

        public void setDu(String du) {
            this.du = du;
        }

        /**
         * Prefixes du with the fixed base URL without inspecting it. getIm and getWebURL, by
         * contrast, keep absolute links as they are.
         */
        public String getDefaultUrl() {
            return "https://news-site.example/" + du;
        }

        public String getMetaDataURL() {
            return mdu;
        }

        public void setMetaDataURL(String mdu) {
            this.mdu = mdu;
        }

        /**
         * Prefers Story and falls back to st when Story is null or empty. getNewNewsItem uses the
         * reverse order.
         */
        public String getStory() {
            if (!TextUtils.isEmpty(Story))
                return Story;
            else
                return st;
        }

        /**
         * A null or empty im yields null. A value starting with http, which also covers https, is
         * returned as is. Anything else, such as a relative path like photos/42.jpg, is appended
         * to the fixed base URL.
         */
        public String getIm() {
            if (TextUtils.isEmpty(im))
                return null;
            else if (im.startsWith("http"))
                return im;
            else
                return "https://news-site.example/" + im;
        }

        public void setIm(String im) {
            this.im = im;
        }

        public String getClr() {
            return clr;
        }

        public String getSecurl() {
            return Securl;
        }

        /**
         * Overrides the inherited getId to return this item's own id field, which getNewNewsItem
         * also copies.
         */
        @Override
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHl() {
            return hl;
        }

        public void setHl(String hl) {
            this.hl = hl;
        }

        public String getSynopsis() {
            return syn;
        }

        public String getStoryview() {
            return sv;
        }

        public String getBwdr() {
            return bwdr;
        }

        /**
         * Prefers the image caption imcn and uses cn only when imcn is null or empty.
         */
        public String getCaption() {
            if (!TextUtils.isEmpty(imcn))
                return imcn;
            else
                return cn;
        }

        public String getNativecode() {
            return nativecode;
        }

        /**
         * Only a non-empty wu starting with http is returned as is. Every other value, the empty
         * string included, is placed after the fixed base. getWebUrlWithoutBase gives the raw
         * field.
         */
        public String getWebURL() {
            if (!TextUtils.isEmpty(wu) && wu.startsWith("http"))
                return wu;
            else
                return "https://news-site.example/" + wu;

        }

        public String getWebUrlWithoutBase() {
            return wu;
        }

        /**
         * Builds a fresh NewsItemNew on each call from nine values: id, agency, byline, date,
         * dust, headline, raw im (not the resolved getIm link), synopsis and story text. The story
         * comes from st unless st is null or empty, then from Story. Media lists, thumb, photo and
         * caption are not carried over.
         */
        public NewsItemNew getNewNewsItem() {
            NewsItemNew newNewsItem = new NewsItemNew();
            newNewsItem.setId(getId());
            newNewsItem.setAg(ag);
            newNewsItem.setBl(bl);
            newNewsItem.setDa(da);
            newNewsItem.setDustUrl(dust);
            newNewsItem.setHl(hl);
            newNewsItem.setIm(im);
            newNewsItem.setSyn(syn);
            newNewsItem.setStory(TextUtils.isEmpty(st) ? Story : st);

            return newNewsItem;

        }

    }

    /**
     * This and the classes below, except PaginationItem, are inner rather than static classes.
     * Creating one in code needs an enclosing NewNewsItems instance.
     */
    public class ContentItemimageObject extends BusinessObjectNew {
        private static final long serialVersionUID = 1L;
        private String Href;

        public String getHref() {
            return Href;
        }
    }


    /**
     * The element type for both the Image and Video lists of NewsItem, read from the keys Photo,
     * Thumb and VideoUrl.
     */
    public class VideoObject extends BusinessObjectNew {

        private String Photo;
        private String Thumb;
        private String VideoUrl;

        public String getPhoto() {
            return Photo;
        }

        public String getThumb() {
            return Thumb;
        }

        public String getVideoUrl() {
            return VideoUrl;
        }
    }

    public class SlideshowObject extends BusinessObjectNew {

        private String Thumb;
        private String SlideshowUrl;
        private String Headline;

        public String getHeadline() {
            return Headline;
        }

        public String getSlideshowUrl() {
            return SlideshowUrl;
        }

        public String getThumb() {
            return Thumb;
        }
    }


    /**
     * Page number and total pages arrive as strings under pno and tp. Callers must parse them and
     * handle null.
     */
    public static class PaginationItem extends BusinessObjectNew {
        private static final long serialVersionUID = 1L;
        private String pno;
        private String tp;

        public String getPagenumber() {
            return pno;
        }

        public String getTotalpage() {
            return tp;
        }

    }

    /**
     * totalImage is kept as a string and is not compared with the size of the Image list.
     */
    public class EmbedSlide extends BusinessObjectNew {
        @SerializedName("Image")
        private ArrayList<EmbedSlideImage> embedSlideImages;

        @SerializedName("totalImage")
        private String totalImage;

        public ArrayList<EmbedSlideImage> getEmbedSlideImages() {
            return embedSlideImages;
        }

        public String getTotalImage() {
            return totalImage;
        }
    }

    public class EmbedSlideImage extends BusinessObjectNew {

        private String im;
        private String id;
        private String hl;
        private String cap;

        public String getCap() {
            return cap;
        }

        public String getSlidename() {
            return slidename;
        }

        public void setSlidename(String slidename) {
            this.slidename = slidename;
        }

        private String slidename;

        public String getHl() {
            return hl;
        }

        public String getSlideURL() {
            return slideURL;
        }

        private String slideURL;

        @Override
        public String getId() {
            return id;
        }

        /**
         * Same rule as NewsItem.getIm: null for empty, http links as they are, anything else
         * prefixed with the fixed base.
         */
        public String getIm() {
            if (TextUtils.isEmpty(im))
                return null;
            else if (im.startsWith("http"))
                return im;
            else
                return "https://news-site.example/" + im;
        }
    }

    /**
     * The element type of NewsItem's RelVideo list. getHeadline and setHeadline work on the hl
     * field.
     */
    public class RelVideo extends BusinessObjectNew {

        private String VideoCaption;

        public String getSlidename() {
            return slidename;
        }

        public void setSlidename(String slidename) {
            this.slidename = slidename;
        }

        private String slidename;
        private String Type;
        private String Thumb;
        private String DetailFeed;
        private String hl;

        public String getVideoCaption() {
            return VideoCaption;
        }

        public void setVideoCaption(String videoCaption) {
            VideoCaption = videoCaption;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getThumb() {
            return Thumb;
        }

        public void setThumb(String thumb) {
            Thumb = thumb;
        }

        public String getDetailFeed() {
            return DetailFeed;
        }

        public void setDetailFeed(String detailFeed) {
            DetailFeed = detailFeed;
        }

        public String getHeadline() {
            return hl;
        }

        public void setHeadline(String headline) {
            hl = headline;
        }
    }


}
