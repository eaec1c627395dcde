/*
 * Carries navigation context from one screen to the next as a mutable holder. It records where the
 * user is: current and parent sections, menu id, action bar title and personalised section names.
 * It records how they got there: first call, app indexing, left menu, internal deeplink or the
 * language selection screen. It also keeps deeplink tracking details and the business object being
 * opened. Callers fill it through setters and read it back through getters, and no method here
 * checks or combines the values. clone asks the superclass chain for a copy and hands back this
 * same instance if that fails.
 */
package com.et.market.models;

import com.et.market.managers.UIChangeReportManager;

public class NavigationControl extends BusinessObjectNew implements Cloneable {
    private String currentSection;
    private String parentSection;
    private int menuId;
    /**
     * Starts true from the constructor, and setIsFirstCall is the only shown way to change it.
     */
    private boolean isFirstCall;
    private boolean isFromAppIndexing = false;
    private boolean isFromLeftMenu = false;
    private boolean isInternalDeeplink = false;
    /**
     * Backs getParentGa and setParentGa, despite the shorter name. The constructor starts it as an
     * empty string rather than null, so readers can concatenate it without a null check.
     */
    private String ga;
    private String[] extraParam2;
    private String extraParam1;
    /**
     * The deeplink tracking fields start as null, unlike ga and the title fields. Readers must
     * handle null until a deeplink sets them.
     */
    private String deeplinkSource = null;
    private String deeplinkCategory = null;
    private String deeplinkLabel = null;
    /**
     * No initializer, so it stays null until setDeeplinkUrl is called.
     */
    private String deeplinkUrl;
    private String businessObjectId;
    /**
     * Typed with UIChangeReportManager.BusinessObjectType, not the BusinessObjectType enum nested
     * in this class. The two enums are distinct types and values of one cannot be stored here as
     * the other.
     */
    private UIChangeReportManager.BusinessObjectType businessObjectType;
    private BusinessObjectNew businessObject;
    private String actionBarTitle;
    /**
     * Both personalised section names start as empty strings from the constructor, not null.
     */
    private String personlisedParentSection;
    private String personlisedCurrentSection;
    private boolean isCalledFromLanguageSelectionScreen;


    /**
     * Only isFirstCall and four string fields get non-default starting values. menuId begins at 0,
     * the other booleans false, and the remaining references null.
     */
    public NavigationControl() {
        this.isFirstCall = true;
        this.ga = "";
        this.actionBarTitle = "";
        this.personlisedParentSection = "";
        this.personlisedCurrentSection = "";
    }

    /**
     * A nested enum of screen kinds. None of the accessors in this class take or return it, since
     * they use UIChangeReportManager's type instead.
     */
    public enum BusinessObjectType {
        HOME, NEWSLIST, DAILYBRIEF, ARTICLESHOW, WEBVIEW, SETTINGS, BOOKMARKS, LIST_YOUR_BUSINESS, LIVEBLOG, MOREAPPs,
        RECOMMENDAPP, HUB, QUICKREAD, SEARCH, SHOWCASE, TOPIC, COMMODITY, MUTUALFUND, FOREX, INDICES, STOCK,MOVERS,
        SLIDESHOWLIST, MUTUALFUNDDETAIL,
        COMMODITYDETAIL, FEEDBACK, LIVETV, PORTFOLIO
    }

    // Falls back to this instance when cloning is not supported.
    @Override
    public Object clone() {
        // When the catch branch runs, the caller receives this very object. Any change meant for a
        // separate copy then lands on the original.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return this;
        }
    }

    public boolean isFromAppIndexing() {
        return isFromAppIndexing;
    }

    public void setFromAppIndexing(boolean isFromAppIndexing) {
        this.isFromAppIndexing = isFromAppIndexing;
    }

    public void setFromLeftMenu(boolean isFromLeftMenu) {
        this.isFromLeftMenu = isFromLeftMenu;
    }

    public boolean isInternalDeeplink() {
        return isInternalDeeplink;
    }

    public void setIsInternalDeeplink(boolean isInternalDeeplink) {
        this.isInternalDeeplink = isInternalDeeplink;
    }

    public boolean isFirstCall() {
        return isFirstCall;
    }

    public void setIsFirstCall(boolean isFirstCall) {
        this.isFirstCall = isFirstCall;
    }


    public String getCurrentSection() {
        return currentSection;
    }

    public void setCurrentSection(String currentSection) {
        this.currentSection = currentSection;
    }

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public String getParentSection() {
        return parentSection;
    }

    public void setParentSection(String parentSection) {
        this.parentSection = parentSection;
    }

    public String getParentGa() {
        return ga;
    }

    public void setParentGa(String parentGa) {
        this.ga = parentGa;
    }


    public String[] getExtraParam2() {
        return extraParam2;
    }

    /**
     * Keeps the varargs array itself. Calling with no arguments stores an empty array, not null.
     * Passing an existing array stores that same array, and getExtraParam2 returns it as is, so
     * edits through either reference change this object's state.
     */
    public void setExtraParam2(String... extraParam2) {
        this.extraParam2 = extraParam2;
    }

    public String getDeeplinkSource() {
        return deeplinkSource;
    }

    public void setDeeplinkSource(String deeplinkSource) {
        this.deeplinkSource = deeplinkSource;
    }


    public String getActionBarTitle() {
        return actionBarTitle;
    }

    public void setActionBarTitle(String titleName) {
        this.actionBarTitle = titleName;
    }

    public String getExtraParam1() {
        return extraParam1;
    }

    public void setExtraParam1(String extraParam1) {
        this.extraParam1 = extraParam1;
    }


    public String getDeeplinkCategory() {
        return deeplinkCategory;
    }

    public void setDeeplinkCategory(String deeplinkCategory) {
        this.deeplinkCategory = deeplinkCategory;
    }

    public String getDeeplinkLabel() {
        return deeplinkLabel;
    }

    public void setDeeplinkLabel(String deeplinkLabel) {
        this.deeplinkLabel = deeplinkLabel;
    }


    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    public String getBusinessObjectId() {
        return businessObjectId;
    }

    public void setBusinessObjectId(String businessObjectId) {
        this.businessObjectId = businessObjectId;
    }

    public UIChangeReportManager.BusinessObjectType getBusinessObjectType() {
        return businessObjectType;
    }

    public void setBusinessObjectType(UIChangeReportManager.BusinessObjectType businessObjectType) {
        this.businessObjectType = businessObjectType;
    }

    public BusinessObjectNew getBusinessObject() {
        return businessObject;
    }

    public void setBusinessObject(BusinessObjectNew businessObject) {
        this.businessObject = businessObject;
    }

    public String getPersonlisedParentSection() {
        return personlisedParentSection;
    }

    public void setPersonlisedParentSection(String personlisedParentSection) {
        this.personlisedParentSection = personlisedParentSection;
    }

    public String getPersonlisedCurrentSection() {
        return personlisedCurrentSection;
    }

    public void setPersonlisedCurrentSection(String personlisedCurrentSection) {
        this.personlisedCurrentSection = personlisedCurrentSection;
    }

    public boolean isCalledFromLanguageSelectionScreen() {
        return isCalledFromLanguageSelectionScreen;
    }

    public void setCalledFromLanguageSelectionScreen(boolean calledFromLanguageSelectionScreen) {
        isCalledFromLanguageSelectionScreen = calledFromLanguageSelectionScreen;
    }
}
