/*
 * Each decorate extension returns its receiver unchanged, so decorating a listener adds no
 * behaviour.
 */
@file:JvmName("PublisherListenerDecorationKt")

package mobi.renreria.sdk.publisher

internal fun InterstitialListener.decorate(): InterstitialListener = this

internal fun RewardedInterstitialListener.decorate(): RewardedInterstitialListener = this

internal fun BannerListener.decorate(): BannerListener = this
