/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.quasanex.app.huov7.comment.model;

public class AddFavoriteEvent {
}
