/*
 * Holds a lazily created LiveData carrying a company id paired with a nullable second string.
 */
package com.et.market.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class FragmentContainerActivityViewModel(context: Application) : AndroidViewModel(context) {

    val stockReportCompanyIdLiveData by lazy { MutableLiveData<Pair<String ,String?>>() }

}
