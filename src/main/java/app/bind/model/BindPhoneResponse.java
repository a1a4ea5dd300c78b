/*
 * Gson-mapped result of the bind request: a success flag and, under the bound_user key, the
 * details of a user.
 */
package app.bind.model;

import com.google.gson.annotations.SerializedName;

public final class BindPhoneResponse {

    @SerializedName("bound_user")
    public final BoundUser user = new BoundUser();
    public boolean success;

    public final boolean getSuccess() {
        return this.success;
    }

    public final BoundUser getUser() {
        return this.user;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }
}
