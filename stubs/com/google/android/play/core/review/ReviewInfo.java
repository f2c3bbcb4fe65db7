// Stand-in for Play Core's ReviewInfo: what a successful review request would give.
package com.google.android.play.core.review;

public final class ReviewInfo {
}
