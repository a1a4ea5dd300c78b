/*
 * Answers start-up's privacy questions: consent comes from PrivacyUtils, and the onboarding pages
 * the account component announced are kept by name for later checks.
 */
package core.app.consent.policy

import android.content.Context
import app.common.privacy.PrivacyUtils
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The privacy-consent gate of the start-up: whether the user agreed to the privacy policy (the
 * consent dialog records it through PrivacyUtils), and which onboarding pages the account
 * component made available while consent is asked.
 */
object PrivacyManager {

    /**
     * A concurrent set, so pages may be added and checked from any thread, and a repeated page is
     * kept once.
     */
    private val boardPages = CopyOnWriteArraySet<String>()

    @JvmStatic
    fun isAgreed(context: Context): Boolean = PrivacyUtils.isAgreed(context)

    /** The name of the onboarding page of an account feature. */
    fun boardPageOf(feature: Int): String = "board_page_$feature"

    fun onBoardPage(page: String) {
        boardPages.add(page)
    }

    fun isBoardPageAvailable(page: String): Boolean = boardPages.contains(page)
}
