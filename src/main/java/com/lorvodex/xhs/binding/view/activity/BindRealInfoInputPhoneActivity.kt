/*
 * Phone-number entry screen for binding real-name info, keeping the digits spaced by country code
 * while the user types. The presenter holds the current country code and calls back into this
 * activity through the CountryCodeView methods for toasts, progress, the next-button state and the
 * verification page. Each edit passes through the text watcher, which reformats the text, writes
 * it back through setPhoneText and sends the digits, without spaces, to the presenter for
 * checking. A country chosen on the picker page comes back through onActivityResult to the
 * presenter, and an OK result from the verification page closes this screen with RESULT_OK.
 */
package com.lorvodex.xhs.binding.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import app.bind.action.CheckPhoneAction
import app.bind.action.ChangePhoneAction
import app.bind.action.CountryCodeResultAction
import app.bind.presenter.CountryCodePresenter
import app.bind.presenter.CountryCodeView
import app.image.util.LengthLimitFilter
import app.image.util.TextHelper
import app.notification.style.ToastUtils
import app.settings.AppSettings
import app.ui.setVisibilityWith
import app.ui.throttleFirstClick

import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.xhs.R
import com.lorvodex.xhs.activity.base.BaseActivity

import l.app.widgets.keyboard.KeyboardHelper
import text.keyboard.KeyboardUtils

class BindRealInfoInputPhoneActivity : BaseActivity(), CountryCodeView {

    /**
     * Built with this activity as its view; the formatting, the result handling and the
     * next-button action all read the country code from it.
     */
    private val presenter: CountryCodePresenter = CountryCodePresenter(this)

    /**
     * Replaces the field's filters with one LengthLimitFilter sized by country: 11 for "86", 10
     * for "1" and 20 for any other code.
     */
    private fun updateInputFilter(countryCode: String) {
        when (countryCode) {
            "86" -> findViewById<EditText>(R.id.phoneNumberEditText)!!.filters = arrayOf<InputFilter>(LengthLimitFilter(11))
            "1" -> findViewById<EditText>(R.id.phoneNumberEditText)!!.filters = arrayOf<InputFilter>(LengthLimitFilter(10))
            else -> findViewById<EditText>(R.id.phoneNumberEditText)!!.filters = arrayOf<InputFilter>(LengthLimitFilter(20))
        }
    }

    override fun showVerifyPage(phoneNumber: String, countryCode: String) {
        // The number may arrive with display spaces, so they are stripped for the toast only; the
        // route still receives the number as given.
        ToastUtils.show(getString(R.string.bind_verify_code_send, phoneNumber.replace(" ", "")))
        // Opened with VERIFY_CODE_PAGE so that its result reaches onActivityResult.
        Routers.build("xhsdiscover://page_bindrealinfo_inputverificationcode")
                .withString("phone_number_extra_key", phoneNumber)
                .withString("country_code_extra_key", countryCode)
                .open(this, VERIFY_CODE_PAGE)
    }

    /**
     * Clears the field after changing the code so that text formatted and limited for the old
     * country does not stay.
     */
    override fun showCountryCode(countryCode: String) {
        findViewById<TextView>(R.id.countryCodeTextView)!!.text = TextHelper.getCountryCodeText(this, countryCode)
        updateInputFilter(countryCode)
        setPhoneText("", 0)
    }

    override fun showProgress(msg: String) {
        showProgressDialog()
    }

    override fun hideProgress() {
        hideProgressDialog()
    }

    override fun showMessage(msg: String) {
        ToastUtils.show(msg)
    }

    override fun setButtonEnabled(enabled: Boolean) {
        findViewById<TextView>(R.id.toolbarRightButton)!!.isEnabled = enabled
    }

    /**
     * Any result from the country picker goes to the presenter whatever its result code, while the
     * verification page is acted on only when it returns RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (SELECT_COUNTRY_CODE_INPUT_PHONE_PAGE == requestCode) {
            presenter.dispatch(CountryCodeResultAction(resultCode, data))
        } else if (VERIFY_CODE_PAGE == requestCode && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            KeyboardHelper.INSTANCE.hideKeyboard(this, findViewById<EditText>(R.id.phoneNumberEditText))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bind_set_realinfo_input_phone_activity)
        initView()
        initData()
    }

    private fun initData() {
        // Must run before showCountryCode reads the code back and before any typing, since the
        // watcher formats with the presenter's code.
        presenter.setCountryCode(AppSettings.getLastUseCountryCode())
        showCountryCode(presenter.getCountryCode())
        findViewById<TextView>(R.id.toolbarTitleTextView)!!.text = getString(R.string.bind_realinfo_title)
        findViewById<TextView>(R.id.toolbarRightButton)!!.text = getString(R.string.bind_next_step)
        setPhoneText("", 0)
    }

    /**
     * Groups digits as 3-3-rest, so "5551234567" becomes "555 123 4567", "5551" becomes "555 1"
     * and "555" stays unchanged; empty groups are dropped so no trailing space appears.
     */
    private fun formatPhoneNumberUs(number: String): String {
        var part1: String = number
        var part2: String = ""
        var part3: String = ""

        if (number.length > 3) {
            part1 = number.substring(0, 3)
            part2 = number.substring(3)
            part3 = ""
        }
        if (number.length > 6) {
            part2 = number.substring(3, 6)
            part3 = number.substring(6)
        }
        return arrayOf(part1, part2, part3).filter { it.isNotEmpty() }.joinToString(" ")
    }

