/*
 * Shows an in-app referral card for one of two other apps and opens that app, or its store
 * listing, when the card or its download button is tapped. The constructor inflates the layout and
 * attaches both click listeners. It then picks one of the two companion ReferralSpecs and fills
 * the title, body and head icon from it. currentSpec keeps the chosen spec for openStoreListing.
 * Both companion specs read strings through ObneNiaApplication.getInstance, so the class must not
 * be loaded before the application's onCreate has set that instance.
 */
package obnenia.deletedphotos.recover.deleted.message.ad

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.databinding.LayoutInternalReferralSettingsBinding
import obnenia.deletedphotos.recover.deleted.message.ui.view.ActivityTracker
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.ClickUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.ImageLoader
import obnenia.deletedphotos.recover.deleted.message.ui.view.ListUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.ReferralRootClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.ReferralViewClickListener

class InternalReferralAdaptiveView : androidx.constraintlayout.widget.ConstraintLayout {

    @JvmField
    val binding: LayoutInternalReferralSettingsBinding
    @JvmField
    var currentSpec: ReferralSpec

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
        0
    ) {
        currentSpec = webSpec
        val view = View.inflate(context, R.layout.layout_internal_referral_settings, this)
        binding = LayoutInternalReferralSettingsBinding.bind(view)

        setOnClickListener(ReferralRootClickListener(this))
        binding.tvDownload1.setOnClickListener(
            ReferralViewClickListener(
                this
            )
        )

        // statusSaverSpec is the default. webSpec is chosen only when ClickUtils.isValid is true
        // for the default package and false for webSpec's. Example: valid/invalid gives webSpec;
        // valid/valid, invalid/valid and invalid/invalid all give statusSaverSpec.
        val defaultSpec = statusSaverSpec
        var switchSpec = defaultSpec
        val defaultValid: Boolean = ClickUtils.isValid(defaultSpec.pkgName)
        val switchValid: Boolean = ClickUtils.isValid(webSpec.pkgName)


        val bigHeadIcon: Int
        if (defaultValid && !switchValid) {
            switchSpec = webSpec
            currentSpec = switchSpec
            setTitle(switchSpec.title)
            setBody(switchSpec.body)
            bigHeadIcon = switchSpec.headBigIcon
        } else {
            currentSpec = switchSpec
            setTitle(switchSpec.title)
            setBody(switchSpec.body)
            bigHeadIcon = switchSpec.headBigIcon
        }
        setBigHeadIcon(bigHeadIcon)
    }


    private fun setBigHeadIcon(@DrawableRes resId: Int) {
        // Loads the drawable into ivIcon1, showing the web head icon as a placeholder until the
        // load completes.
        ImageLoader.with(context).load(resId)
            .placeholder(R.drawable.ic_internal_referral_web_head_big)
            .into(binding.ivIcon1)
    }

    private fun setBody(text: String) {
        binding.tvBody1.setText(text)
    }

    private fun setTitle(text: String) {
        binding.tvHeadline1.setText(text)
    }


    /**
     * Uses the most recently tracked activity as the launching context and does nothing if none is
     * tracked. If AppPrefs.openApp returns false for the spec's package, it tries the Play Store
     * app first, then any handler for the same https listing URL.
     */
    fun openStoreListing() {
        val activities = ActivityTracker.activities
        var activity: Activity? = null
        if (!activities.isEmpty()) {
            activity = ListUtils.last(activities)
        }
        activity ?: return
        currentSpec.pkgName.let {
            if (!AppUtils.AppPrefs.openApp(
                    activity,
                    it
                )
            ) {
                val googlePlayStoreIntent = Intent("android.intent.action.VIEW")
                googlePlayStoreIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=$it")
                googlePlayStoreIntent.setPackage("com.android.vending")
                // The resolveActivity check guards startActivity, which would throw
                // ActivityNotFoundException if no activity could handle the intent.
                if (googlePlayStoreIntent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(googlePlayStoreIntent)
                } else {
                    // Without the Play Store, let any app (e.g. a browser) open the listing
                    googlePlayStoreIntent.setPackage(null)
                    googlePlayStoreIntent.data =
                        Uri.parse("https://play.google.com/store/apps/details?id=$it")
                    // If nothing resolves even without a target package, the tap has no visible
                    // effect.
                    if (googlePlayStoreIntent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(googlePlayStoreIntent)
                    }
                }
            }
        }

    }

    data class ReferralSpec(
        @JvmField
        val title: String,
        @JvmField
        val body: String,
        /**广图*/
        @DrawableRes @JvmField
        val rectangleBigIcon: Int,
        /**头像大图*/
        @DrawableRes @JvmField
        val headBigIcon: Int,
        /**头像小图*/
        @DrawableRes @JvmField
        val headSmallIcon: Int,
        val showBidIcon: Boolean
    ) {

        /**
         * Declared outside the constructor, so it is left out of equals, hashCode, copy and
         * componentN; each spec sets it in an also block after construction.
         */
        var pkgName = ""

        override fun toString(): String {
            return "Suit(title=$title, body=$body, rectangleBigIcon=$rectangleBigIcon, headBigIcon=$headBigIcon, headSmallIcon=$headSmallIcon, showBidIcon=$showBidIcon)"
        }

    }


    companion object {

        /**
         * Built when the companion is initialised, that is, on first use of the class.
         */
        @JvmField
        val statusSaverSpec = InternalReferralAdaptiveView.ReferralSpec(
            ObneNiaApplication.getInstance().getString(R.string.title_status_saver),
            ObneNiaApplication.getInstance().getString(R.string.status_saver_description),
            R.drawable.ic_internal_referral_status_rectangle_big,
            R.drawable.ic_internal_referral_status_head_big,
            R.drawable.ic_internal_referral_status_head_small,
            true
        ).also {
            it.pkgName = "statussaver.whatsapp.status.video.downloader.business"
        }


        @JvmField
        val webSpec = InternalReferralAdaptiveView.ReferralSpec(
            ObneNiaApplication.getInstance().getString(R.string.title_web),
            ObneNiaApplication.getInstance().getString(R.string.web_description),
            R.drawable.ic_internal_referral_web_rectangle_big,
            R.drawable.ic_internal_referral_web_head_big,
            R.drawable.ic_internal_referral_web_head_small,
            true
        ).also {
            it.pkgName = "com.whatscan.web.scanner.dual.app.whatsweb"
        }

    }


}
