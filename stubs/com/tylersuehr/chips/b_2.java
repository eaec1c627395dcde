// Stand-in for ChipDataSource of the chips library (tylersuehr ChipsInputLayout, not served by any
// registry), under its shrunk name b_2; only its change observer (shrunk a_2) is called.
package com.tylersuehr.chips;

public interface b_2 {

    /** Told after every change to the selected chips (ChipDataSource.ChangeObserver). */
    interface a_2 {
        void onChipDataSourceChanged();
    }
}
