/*
 * Holds nullable display strings for a topical card as mutable properties on a BusinessObjectNew
 * subclass.
 */
package com.et.market.models

class TopicalModel : BusinessObjectNew() {
    var isShown: String? = null
    var desc: String? = null
    var type: String? = null
    var title: String? = null
    var img: String? = null
    var bgColor: String? = null
    var borderColor: String? = null
}
