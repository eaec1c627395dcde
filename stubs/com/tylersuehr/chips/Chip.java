// Stand-in for the Chip of the chips library (tylersuehr ChipsInputLayout, not served by any
// registry): one entry of the chips input, made from the text the user typed.
package com.tylersuehr.chips;

public class Chip {

    private final String title;

    public Chip(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
