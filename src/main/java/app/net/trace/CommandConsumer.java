/*
 * Parses each command push as JSON with an action string and a params object, and routes
 * update_config, update_exp and update_exp_config to the matching ABConfigManager dispatcher.
 */
package app.net.trace;

import io.reactivex.functions.Consumer;

import longlink.client.PushCallback.PushData;

import org.json.JSONObject;

public final class CommandConsumer<T> implements Consumer<PushData> {
    public static final CommandConsumer instance = new CommandConsumer();

    @Override
    public final void accept(PushData pushData) {
        try {
            // Malformed JSON or a missing action or params throws JSONException, which the catch
            // swallows, so that push is dropped.
            JSONObject jSONObject = new JSONObject(pushData.getPayload());
            String string = jSONObject.getString("action");
            JSONObject jSONObject2 = jSONObject.getJSONObject("params");
            if (string == null) {
                return;
            }
            // The hash comparisons only pre-select a branch; each branch still needs string.equals
            // on its literal, and any other action returns without dispatching.
            if (string.hashCode() != -1806924936) {
                if (string.hashCode() != -295606873) {
                    if (string.hashCode() != 1036435674 || !string.equals("update_exp_config")) {
                        return;
                    }
                    ABConfigManager aBConfigManager = ABConfigManager.instance;
                    ABConfigManager.dispatchUpdateExpConfig(aBConfigManager, jSONObject2);
                } else if (string.equals("update_exp")) {
                    ABConfigManager aBConfigManager2 = ABConfigManager.instance;
                    ABConfigManager.dispatchUpdateExp(aBConfigManager2, jSONObject2);
                }
            } else if (string.equals("update_config")) {
                ABConfigManager aBConfigManager3 = ABConfigManager.instance;
                ABConfigManager.dispatchUpdateConfig(aBConfigManager3, jSONObject2);
            }
        } catch (Exception unused) {
        }
    }
}
