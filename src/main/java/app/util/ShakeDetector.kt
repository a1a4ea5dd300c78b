/*
 * Detects shakes from accelerometer readings. Construction registers the detector for game-rate
 * updates. onSensorChanged samples at most every 30 ms and scores the change since the previous
 * sample. After enough strong samples, the listener set through setOnShakeListener is notified.
 */
package app.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

class ShakeDetector(private val context: Context) : SensorEventListener {
    //灵敏度
    private val shakeThreshold: Int = 5000
    //两次采样的最小时间间隔，毫秒为单位
    private val minIntervalMs: Int = 30
    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    private var listener: ShakeListener? = null

    // 上次记录的数据
    private var lastX: Float = 0f
    private var lastY: Float = 0f
    private var lastZ: Float = 0f
    private var lastUpdateTime = 0L
    private var shakeCount = 0

    init {
        registerAccelerometer()
    }


    fun registerAccelerometer() {
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensorManager?.registerListener(
            this,
            accelerometer,
            SensorManager.SENSOR_DELAY_GAME
        )
    }


    /**
     * Until a listener is set, shakes are still counted and reset, but nothing is notified.
     */
    fun setOnShakeListener(listener: ShakeListener) {
        this.listener = listener
    }


    override fun onSensorChanged(event: SensorEvent) {
        val currentUpdateTime = System.currentTimeMillis()
        val duration = currentUpdateTime - this.lastUpdateTime
        // Samples under 30 ms apart are dropped without updating the stored values. The first
        // sample passes because lastUpdateTime starts at 0.
        if (duration < minIntervalMs) return
        lastUpdateTime = currentUpdateTime
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]

        //当前xyz-上一次xyz
        val dx: Float = x - lastX
        val dy: Float = y - lastY
        val dz: Float = z - lastZ
        //更新lastxyz
        this.lastX = x
        this.lastY = y
        this.lastZ = z


        // The score is the change's magnitude per millisecond, times 10000. A change of 20 over 40
        // ms gives 5000, exactly the threshold.
        val power = sqrt((dx * dx + dy * dy + dz * dz).toDouble()) / duration * 10000
        if (power >= shakeThreshold) {
            // Calm samples do not reset the count, so strong samples can accumulate over any span
            // of time. The ninth one fires onShake and restarts the count.
            shakeCount++
            if (this.shakeCount > 8) {
                this.listener?.onShake()
                this.shakeCount = 0
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }


    interface ShakeListener {
        fun onShake()
    }


}
