package com.zenvitec.buzzscreen.sdk.feed.presentation.v1.presenter

/** Presents one feed item whose creative is of type T. */
interface FeedItemPresenter<T>
