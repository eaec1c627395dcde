/*
 * Holds prime-related settings mapped by Gson: prod and staging domains for api, subs and auth, an
 * analytics domain, a cancellation survey flow value and a nested ArticleBlocker. It passes all of
 * them between Android components as a Parcelable, and writeToParcel and createFromParcel follow
 * one fixed field order.
 */
package com.et.market.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class Prime(
    @SerializedName(value = "domain_api_prod")
    var domainApiProd: String,
    @SerializedName(value = "domain_subs_prod")
    var domainSubsProd: String,
    @SerializedName(value = "domain_auth_prod")
    var domainAuthProd: String,
    @SerializedName(value = "domain_api_stg")
    var domainApiStg: String,
    @SerializedName(value = "domain_subs_stg")
    var domainSubsStg: String,
    @SerializedName(value = "domain_auth_stg")
    var domainAuthStg: String,
    @SerializedName(value = "domain_subs_analytics_prod")
    var domainSubsAnalyticsProd: String,
    @SerializedName(value = "cancellation_survicate_flow")
    var cancellationSurvicateFlow: String,

    @SerializedName(value = "article_blocker")
    var articleBlocker: ArticleBlocker
) : BusinessObjectNew(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The eight strings go first, in constructor order, and articleBlocker writes its own fields
     * into the same parcel after them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(domainApiProd)
            writeString(domainSubsProd)
            writeString(domainAuthProd)
            writeString(domainApiStg)
            writeString(domainSubsStg)
            writeString(domainAuthStg)
            writeString(domainSubsAnalyticsProd)
            writeString(cancellationSurvicateFlow)
            articleBlocker.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Prime> {
        override fun createFromParcel(parcel: Parcel): Prime {
            // The eight strings are read in the order they were written, and only then does
            // ArticleBlocker.CREATOR read the nested object from the rest of the parcel; any !!
            // throws on a null string.
            return Prime(parcel.readString()!!, parcel.readString()!!,parcel.readString()!!,parcel.readString()!!
                ,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!
                , ArticleBlocker.CREATOR.createFromParcel(parcel))
        }
        /**
         * Gives Android a typed array of the requested size, with every slot null.
         */
        override fun newArray(size: Int): Array<Prime?> {
            return arrayOfNulls(size)
        }
    }
}
