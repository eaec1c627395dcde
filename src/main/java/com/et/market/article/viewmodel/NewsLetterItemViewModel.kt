/*
 * An empty ViewModel that holds no state and defines no behaviour.
 */
package com.et.market.article.viewmodel

import androidx.lifecycle.ViewModel

class NewsLetterItemViewModel : ViewModel()
