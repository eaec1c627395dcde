/*
 * Describes one companion creative: the resource string, which VAST resource element it came from
 * and what kind of creative it is. The two lists group accepted MIME types for image and script
 * creatives.
 */
package com.ixvevel.colombia.android.vast;

import java.util.Arrays;
import java.util.List;

/**
 * The creative of a VAST companion: its URL (or markup), how it is given and its size.
 */
public class VastCompanionResource {

    /**
     * Arrays.asList gives fixed-size lists, so add or remove throws, and these public lists are
     * shared by every caller.
     */
    public static final List<String> VALID_IMAGE_TYPES = Arrays.asList("image/jpeg", "image/jpg", "image/png", "image/bmp", "image/gif");
    public static final List<String> VALID_APPLICATION_TYPES = Arrays.asList("application/x-javascript", "application/javascript");

    /**
     * These match the VAST StaticResource, HTMLResource and IFrameResource elements.
     */
    public enum Type { STATIC_RESOURCE, HTML_RESOURCE, IFRAME_RESOURCE }

    /**
     * NONE stands for a creative that is neither an image nor a script.
     */
    public enum CreativeType { NONE, IMAGE, JAVASCRIPT }

    private final String resource;
    private final Type type;
    private final CreativeType creativeType;
    private final int width;
    private final int height;

    /**
     * No value is checked, so null or zero sizes are kept as passed.
     */
    public VastCompanionResource(String resource, Type type, CreativeType creativeType, int width, int height) {
        this.resource = resource;
        this.type = type;
        this.creativeType = creativeType;
        this.width = width;
        this.height = height;
    }

    public String getResource() {
        return resource;
    }

    public Type getType() {
        return type;
    }
}
