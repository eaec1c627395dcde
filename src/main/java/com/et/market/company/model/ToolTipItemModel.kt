/*
 * Holds tooltip content: optional id, title and description lines, each defaulting to null.
 */
package com.et.market.company.model

data class ToolTipItemModel(val desc:ArrayList<String>? = null,val id:String? = null,val title:String? = null)
