/*
 * Declares an empty company model class with no fields or methods.
 */
package com.et.market.company.model;

 public class CompanyModel {
 }
