/*
 * Groups a company's corporate actions by kind: board meetings, bonuses, dividends, general
 * meetings, rights, splits and latest entries. Gson fills each list from the JSON array named in
 * its annotation.
 */
package com.et.market.company.model

import com.google.gson.annotations.SerializedName

data class CorporateActionsModel(@SerializedName("boardMeetingList") val boardMeetingList : List<BoardMeeting>,
                                 @SerializedName("bonusList") val bonusList:List<Bonus>,
                                 @SerializedName("dividendList") val dividendList : List<Dividend>,
                                 @SerializedName("generalMeetingList") val generalMeetingList: List<GeneralMeeting>,
                                 @SerializedName("latest") val latest: List<Latest>,
                                 @SerializedName("rightsList") val rightsList:List<Rights>,
                                 @SerializedName("splitsList") val splitsList: List<Splits>)
