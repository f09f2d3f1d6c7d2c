/*
 * Factory object that builds an IronSourceInterstitial from the activity, instance id and
 * listener. It always returns Success and ignores dynamicIds. Its metadata is delegated to a
 * MetaData instance.
 */
package mobi.renreria.adapter.ironsource.interstitial

import android.app.Activity

import mobi.renreria.sdk.internal.adapter.Interstitial
import mobi.renreria.sdk.internal.adapter.InterstitialFactory
import mobi.renreria.sdk.internal.adapter.InterstitialListener
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

object IronSourceInterstitialFactory : InterstitialFactory,
    MetaData by MetaData("7.1.5.1")
{
    override fun create(
        activity: Activity,
        id: String,
        dynamicIds: Map<String, String>,
        listener: InterstitialListener
    ): Result<Interstitial, String> = Result.Success(IronSourceInterstitial(activity, id, listener))
}
