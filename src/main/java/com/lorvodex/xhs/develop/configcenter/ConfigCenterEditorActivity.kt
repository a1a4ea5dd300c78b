/*
 * Shows a single config entry as pretty-printed JSON in an editable field and writes edits back.
 * The key arrives as an intent extra; snapshot keys are read with getValueJustOnceNotNull, other
 * keys with getValueNotNull, both defaulting to JsonNull. Tapping the right toolbar button parses
 * the text, stores it in compact form through Config.putValue, shows a toast and sends a local
 * broadcast with ConfigCenterSettingActivity.ACTION so other screens can refresh.
 */
package com.lorvodex.xhs.develop.configcenter

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.notification.style.ToastUtils
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.MalformedJsonException
import com.lorvodex.xhs.R
import com.lorvodex.xhs.activity.base.BaseActivity
import lib.core.config.Config

class ConfigCenterEditorActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra carrying the config key; a missing extra becomes an empty key.
         */
        val INTENT_CONFIG_KEY = "intent_config_key"
    }

    private val gson = GsonBuilder().create()
    private val prettyGson = GsonBuilder().setPrettyPrinting().create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.xhs_activity_config_center_editor)
        initializeView()
    }

    private fun initializeView() {
        initTopBar("配置中心")

        val configKey: String = intent.getStringExtra(INTENT_CONFIG_KEY) ?: ""
        var jsonElement: String = ""
        if (Config.isSnapshot(configKey)) {
            // A missing value falls back to JsonNull, whose string form is "null".
            jsonElement = Config.getValueJustOnceNotNull(configKey, object : TypeToken<JsonElement>() {}.type, JsonNull.INSTANCE).toString()
        } else {
            jsonElement = Config.getValueNotNull(configKey, object : TypeToken<JsonElement>() {}.type, JsonNull.INSTANCE).toString()
        }
        var jsonText: String = ""

        try {
            // The text is re-parsed only to pretty-print it; a parse failure leaves the field
            // empty rather than closing the screen.
            val convertedJsonElement = JsonParser().parse(jsonElement)
            jsonText = prettyGson.toJson(convertedJsonElement)
        } catch (e: JsonParseException) {
        } catch (e: MalformedJsonException) {
        }

        findViewById<EditText>(R.id.et_config_center)!!.setText(jsonText)

        mToolBar?.createRightTextButton(true, "更改", 2131101124, Runnable {
            val str: String = findViewById<EditText>(R.id.et_config_center)!!.text.toString().trim()

            val valueJsonObject: JsonElement?
            try {
                // Invalid JSON makes Gson throw JsonSyntaxException, so a toast is shown and
                // nothing is stored.
                valueJsonObject = gson.fromJson(str, JsonElement::class.java)
            } catch (e: JsonSyntaxException) {
                ToastUtils.show(getString(R.string.config_center_hint_bad_structure))
                return@Runnable
            }
            // Gson returns null for empty input
            if (valueJsonObject == null) {
                ToastUtils.show(getString(R.string.config_center_hint_bad_structure))
                return@Runnable
            }
            // Stored as compact JSON, so indentation typed in the editor is not kept.
            Config.putValue(configKey, valueJsonObject.toString())

            ToastUtils.show(getString(R.string.config_center_hint_succeeded))
            // The broadcast is sent only after a successful store.
            LocalBroadcastManager.getInstance(this@ConfigCenterEditorActivity)
                    .sendBroadcast(Intent(ConfigCenterSettingActivity.ACTION))
        })
    }

}
