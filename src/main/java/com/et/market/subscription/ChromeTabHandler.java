/*
 * Marker annotation that can only be placed on methods and is kept at runtime, so reflection can
 * find the methods it tags.
 */
package com.et.market.subscription;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ChromeTabHandler {
}
