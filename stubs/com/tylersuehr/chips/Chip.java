// Stand-in for the Chip of the chips library (tylersuehr ChipsInputLayout, not served by any
// registry): one entry of the chips input, made from the text the user typed. g() is its title.
package com.tylersuehr.chips;

public class Chip extends a_2 {

    private final String title;

    public Chip(String title) {
        this.title = title;
    }

    @Override
    public String g() {
        return title;
    }
}
