/*
 * Declares no fields or methods, so each instance carries no data.
 */
package com.et.market.article.models;

public class EmptyArticleModel {
}
