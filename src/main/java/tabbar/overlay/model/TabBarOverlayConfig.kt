package tabbar.overlay.model

import com.google.gson.annotations.SerializedName

/**
 * 描述：TabBar氛围动画配置实体
 */
data class TabBarOverlayConfig(
    @SerializedName("incremental_id")
    var id: Int = 0,

    @SerializedName("target_index")
    var targetIndex: Int = 0,

    @SerializedName("start")
    var startTime: Long = 0,

    @SerializedName("end")
    var endTime: Long = 0,

    @SerializedName("animation_duration")
    var animDuration: Long = 0,

    @SerializedName("wait_interval")
    var waitTime: Long = 0,

    @SerializedName("wait_launch_time")
    var launchDelay: Long = 0,

    @SerializedName("pic_url")
    var picUrl: String = "",

    @SerializedName("arrow_url")
    var arrowUrl: String = "",

    @SerializedName("width_percentage")
    var widthPercentage: Float = 0.1f,

    @SerializedName("bottom_distance")
    var bottomDistance: Float = 0.1f
)
