/*
 * Factory that the banner's adapter calls each time it builds a page.
 */
package com.welvivex.views.convenientbanner.holder;

/**
 * Makes a new Holder for each banner page view.
 */
public interface CBViewHolderCreator<T> {

    Holder<T> createHolder();
}
