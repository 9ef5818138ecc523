// Stand-in for Play core in-app review: the info a review flow is launched with.
package com.google.android.play.core.review;

public class ReviewInfo {
}
