/*
 * Keeps per-process session flags and sets in an object, lost when the process ends. Sectional
 * feedback tracks which company ids were seen per template, and related companies is a flat set of
 * ids. Both collections start null and are created on the first write. reset clears only the
 * feedback map, leaving related companies and both flags intact.
 */
package com.et.market.managers

import android.text.TextUtils

object SessionManager {
    private var relatedCompany: HashSet<String>? = null
    private var sectionalFeedbackMap: HashMap<String, HashSet<String>>? = null
    private var firstOfHome = true
    private var obPlanPageShownInSession = false

    /**
     * This returns false when no map exists yet or the template has no entry.
     */
    fun isSectionalFeedbackVisited(sectionalFeedbackTemplate: String, companyId: String): Boolean {
        var status = false
        if (sectionalFeedbackMap != null && sectionalFeedbackMap!!.containsKey(sectionalFeedbackTemplate)) {
            val sectionalFeedbackValue = sectionalFeedbackMap!![sectionalFeedbackTemplate]
            status = sectionalFeedbackValue!!.contains(companyId)
        }
        return status
    }

    fun putRelatedCompanyId(value: String?) {
        // Null or empty ids are ignored, so they never create the set.
        if (value == null || value.isEmpty()) {
            return
        }
        if (relatedCompany == null) {
            relatedCompany = HashSet()
        }
        relatedCompany?.add(value)
    }

    fun reset() {
        sectionalFeedbackMap = null
    }

    /**
     * Adding an id that is already present changes nothing, because the values are HashSets.
     */
    fun setSectionalFeedbackValue(sectionalFeedbackTemplate: String, companyId: String) {
        if (sectionalFeedbackMap == null)
            sectionalFeedbackMap = HashMap()
        if (sectionalFeedbackMap!!.containsKey(sectionalFeedbackTemplate)) {
            val sectionalFeedbackValue = sectionalFeedbackMap!![sectionalFeedbackTemplate]
            sectionalFeedbackValue!!.add(companyId)
            // The set was changed in place, so putting it back only stores the same reference
            // again.
            sectionalFeedbackMap!![sectionalFeedbackTemplate] = sectionalFeedbackValue
        } else {
            val sectionalFeedbackValue = HashSet<String>()
            sectionalFeedbackValue.add(companyId)
            sectionalFeedbackMap!![sectionalFeedbackTemplate] = sectionalFeedbackValue
        }
    }

    fun getRelatedCompany(): HashSet<String>? {
        return relatedCompany
    }

    /**
     * This stores the given reference itself, so later changes by the caller show up here.
     */
    fun setRelatedCompany(relatedCompany: HashSet<String>?) {
        SessionManager.relatedCompany = relatedCompany
    }

    fun getSectionalFeedbackMap(): HashMap<String, HashSet<String>>? {
        return sectionalFeedbackMap
    }

    fun setSectionalFeedbackMap(sectionalFeedbackMap: HashMap<String, HashSet<String>>?) {
        SessionManager.sectionalFeedbackMap = sectionalFeedbackMap
    }

    fun getFirstOfHome(): Boolean {
        return firstOfHome
    }

    fun setFirstOfHome(firstOfHome: Boolean) {
        SessionManager.firstOfHome = firstOfHome
    }

    fun getObPlanPageShownInSession(): Boolean {
        return obPlanPageShownInSession
    }

    fun setObPlanPageShownInSession(obPlanPageShownInSession: Boolean) {
        SessionManager.obPlanPageShownInSession = obPlanPageShownInSession
    }

    /**
     * This returns false when no set exists or companyId is null or empty, and otherwise reports
     * membership.
     */
    fun getRelatedCompany(companyId: String?): Boolean {
        return !(relatedCompany == null || TextUtils.isEmpty(companyId)) && relatedCompany!!.contains(companyId)
    }
}
