/*
 * Empty base type extended by item views' own view holders.
 */
package com.et.market.views;

public class BaseViewHolder {}