    /**
     * Groups digits as 3-4-rest, so "13812345678" becomes "138 1234 5678" and "1381" becomes "138
     * 1".
     */
    private fun formatPhoneNumberCn(number: String): String {
        var part1: String = number
        var part2: String = ""
        var part3: String = ""

        if (number.length > 3) {
            part1 = number.substring(0, 3)
            part2 = number.substring(3)
            part3 = ""
        }
        if (number.length > 7) {
            part2 = number.substring(3, 7)
            part3 = number.substring(7)
        }
        return arrayOf(part1, part2, part3).filter { it.isNotEmpty() }.joinToString(" ")
    }

    /**
     * Any code other than "86" or "1" gets no spaces at all.
     */
    fun formatPhoneNumber(countryCode: String, phoneNumber: String): String {
        return when (countryCode) {
            "86" -> formatPhoneNumberCn(phoneNumber)
            "1" -> formatPhoneNumberUs(phoneNumber)
            else -> phoneNumber
        }
    }


    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            var cur = s.toString()
            val newStr: String
            var newIndex: Int

            // Only growth of the text is reformatted. Typing "5" after "138 1234" gives "138
            // 12345" with start 8; it reformats to "138 1234 5", which is one character longer, so
            // the cursor lands at 8 + 1 + 1 = 10, after the new digit.
            if (count > before) {
                // 删除空格
                val phoneNumber = cur.replace("\\s".toRegex(), "")

                // 在合适位置加入空格
                cur = formatPhoneNumber(presenter.getCountryCode(), phoneNumber)

                // 需要补齐的空格数
                val lenDiff = cur.length - s.toString().length
                newStr = cur
                newIndex = start + (count - before) + lenDiff
            } else {
                val lenDiff = cur.length - s.toString().length
                newStr = cur
                newIndex = start + lenDiff
            }

            // Writes the text back even when it is unchanged; setPhoneText detaches this watcher
            // first, so this does not call onTextChanged again.
            setPhoneText(newStr, newIndex)
            presenter.dispatch(CheckPhoneAction(newStr.replace(" ", "")))
            findViewById<ImageView>(R.id.clearInputImageView)!!.setVisibilityWith(newStr.isNotEmpty())
        }

    }

    /**
     * cursorPosition must lie within the new text, since it is passed to setSelection.
     */
    private fun setPhoneText(phoneNumber: String, cursorPosition: Int) {
        findViewById<EditText>(R.id.phoneNumberEditText)!!.let {
            // Without detaching, setText would fire the watcher and call back into this method.
            it.removeTextChangedListener(textWatcher)
            it.setText(phoneNumber)
            it.setSelection(cursorPosition)
            it.addTextChangedListener(textWatcher)
        }
    }

    override fun onPause() {
        KeyboardHelper.INSTANCE.hideKeyboard(this, findViewById<EditText>(R.id.phoneNumberEditText))
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        KeyboardUtils.showKeyboard(findViewById<EditText>(R.id.phoneNumberEditText))
    }

    private fun initView() {
        findViewById<FrameLayout>(R.id.countryCodeView)!!.throttleFirstClick {
            Routers.build("xhsdiscover://select_country_page")
                    .open(this, SELECT_COUNTRY_CODE_INPUT_PHONE_PAGE)
        }
        findViewById<TextView>(R.id.toolbarRightButton)!!.throttleFirstClick {
            val phoneNumber = findViewById<EditText>(R.id.phoneNumberEditText)!!.text.toString()
            // Sends both the digits without spaces and the text as displayed.
            presenter.dispatch(ChangePhoneAction(this, presenter.getCountryCode(), phoneNumber.replace(" ", ""), phoneNumber))
        }

        findViewById<ImageView>(R.id.clearInputImageView)!!.throttleFirstClick {
            setPhoneText("", 0)
            // Set directly because setPhoneText bypasses the watcher, so no CheckPhoneAction is
            // sent for the cleared text.
            findViewById<TextView>(R.id.toolbarRightButton)!!.isEnabled = false
        }

        // The next button starts disabled until something enables it through setButtonEnabled.
        findViewById<TextView>(R.id.toolbarRightButton)!!.isEnabled = false
        findViewById<FrameLayout>(R.id.toolbarLeftaButton)!!.throttleFirstClick {
            finish()
        }
        findViewById<EditText>(R.id.phoneNumberEditText)!!.let {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
    }

    companion object {
        /**
         * Request codes that onActivityResult uses to tell the picker's result from the
         * verification page's result.
         */
        private const val SELECT_COUNTRY_CODE_INPUT_PHONE_PAGE = 1
        private const val VERIFY_CODE_PAGE = 2
    }
}
