// Stand-in for the chip type of the chips library (tylersuehr ChipsInputLayout, not served by any
// registry), under its shrunk name a_2. g() is the chip's title (getTitle in the library).
package com.tylersuehr.chips;

public abstract class a_2 {

    public abstract String g();
}
