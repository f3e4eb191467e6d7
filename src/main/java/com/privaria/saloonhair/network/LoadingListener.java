/*
 * Each request calls showLoading once and later hideLoading once, the latter on the main thread.
 */
package com.privaria.saloonhair.network;

/**
 * The screen whose progress indicator ApiCallbacks shows while a request runs.
 */
public interface LoadingListener {

    void showLoading();

    void hideLoading();
}
