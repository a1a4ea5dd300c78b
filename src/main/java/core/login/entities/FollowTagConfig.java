/*
 * Carries three server fields that Gson fills by their serialized names; there are no setters, so
 * the values are fixed once the object is built. The empty constructor lets Gson create the
 * object, and fields missing from the answer keep false and 0.
 */
package core.login.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Server answer that says whether an older user is asked to pick followed tags, and how the
 * half window that asks behaves.
 */
public final class FollowTagConfig {
    @SerializedName("show_tag_guide")
    private boolean showTagGuide;

    /**
     * Position of the close button in the experiment (0 = none).
     */
    @SerializedName("exp_close_position")
    private int expClosePosition;

    /**
     * Least number of tags the user has to choose in the experiment.
     */
    @SerializedName("exp_least_chosen")
    private int expLeastChosen;

    public FollowTagConfig() {
    }

    /**
     * Sets all three fields at once, storing the values as given with no range check.
     */
    public FollowTagConfig(boolean showTagGuide, int expClosePosition, int expLeastChosen) {
        this.showTagGuide = showTagGuide;
        this.expClosePosition = expClosePosition;
        this.expLeastChosen = expLeastChosen;
    }

    public boolean getShowTagGuide() {
        return showTagGuide;
    }

    public int getExpClosePosition() {
        return expClosePosition;
    }

    public int getExpLeastChosen() {
        return expLeastChosen;
    }
}
