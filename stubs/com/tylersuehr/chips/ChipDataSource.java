// Stand-in for ChipDataSource of the chips library (tylersuehr ChipsInputLayout, not served by any
// registry); only its change observer is called.
package com.tylersuehr.chips;

public interface ChipDataSource {

    /** Told after every change to the selected chips. */
    interface ChangeObserver {
        void onChipDataSourceChanged();
    }
}
